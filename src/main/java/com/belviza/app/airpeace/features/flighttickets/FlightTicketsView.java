/*
 * Screen callbacks the presenter uses to toggle progress and to show an error message, the
 * check-in success dialog or a boarding card.
 */
package com.belviza.app.airpeace.features.flighttickets;

import com.belviza.app.airpeace.model.response.boardingpass.AirBoardingCard;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;

public interface FlightTicketsView {
    void showProgress(boolean progress);

    void showErrorDialog(String message);

    void showCheckInSuccessDialog(AirBooking data);

    void showBoardingPass(AirBoardingCard boardingCard);
}
