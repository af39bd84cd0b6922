/*
 * Callbacks the bookings presenter uses to show progress and errors and to open the price basket.
 */
package com.belviza.app.airpeace.features.bookings;

import com.belviza.app.airpeace.model.response.createbooking.AirBooking;

interface BookingsView {
    void showProgress(boolean status);

    void showErrorDialog(String message);

    void doShowPriceBasket(AirBooking data);
}
