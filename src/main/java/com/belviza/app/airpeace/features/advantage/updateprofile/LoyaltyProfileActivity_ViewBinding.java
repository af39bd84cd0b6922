/*
 * Connects LoyaltyProfileActivity to its layout. It looks up the required progress bar and routes
 * back button clicks to onBackButtonClicked. It keeps that button so unbind can detach its
 * listener and clear the references it set.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class LoyaltyProfileActivity_ViewBinding implements Unbinder {
  private LoyaltyProfileActivity target;

  private View view2131362005;

  public LoyaltyProfileActivity_ViewBinding(LoyaltyProfileActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public LoyaltyProfileActivity_ViewBinding(final LoyaltyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.progressStep = Utils.findRequiredViewAsType(source, R.id.progress_step, "field 'progressStep'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view2131362005 = view;
    // Debounced, so a quick double tap cannot trigger two back presses at once and pop two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoyaltyProfileActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressStep = null;

    view2131362005.setOnClickListener(null);
    view2131362005 = null;
  }
}
