/*
 * Connects the seat confirmation sheet's annotated fields and confirm handler to views in its
 * inflated layout, and undoes that later. The constructor looks up each required view by id and
 * assigns the three text views to the target. It also wraps the confirm button's click in a
 * debouncing listener that calls onClickConfirmationButton. unbind clears those references and the
 * listener, and it may run only once.
 */
package com.belviza.app.airpeace.features.seatselection.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class SeatConfirmationDialog_ViewBinding implements Unbinder {
  private SeatConfirmationDialog target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View confirmSeatButton;

  public SeatConfirmationDialog_ViewBinding(final SeatConfirmationDialog target, View source) {
    this.target = target;

    View view;
    target.passengerNameTextView = Utils.findRequiredViewAsType(source, R.id.passengerNameTextView, "field 'passengerNameTextView'", AppCompatTextView.class);
    target.seatDescTextView = Utils.findRequiredViewAsType(source, R.id.seatDescTextView, "field 'seatDescTextView'", AppCompatTextView.class);
    target.seatNoTextView = Utils.findRequiredViewAsType(source, R.id.seatNoTextView, "field 'seatNoTextView'", AppCompatTextView.class);
    // findRequiredView fails if the layout has no view with this id, so the layout must contain
    // the confirm button.
    view = Utils.findRequiredView(source, R.id.confirmSeatButton, "method 'onClickConfirmationButton'");
    confirmSeatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmationButton();
      }
    });
  }

  @Override
  public void unbind() {
    SeatConfirmationDialog target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerNameTextView = null;
    target.seatDescTextView = null;
    target.seatNoTextView = null;

    confirmSeatButton.setOnClickListener(null);
    confirmSeatButton = null;
  }
}
