/*
 * Sets FlightFragment's two text fields from the views with matching ids in the given layout, and
 * clears them again in unbind. A second unbind throws because the target has already been set to
 * null.
 */
package com.belviza.app.airpeace.features.flightstatus.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class FlightFragment_ViewBinding implements Unbinder {
  private FlightFragment target;

  public FlightFragment_ViewBinding(FlightFragment target, View source) {
    this.target = target;

    target.editFlightNoView = Utils.findRequiredViewAsType(source, R.id.editFlightNoView, "field 'editFlightNoView'", AppCompatEditText.class);
    target.editFlightDateView = Utils.findRequiredViewAsType(source, R.id.editFlightDateView, "field 'editFlightDateView'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    FlightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail instead of running twice.
    this.target = null;

    target.editFlightNoView = null;
    target.editFlightDateView = null;
  }
}
