/*
 * Connects SignUpActivity's annotated view fields to views found under a root view, and routes
 * clicks on the back arrow, the sign-in link and the sign-up button to their handlers. The
 * constructor fills the fields and attaches the listeners. unbind reverses this exactly once,
 * nulling the fields and detaching each listener. Each clicked view is kept in its own field only
 * so unbind can reach it later.
 */
package com.belviza.app.airpeace.features.advantage.auth.signup;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;
import com.hbb20.CountryCodePicker;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private SignUpActivity target;

  /**
   * Held so unbind can detach this view's listener; the same holds for the two fields below.
   */
  private View view7f0a00d5;

  private View view7f0a04a7;

  private View view7f0a0456;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Without a given root, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has a
    // different type, and names the field in the message.
    target.titleSpinnerView = Utils.findRequiredViewAsType(source, R.id.titleSpinnerView, "field 'titleSpinnerView'", AppCompatSpinner.class);
    target.editFirstNameView = Utils.findRequiredViewAsType(source, R.id.editFirstNameView, "field 'editFirstNameView'", AppCompatEditText.class);
    target.editLastNameView = Utils.findRequiredViewAsType(source, R.id.editLastNameView, "field 'editLastNameView'", AppCompatEditText.class);
    target.editDobView = Utils.findRequiredViewAsType(source, R.id.editDobView, "field 'editDobView'", AppCompatTextView.class);
    target.genderSpinnerView = Utils.findRequiredViewAsType(source, R.id.genderSpinnerView, "field 'genderSpinnerView'", AppCompatSpinner.class);
    target.countrySpinnerView = Utils.findRequiredViewAsType(source, R.id.countrySpinnerView, "field 'countrySpinnerView'", AppCompatSpinner.class);
    target.editEmailView = Utils.findRequiredViewAsType(source, R.id.editEmailView, "field 'editEmailView'", AppCompatEditText.class);
    target.editPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.editPhoneNumberView, "field 'editPhoneNumberView'", AppCompatEditText.class);
    target.ccpView = Utils.findRequiredViewAsType(source, R.id.ccpView, "field 'ccpView'", CountryCodePicker.class);
    target.editPasswordView = Utils.findRequiredViewAsType(source, R.id.editPasswordView, "field 'editPasswordView'", AppCompatEditText.class);
    target.termsCheckBox = Utils.findRequiredViewAsType(source, R.id.termsCheckBox, "field 'termsCheckBox'", CheckBox.class);
    target.termsAndConditionView = Utils.findRequiredViewAsType(source, R.id.termsAndConditionView, "field 'termsAndConditionView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    // Debouncing listeners drop a click that arrives before the main thread has re-enabled them
    // after the previous one, which keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textSignIn, "method 'onBackButtonClicked'");
    view7f0a04a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpButton, "method 'clickSignUpButton'");
    view7f0a0456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignUpButton();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSpinnerView = null;
    target.editFirstNameView = null;
    target.editLastNameView = null;
    target.editDobView = null;
    target.genderSpinnerView = null;
    target.countrySpinnerView = null;
    target.editEmailView = null;
    target.editPhoneNumberView = null;
    target.ccpView = null;
    target.editPasswordView = null;
    target.termsCheckBox = null;
    target.termsAndConditionView = null;

    // Removing the listeners stops these views from holding references to the activity's handlers.
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a04a7.setOnClickListener(null);
    view7f0a04a7 = null;
    view7f0a0456.setOnClickListener(null);
    view7f0a0456 = null;
  }
}
