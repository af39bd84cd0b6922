/*
 * Binds the eight text views of a flight history row holder to the views of a row layout, and
 * clears them again on unbind. The constructor looks up each view by id and requires its type, so
 * a missing or wrongly typed view fails at bind time with the quoted field name in the message.
 * unbind nulls the same fields and may run only once per binding.
 */
package com.belviza.app.airpeace.features.advantage.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class FlightHistoryAdapter$FlightHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; setting it to null marks this binding as spent.
   */
  private FlightHistoryAdapter.FlightHistoryViewHolder target;

  public FlightHistoryAdapter$FlightHistoryViewHolder_ViewBinding(FlightHistoryAdapter.FlightHistoryViewHolder target,
      View source) {
    this.target = target;

    target.referenceTv = Utils.findRequiredViewAsType(source, R.id.referenceTv, "field 'referenceTv'", AppCompatTextView.class);
    target.flightNoTextView = Utils.findRequiredViewAsType(source, R.id.flightNoTextView, "field 'flightNoTextView'", AppCompatTextView.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", AppCompatTextView.class);
    target.fromLocationTextView = Utils.findRequiredViewAsType(source, R.id.fromLocationTextView, "field 'fromLocationTextView'", AppCompatTextView.class);
    target.toTextView = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'toTextView'", AppCompatTextView.class);
    target.toLocationTextView = Utils.findRequiredViewAsType(source, R.id.toLocationTextView, "field 'toLocationTextView'", AppCompatTextView.class);
    target.milesTv = Utils.findRequiredViewAsType(source, R.id.milesTv, "field 'milesTv'", AppCompatTextView.class);
    target.flightDateTv = Utils.findRequiredViewAsType(source, R.id.flightDateTv, "field 'flightDateTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightHistoryAdapter.FlightHistoryViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referenceTv = null;
    target.flightNoTextView = null;
    target.fromTextView = null;
    target.fromLocationTextView = null;
    target.toTextView = null;
    target.toLocationTextView = null;
    target.milesTv = null;
    target.flightDateTv = null;
  }
}
