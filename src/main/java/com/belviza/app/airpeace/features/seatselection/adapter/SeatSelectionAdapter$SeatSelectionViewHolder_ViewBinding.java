/*
 * Looks up a seat cell's four views by id and assigns them to the view holder's fields. The lookup
 * throws if a view is missing or has the wrong type. unbind reverses this by clearing those fields
 * and the held target.
 */
package com.belviza.app.airpeace.features.seatselection.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class SeatSelectionAdapter$SeatSelectionViewHolder_ViewBinding implements Unbinder {
  private SeatSelectionAdapter.SeatSelectionViewHolder target;

  @UiThread
  public SeatSelectionAdapter$SeatSelectionViewHolder_ViewBinding(
      SeatSelectionAdapter.SeatSelectionViewHolder target, View source) {
    this.target = target;

    target.seatCodeView = Utils.findRequiredViewAsType(source, R.id.seatCodeView, "field 'seatCodeView'", AppCompatTextView.class);
    target.labelSeatRow = Utils.findRequiredViewAsType(source, R.id.labelSeatRow, "field 'labelSeatRow'", AppCompatTextView.class);
    target.seatView = Utils.findRequiredView(source, R.id.seatView, "field 'seatView'");
    target.seatViewSelector = Utils.findRequiredView(source, R.id.seatViewSelector, "field 'seatViewSelector'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatSelectionAdapter.SeatSelectionViewHolder target = this.target;
    // Unbinding works only once, because target is set to null below and a second call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seatCodeView = null;
    target.labelSeatRow = null;
    target.seatView = null;
    target.seatViewSelector = null;
  }
}
