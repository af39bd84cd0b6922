/*
 * Screen callbacks the presenter uses: toggle progress, show an error with a dismiss flag, and
 * receive the seat arrangement or the booked result.
 */
package com.belviza.app.airpeace.features.seatselection;

import com.belviza.app.airpeace.model.app.SeatArrangement;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;

public interface SeatSelectionView {
    void showProgress(boolean show);

    void showErrorDialog(String errorMsg, boolean dismiss);

    void doProcessSeatData(SeatArrangement arrangement);

    void doProcessSeatSelected(AirBooking airBooking);
}
