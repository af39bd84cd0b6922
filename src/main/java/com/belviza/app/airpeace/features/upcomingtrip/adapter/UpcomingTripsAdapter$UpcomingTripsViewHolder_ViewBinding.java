/*
 * Wires the six text views of an upcoming-trip row into the view holder's fields, and later clears
 * them. The constructor looks up each view by id in the row's root view and casts it to
 * AppCompatTextView. unbind drops the holder reference and nulls every field. It can run only
 * once, because a second call throws.
 */
package com.belviza.app.airpeace.features.upcomingtrip.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class UpcomingTripsAdapter$UpcomingTripsViewHolder_ViewBinding implements Unbinder {
  private UpcomingTripsAdapter.UpcomingTripsViewHolder target;

  @UiThread
  public UpcomingTripsAdapter$UpcomingTripsViewHolder_ViewBinding(
      UpcomingTripsAdapter.UpcomingTripsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the layout lacks this id or
    // the view is the wrong type, so the layout and these ids must stay in step.
    target.tripFromTextView = Utils.findRequiredViewAsType(source, R.id.tripFromTextView, "field 'tripFromTextView'", AppCompatTextView.class);
    target.tripFromLocationTextView = Utils.findRequiredViewAsType(source, R.id.tripFromLocationTextView, "field 'tripFromLocationTextView'", AppCompatTextView.class);
    target.tripToTextView = Utils.findRequiredViewAsType(source, R.id.tripToTextView, "field 'tripToTextView'", AppCompatTextView.class);
    target.tripToLocationTextView = Utils.findRequiredViewAsType(source, R.id.tripToLocationTextView, "field 'tripToLocationTextView'", AppCompatTextView.class);
    target.tripMonthTextView = Utils.findRequiredViewAsType(source, R.id.tripMonthTextView, "field 'tripMonthTextView'", AppCompatTextView.class);
    target.tripTimeTextView = Utils.findRequiredViewAsType(source, R.id.tripTimeTextView, "field 'tripTimeTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingTripsAdapter.UpcomingTripsViewHolder target = this.target;
    // A null target means unbind already ran. Clearing the reference first makes any repeat call
    // fail here instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripFromTextView = null;
    target.tripFromLocationTextView = null;
    target.tripToTextView = null;
    target.tripToLocationTextView = null;
    target.tripMonthTextView = null;
    target.tripTimeTextView = null;
  }
}
