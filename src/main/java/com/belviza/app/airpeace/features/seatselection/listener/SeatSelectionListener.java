/*
 * Callback through which the seat map reports the seat the user picks.
 */
package com.belviza.app.airpeace.features.seatselection.listener;

import com.belviza.app.airpeace.model.response.seatmap.Seat;

public interface SeatSelectionListener {
    void onSeatSelected(Seat seat);
}
