/*
 * Connects a ticket row's views to the view holder's fields, and later clears them again. The
 * constructor looks up each field by its id in the row view and fails if a view is missing or has
 * the wrong type. The description string names the field in that error.
 */
package com.belviza.app.airpeace.features.flighttickets.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class TicketAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  private TicketAdapter.TicketViewHolder target;

  public TicketAdapter$TicketViewHolder_ViewBinding(TicketAdapter.TicketViewHolder target,
      View source) {
    this.target = target;

    target.ticketClassView = Utils.findRequiredViewAsType(source, R.id.ticketClassView, "field 'ticketClassView'", AppCompatTextView.class);
    target.ticketFlightPathView = Utils.findRequiredViewAsType(source, R.id.ticketFlightPathView, "field 'ticketFlightPathView'", AppCompatTextView.class);
    target.passengerNameView = Utils.findRequiredViewAsType(source, R.id.passengerNameView, "field 'passengerNameView'", AppCompatTextView.class);
    target.ticketFlightDateView = Utils.findRequiredViewAsType(source, R.id.ticketFlightDateView, "field 'ticketFlightDateView'", AppCompatTextView.class);
    target.checkInIndicator = Utils.findRequiredViewAsType(source, R.id.checkInIndicator, "field 'checkInIndicator'", AppCompatImageView.class);
    target.clickableView = Utils.findRequiredView(source, R.id.clickableView, "field 'clickableView'");
  }

  @Override
  public void unbind() {
    TicketAdapter.TicketViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.ticketClassView = null;
    target.ticketFlightPathView = null;
    target.passengerNameView = null;
    target.ticketFlightDateView = null;
    target.checkInIndicator = null;
    target.clickableView = null;
  }
}
