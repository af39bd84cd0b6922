/*
 * ButterKnife binder for OnboardingActivity. The constructor looks up the four bound views and
 * assigns them to the activity's fields. It wires nextButton to onNextButtonClicked, and both
 * skipButton and getStartedButton to onSkipButtonClicked, through debouncing click listeners. It
 * keeps the three button views so that unbind can detach their listeners, and unbind clears every
 * field the constructor set.
 */
package com.belviza.app.airpeace.features.onboarding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belviza.app.airpeace.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  /**
   * These are held only so unbind can remove the listeners set on them.
   */
  private View nextButtonView;
  private View skipButtonView;
  private View getStartedButtonView;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Searches the whole window's decor view, so these ids must be present anywhere in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pagerView, "field 'pagerView'", ViewPager.class);
    target.layoutDot = Utils.findRequiredViewAsType(source, R.id.dotIndicator, "field 'layoutDot'", DotsIndicator.class);
    target.buttonPanelHolder = Utils.findRequiredViewAsType(source, R.id.buttonPanelHolder, "field 'buttonPanelHolder'", ViewSwitcher.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNextButtonClicked'");
    nextButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one tap runs onNextButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "method 'onSkipButtonClicked'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButtonClicked();
      }
    });
    // A second button is bound to the same handler as skipButton.
    view = Utils.findRequiredView(source, R.id.getStartedButton, "method 'onSkipButtonClicked'");
    getStartedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A null target marks bindings as already cleared, so calling unbind twice throws instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerView = null;
    target.layoutDot = null;
    target.buttonPanelHolder = null;
    target.animationView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    getStartedButtonView.setOnClickListener(null);
    getStartedButtonView = null;
  }
}
