/*
 * Looks up nine text views by id in a booking row's view and stores them in the holder's fields,
 * then clears them again on unbind. The constructor fills every field before returning, so the
 * holder's bind can run right after construction. Unbind drops its holder reference before nulling
 * the fields, so a second call fails rather than doing nothing.
 */
package com.belviza.app.airpeace.features.bookings.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class BookingAdapter$BookingViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the bindings were already
   * released.
   */
  private BookingAdapter.BookingViewHolder target;

  @UiThread
  public BookingAdapter$BookingViewHolder_ViewBinding(BookingAdapter.BookingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not an AppCompatTextView, and the
    // message names the field, so a row layout missing any of these ids fails when the row is
    // created.
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", AppCompatTextView.class);
    target.fromLocationTextView = Utils.findRequiredViewAsType(source, R.id.fromLocationTextView, "field 'fromLocationTextView'", AppCompatTextView.class);
    target.toTextView = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'toTextView'", AppCompatTextView.class);
    target.toLocationTextView = Utils.findRequiredViewAsType(source, R.id.toLocationTextView, "field 'toLocationTextView'", AppCompatTextView.class);
    target.flightNoTextView = Utils.findRequiredViewAsType(source, R.id.flightNoTextView, "field 'flightNoTextView'", AppCompatTextView.class);
    target.departureTimeView = Utils.findRequiredViewAsType(source, R.id.departureTimeView, "field 'departureTimeView'", AppCompatTextView.class);
    target.arrivalTimeView = Utils.findRequiredViewAsType(source, R.id.arrivalTimeView, "field 'arrivalTimeView'", AppCompatTextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", AppCompatTextView.class);
    target.ticketCountView = Utils.findRequiredViewAsType(source, R.id.ticketCountView, "field 'ticketCountView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingAdapter.BookingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromTextView = null;
    target.fromLocationTextView = null;
    target.toTextView = null;
    target.toLocationTextView = null;
    target.flightNoTextView = null;
    target.departureTimeView = null;
    target.arrivalTimeView = null;
    target.dateTextView = null;
    target.ticketCountView = null;
  }
}
