/*
 * Wires UpcomingTripsListActivity to its layout. It assigns the progress bar, the empty-state view
 * and the recycler view to the activity's fields, and routes back-button clicks to
 * onBackButtonClicked. unbind, which may run only once, nulls those fields and removes the
 * listener kept in view7f0a00d5.
 */
package com.belviza.app.airpeace.features.upcomingtrip;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class UpcomingTripsListActivity_ViewBinding implements Unbinder {
  private UpcomingTripsListActivity target;

  private View view7f0a00d5;

  public UpcomingTripsListActivity_ViewBinding(UpcomingTripsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpcomingTripsListActivity_ViewBinding(final UpcomingTripsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.upcomingTripsPb = Utils.findRequiredViewAsType(source, R.id.upcomingTripsPb, "field 'upcomingTripsPb'", ProgressBar.class);
    // emptyStateView is looked up without a type check because its field is a plain View. The
    // other two lookups are checked against ProgressBar and RecyclerView.
    target.emptyStateView = Utils.findRequiredView(source, R.id.emptyStateView, "field 'emptyStateView'");
    target.upcomingTripsRV = Utils.findRequiredViewAsType(source, R.id.upcomingTripsRV, "field 'upcomingTripsRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    UpcomingTripsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upcomingTripsPb = null;
    target.emptyStateView = null;
    target.upcomingTripsRV = null;

    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
  }
}
