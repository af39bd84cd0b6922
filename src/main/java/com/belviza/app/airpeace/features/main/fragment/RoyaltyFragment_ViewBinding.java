/*
 * Wires the two buttons of a RoyaltyFragment layout to the fragment's click handlers and can later
 * undo that wiring. The constructor runs on the UI thread with the inflated view; unbind removes
 * both listeners and drops the fragment reference, and it may be called only once.
 */
package com.belviza.app.airpeace.features.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class RoyaltyFragment_ViewBinding implements Unbinder {
  private RoyaltyFragment target;

  /**
   * Each button view is kept so that unbind can remove its listener.
   */
  private View viewSignInButton;

  private View viewJoinPeaceAdvantageButton;

  @UiThread
  public RoyaltyFragment_ViewBinding(final RoyaltyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no signInButton view; the quoted text names the handler in that
    // error message.
    view = Utils.findRequiredView(source, R.id.signInButton, "method 'signInButtonClicked'");
    viewSignInButton = view;
    // The debouncing listener ignores a click that arrives right after another, so one quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.joinPeaceAdvantageButton, "method 'joinButtonClicked'");
    viewJoinPeaceAdvantageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
    viewJoinPeaceAdvantageButton.setOnClickListener(null);
    viewJoinPeaceAdvantageButton = null;
  }
}
