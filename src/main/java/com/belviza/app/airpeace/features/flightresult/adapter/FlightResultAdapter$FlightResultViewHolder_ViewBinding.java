/*
 * Attaches the views of one flight result row to the fields of its view holder, and later detaches
 * them. The constructor looks up each view in the row's root by its id. It casts the seven text
 * views to AppCompatTextView and keeps the clickable and selectable areas as plain views. unbind
 * then drops every reference, so the holder no longer keeps the row's views.
 */
package com.belviza.app.airpeace.features.flightresult.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class FlightResultAdapter$FlightResultViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null to mark the binding as released.
   */
  private FlightResultAdapter.FlightResultViewHolder target;

  /**
   * Each lookup is a required one, so a layout missing any of these ids fails here when the row is
   * created, and the quoted field name goes into that failure message.
   */
  public FlightResultAdapter$FlightResultViewHolder_ViewBinding(
      FlightResultAdapter.FlightResultViewHolder target, View source) {
    this.target = target;

    target.flightNoTextView = Utils.findRequiredViewAsType(source, R.id.flightNoTextView, "field 'flightNoTextView'", AppCompatTextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", AppCompatTextView.class);
    target.dayDurationTv = Utils.findRequiredViewAsType(source, R.id.dayDurationTv, "field 'dayDurationTv'", AppCompatTextView.class);
    target.noOfStopsTextView = Utils.findRequiredViewAsType(source, R.id.noOfStopsTextView, "field 'noOfStopsTextView'", AppCompatTextView.class);
    target.flightTimeTextView = Utils.findRequiredViewAsType(source, R.id.flightTimeTextView, "field 'flightTimeTextView'", AppCompatTextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", AppCompatTextView.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", AppCompatTextView.class);
    target.clickableView = Utils.findRequiredView(source, R.id.clickableView, "field 'clickableView'");
    target.selectableView = Utils.findRequiredView(source, R.id.selectableView, "field 'selectableView'");
  }

  @Override
  public void unbind() {
    FlightResultAdapter.FlightResultViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightNoTextView = null;
    target.durationTextView = null;
    target.dayDurationTv = null;
    target.noOfStopsTextView = null;
    target.flightTimeTextView = null;
    target.amountTextView = null;
    target.fromTextView = null;
    target.clickableView = null;
    target.selectableView = null;
  }
}
