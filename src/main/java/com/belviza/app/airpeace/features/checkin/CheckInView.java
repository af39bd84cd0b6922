/*
 * Screen contract for check-in: a progress dialog, an error dialog, per-row loading and checked-in
 * state by segment position, and opening the basket for a booking.
 */
package com.belviza.app.airpeace.features.checkin;

import com.belviza.app.airpeace.model.response.createbooking.AirBooking;

interface CheckInView {
    void showProgress(boolean show);

    void showErrorDialog(String message);

    void isLoadingCheckIn(int position, boolean isLoading);

    void setCheckInStatus(int position);

    void doShowPriceBasket(AirBooking response);
}
