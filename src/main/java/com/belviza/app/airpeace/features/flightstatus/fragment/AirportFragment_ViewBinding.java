/*
 * Connects AirportFragment to its layout: the constructor looks up the three text fields by id in
 * the given view and stores them on the fragment, and unbind clears them again. A second unbind
 * finds the target already null and throws.
 */
package com.belviza.app.airpeace.features.flightstatus.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class AirportFragment_ViewBinding implements Unbinder {
  private AirportFragment target;

  public AirportFragment_ViewBinding(AirportFragment target, View source) {
    this.target = target;

    // Fails with an exception if a view with this id is missing or is not an AppCompatEditText.
    target.editAirportView = Utils.findRequiredViewAsType(source, R.id.editAirportView, "field 'editAirportView'", AppCompatEditText.class);
    target.editEarliestTimeView = Utils.findRequiredViewAsType(source, R.id.editEarliestTimeView, "field 'editEarliestTimeView'", AppCompatEditText.class);
    target.editLatestTimeView = Utils.findRequiredViewAsType(source, R.id.editLatestTimeView, "field 'editLatestTimeView'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AirportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAirportView = null;
    target.editEarliestTimeView = null;
    target.editLatestTimeView = null;
  }
}
