/*
 * Sign-in screen that checks the email and password locally and then hands them to
 * SignInPresenter, which reports back through the SignInView methods at the bottom. A sign-in
 * click is validated and checked for network, then calls processLogin. The presenter toggles
 * progress and ends in navigateHomePage or showErrorDialog. Forgot password opens
 * ForgotPasswordDialog, whose callback calls requestPassword. Sign up starts SignUpActivity for a
 * result, and an OK result also leads home. The @BindView fields and @OnClick methods are wired by
 * SignInActivity_ViewBinding.
 */
package com.belviza.app.airpeace.features.advantage.auth.signin;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.PeaceAdvantageActivity;
import com.belviza.app.airpeace.features.advantage.auth.forgotpassword.ForgotPasswordDialog;
import com.belviza.app.airpeace.features.advantage.auth.signup.SignUpActivity;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.ServerUtils;

public class SignInActivity extends BaseActivity implements SignInView {

  /**
   * Links the sign-up result in onActivityResult back to the launch in onSignUpTextClicked.
   */
  private static final int REGISTER_CODE = 101;
  @BindView(R.id.editEmailView)
  AppCompatEditText emailEt;
  @BindView(R.id.editPasswordView)
  AppCompatEditText passwordEt;
  private SignInPresenter presenter;
  private CustomProgressDialog customProgressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_in);

    // Init Helpers
    initHelpers();

    // Configure text inputs
    initEditTextViews();
  }

  private void initHelpers() {
    customProgressDialog = new CustomProgressDialog(this);
    // The presenter keeps this activity as its SignInView until onDestroy clears it.
    presenter = new SignInPresenter(this, new SignInInteractor());
  }

  // Tints the email icon and sets it as the email field's start drawable
  private void initEditTextViews() {

    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.round_alternate_email_24, null);
    if (drawable == null) {
      // If the icon cannot be loaded, the email field is left without a start drawable and nothing
      // fails.
      return;
    }
    Drawable emailIcon = DrawableCompat.wrap(drawable);
    DrawableCompat.setTint(emailIcon, ContextCompat.getColor(this, R.color.icon_color));
    DrawableCompat.setTintMode(emailIcon, PorterDuff.Mode.SRC_IN);
    emailEt.setCompoundDrawablesWithIntrinsicBounds(emailIcon, null, null, null);

  }

  /**
   * Checks the email first, then the password. Only the first empty field gets focus and an error
   * toast, so with both empty only email_required shows.
   */
  public boolean isAuthValid(String emailStr, String passwordStr) {

    if (TextUtils.isEmpty(emailStr)) {
      emailEt.requestFocus();
      showErrorMessageToast(getString(R.string.email_required));
      return false;
    }

    if (TextUtils.isEmpty(passwordStr)) {
      passwordEt.requestFocus();
      showErrorMessageToast(getString(R.string.password_required));
      return false;
    }

    return true;
  }

  @OnClick(R.id.signInButton)
  public void onSignInButtonClicked() {
    // Both values are trimmed, so input of only spaces counts as empty in isAuthValid.
    String emailStr = String.valueOf(emailEt.getText()).trim();
    String passwordStr = String.valueOf(passwordEt.getText()).trim();

    if (!isAuthValid(emailStr, passwordStr)) {
      return;
    }

    // If there's a Network Connectivity Issue
    if (ServerUtils.isNetworkUnavailable(this)) {
      // When offline, the request is never sent and no progress dialog appears.
      showNoNetworkDialog(false);
      return;
    }

    presenter.processLogin(emailStr, passwordStr);
  }

  @OnClick(R.id.back_button)
  public void onBackButtonClicked() {
    onBackPressed();
  }

  @OnClick(R.id.textForgotPassword)
  public void onForgotPasswordTextClicked() {
    ForgotPasswordDialog dialog = new ForgotPasswordDialog(this);
    dialog.setCallback(email -> {
      presenter.requestPassword(email);
    });
    dialog.show();
  }

  @OnClick(R.id.textSignUp)
  public void onSignUpTextClicked() {
    Intent intent = new Intent(this, SignUpActivity.class);
    startActivityForResult(intent, REGISTER_CODE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REGISTER_CODE) {
      if (resultCode == RESULT_OK) {
        // A successful registration skips sign-in and goes straight home with register_success.
        // Any other result code leaves this screen as it is.
        navigateHomePage(getString(R.string.register_success));
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Detaches the view and disposes pending requests before the activity goes away, so late
    // responses are ignored.
    presenter.onDestroy();
    super.onDestroy();
  }

  //  SignInView contracts
  @Override
  public void showProgress(boolean show) {
    if (show) {
      customProgressDialog.showDialog();
    } else {
      customProgressDialog.hideDialog();
    }
  }

  @Override
  public void showErrorDialog(String message) {
    AppSuccessErrorDialog appSuccessErrorDialog =
        new AppSuccessErrorDialog(this, "error", message);
    appSuccessErrorDialog.showDialog();
  }

  @Override
  public void navigateHomePage(String message) {
    // A null or empty message falls back to sign_in_success. The presenter passes null after
    // login, and the sign-up path passes register_success.
    message = TextUtils.isEmpty(message) ? getString(R.string.sign_in_success) : message;
    showSuccessMessageToast(message);
    startActivity(new Intent(this, PeaceAdvantageActivity.class));
    // finish takes sign-in off the back stack, so Back from the home page does not return here.
    finish();
  }

  @Override
  public void showResetPasswordSuccessDialog() {
    AppSuccessErrorDialog appSuccessErrorDialog =
        new AppSuccessErrorDialog(this, "success", getString(R.string.reset_password_message));
    appSuccessErrorDialog.showDialog();
  }
}
