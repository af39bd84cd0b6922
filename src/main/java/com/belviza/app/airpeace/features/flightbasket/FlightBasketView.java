/*
 * Screen callbacks the presenter uses to show the basket, the miles balance check, the error and
 * email-verification dialogs, and progress.
 */
package com.belviza.app.airpeace.features.flightbasket;

import com.belviza.app.airpeace.model.response.createbooking.AirBooking;

public interface FlightBasketView {
    void doShowBasket(AirBooking booking);

    void showErrorDialog(String message);

    void checkMilesBalance(double balance);

    void showMilesErrorDialog(String message);

    void showEmailVerificationDialog();

    void showProgress(boolean show);
}
