/*
 * Callbacks the checkout presenter makes on its screen: progress, saving and showing a completed
 * booking, payment references, errors tagged by request type, and flight-change confirmation.
 */
package com.belviza.app.airpeace.features.checkout;

import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.transaction.ReferenceResponse;

interface CheckOutView {

        void processCompleteBooking(AirBooking airBooking);

        void doSaveUserTrip(AirBooking airBooking);

        void processPaymentReference(ReferenceResponse referenceResponse);

        void showProgress(boolean visibility);

    void showErrorDialog(String message, int requestTag);

    void showFlightChangedDialog();
}
