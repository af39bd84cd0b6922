package com.belviza.app.airpeace.features.onboarding.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

/**
 * ButterKnife binder for OnboardingFragment. It assigns the header and body text views from the
 * given source view into the fragment, and nulls them on unbind. It has no click handlers.
 */
public class OnboardingFragment_ViewBinding implements Unbinder {
  private OnboardingFragment target;

  /**
   * The caller supplies the fragment's root view, so lookups are limited to that view's tree.
   */
  @UiThread
  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    this.target = target;

    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", AppCompatTextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.bodyTextView, "field 'bodyTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OnboardingFragment target = this.target;
    // Calling unbind a second time throws, because target was already set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.bodyTextView = null;
  }
}
