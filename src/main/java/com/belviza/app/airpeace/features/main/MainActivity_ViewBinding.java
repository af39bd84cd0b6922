/*
 * Connects a MainActivity to its views: the constructor looks up the sign-in overlay and the
 * bottom navigation and writes them into the activity's fields, then gives the continue-as-guest
 * and sign-in buttons click listeners that call back into the activity. The two button views are
 * kept here so unbind can detach those listeners later. unbind clears the target first, so it can
 * run only once; a second call throws.
 */
package com.belviza.app.airpeace.features.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the sign-in overlay and the bottom navigation, and wires the overlay's two buttons.
 * unbind reverses both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewContinueAsGuestButton;

  private View viewSignInButton;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view, every lookup runs against the window's decor view, so the activity's
    // content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // or method in that error.
    target.userLogInDialogView = Utils.findRequiredView(source, R.id.userLogInDialogView, "field 'userLogInDialogView'");
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.continueAsGuestButton, "method 'continueAsGuestButtonClicked'");
    viewContinueAsGuestButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueAsGuestButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInButton, "method 'signInButtonClicked'");
    viewSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing the target before anything else makes a repeated unbind fail here instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLogInDialogView = null;
    target.navigation = null;

    // The listeners are anonymous classes that capture the activity, so they are detached to keep
    // the buttons from holding on to it.
    viewContinueAsGuestButton.setOnClickListener(null);
    viewContinueAsGuestButton = null;
    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
  }
}
