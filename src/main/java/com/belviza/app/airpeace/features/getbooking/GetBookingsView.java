/*
 * Callbacks the presenter uses to toggle progress, show an error message, and hand over the found
 * booking.
 */
package com.belviza.app.airpeace.features.getbooking;

import com.belviza.app.airpeace.model.response.createbooking.AirBooking;

public interface GetBookingsView {
    void showProgress(boolean isProgressing);
    void showErrorDialog(String error);
    void showUsersBookingView(AirBooking airBooking);
}
