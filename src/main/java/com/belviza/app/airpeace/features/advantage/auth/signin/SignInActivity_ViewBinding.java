/*
 * Connects SignInActivity to its layout. The constructor finds the two text fields and the four
 * clickable views by id and makes each click call the matching activity method, and unbind
 * reverses all of it. Each click goes through ButterKnife's DebouncingOnClickListener, which
 * ignores rapid repeat clicks, so a double tap does not start two sign-ins.
 */
package com.belviza.app.airpeace.features.advantage.auth.signin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * This field and the three below keep each clickable view so unbind can remove its listener.
   */
  private View view7f0a0452;

  private View view7f0a00d5;

  private View view7f0a04a6;

  private View view7f0a04a8;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    target.emailEt = Utils.findRequiredViewAsType(source, R.id.editEmailView, "field 'emailEt'", AppCompatEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.editPasswordView, "field 'passwordEt'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.signInButton, "method 'onSignInButtonClicked'");
    view7f0a0452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textForgotPassword, "method 'onForgotPasswordTextClicked'");
    view7f0a04a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textSignUp, "method 'onSignUpTextClicked'");
    view7f0a04a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpTextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEt = null;
    target.passwordEt = null;

    // Clearing the listeners stops a click after unbind from calling into a released activity.
    view7f0a0452.setOnClickListener(null);
    view7f0a0452 = null;
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a04a6.setOnClickListener(null);
    view7f0a04a6 = null;
    view7f0a04a8.setOnClickListener(null);
    view7f0a04a8 = null;
  }
}
