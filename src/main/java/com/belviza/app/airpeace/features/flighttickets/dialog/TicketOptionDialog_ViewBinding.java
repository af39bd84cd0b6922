/*
 * Connects TicketOptionDialog's annotated fields and click methods to the views found under a
 * given root view. The constructor looks up each view by id and writes it into the dialog's
 * package-private fields. For the three clickable rows it attaches listeners that call
 * clickSelectSeat, clickCheckIn and clickBoardingPass. unbind clears those fields and detaches the
 * listeners, and it may succeed only once.
 */
package com.belviza.app.airpeace.features.flighttickets.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class TicketOptionDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private TicketOptionDialog target;

  /**
   * Kept separately from the target's fields, because unbind nulls those fields before it removes
   * the listeners.
   */
  private View selectSeatViewRef;

  private View checkInViewRef;

  private View boardingPassViewRef;

  public TicketOptionDialog_ViewBinding(final TicketOptionDialog target, View source) {
    this.target = target;

    // Reused in turn for each of the three clickable views.
    View view;
    target.passengerNameTextView = Utils.findRequiredViewAsType(source, R.id.passengerNameTextView, "field 'passengerNameTextView'", AppCompatTextView.class);
    target.ticketNoTextView = Utils.findRequiredViewAsType(source, R.id.ticketNoTextView, "field 'ticketNoTextView'", AppCompatTextView.class);
    target.checkInTextView = Utils.findRequiredViewAsType(source, R.id.checkInTextView, "field 'checkInTextView'", AppCompatTextView.class);
    target.seatNoLabel = Utils.findRequiredViewAsType(source, R.id.seatNoLabel, "field 'seatNoLabel'", AppCompatTextView.class);
    target.seatNoTextView = Utils.findRequiredViewAsType(source, R.id.seatNoTextView, "field 'seatNoTextView'", AppCompatTextView.class);
    target.selectSeatLabel = Utils.findRequiredViewAsType(source, R.id.selectSeatLabel, "field 'selectSeatLabel'", AppCompatTextView.class);
    // The description string is used in the error reported when the view is missing.
    view = Utils.findRequiredView(source, R.id.selectSeatView, "field 'selectSeatView' and method 'clickSelectSeat'");
    target.selectSeatView = view;
    selectSeatViewRef = view;
    // A debouncing listener, so rapid repeated taps on the row do not trigger clickSelectSeat
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectSeat();
      }
    });
    target.checkInViewDivider = Utils.findRequiredView(source, R.id.checkInViewDivider, "field 'checkInViewDivider'");
    view = Utils.findRequiredView(source, R.id.checkInView, "field 'checkInView' and method 'clickCheckIn'");
    target.checkInView = view;
    checkInViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckIn();
      }
    });
    target.boardingPassViewDivider = Utils.findRequiredView(source, R.id.boardingPassViewDivider, "field 'boardingPassViewDivider'");
    view = Utils.findRequiredView(source, R.id.boardingPassView, "field 'boardingPassView' and method 'clickBoardingPass'");
    target.boardingPassView = view;
    boardingPassViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBoardingPass();
      }
    });
  }

  @Override
  public void unbind() {
    TicketOptionDialog target = this.target;
    // A second call to unbind fails here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerNameTextView = null;
    target.ticketNoTextView = null;
    target.checkInTextView = null;
    target.seatNoLabel = null;
    target.seatNoTextView = null;
    target.selectSeatLabel = null;
    target.selectSeatView = null;
    target.checkInViewDivider = null;
    target.checkInView = null;
    target.boardingPassViewDivider = null;
    target.boardingPassView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the dialog.
    selectSeatViewRef.setOnClickListener(null);
    selectSeatViewRef = null;
    checkInViewRef.setOnClickListener(null);
    checkInViewRef = null;
    boardingPassViewRef.setOnClickListener(null);
    boardingPassViewRef = null;
  }
}
