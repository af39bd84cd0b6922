/*
 * Connects the splash screen's progress bar field to its view by id, searching the whole window in
 * the one-argument constructor. unbind clears the field and may run only once, throwing if it is
 * called again.
 */
package com.belviza.app.airpeace.features.splashscreen;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.splashScreenPb = Utils.findRequiredViewAsType(source, R.id.splashScreenPb, "field 'splashScreenPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashScreenPb = null;
  }
}
