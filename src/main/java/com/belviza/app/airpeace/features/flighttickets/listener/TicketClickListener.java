/*
 * Callback carrying a clicked item's list position and its booking reference.
 */
package com.belviza.app.airpeace.features.flighttickets.listener;

public interface TicketClickListener {
    void onTicketItemClicked(int position, String bookingRef);
}
