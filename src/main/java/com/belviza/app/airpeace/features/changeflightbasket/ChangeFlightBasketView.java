/*
 * Screen contract for the change-flight basket: progress toggling, price display, success
 * confirmation and error messages.
 */
package com.belviza.app.airpeace.features.changeflightbasket;

import com.belviza.app.airpeace.model.response.FlightPriceResponse;

interface ChangeFlightBasketView {
    void showProgress(boolean show);

    void doShowPriceBasket(FlightPriceResponse priceResponse);

    void showFlightChangedDialog();

    void showErrorDialog(String message);
}
