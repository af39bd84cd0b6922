/*
 * Binds a click on the profile layout's aboutView to ProfileFragment.showAboutAppScreen through a
 * debouncing listener, and detaches that listener in unbind, which throws if called twice.
 */
package com.belviza.app.airpeace.features.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View aboutViewClick;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.aboutView, "method 'showAboutAppScreen'");
    aboutViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAboutAppScreen();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // No view fields are bound for this fragment, so clearing the one listener is all unbind does.
    aboutViewClick.setOnClickListener(null);
    aboutViewClick = null;
  }
}
