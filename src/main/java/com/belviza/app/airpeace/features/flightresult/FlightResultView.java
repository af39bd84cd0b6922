/*
 * Screen contract the presenter drives: it toggles progress and shows either a result with an
 * outbound and optional inbound route, a no-result dialog, or an error message.
 */
package com.belviza.app.airpeace.features.flightresult;

import com.belviza.app.airpeace.model.response.search.Route;

public interface FlightResultView {
    void showFlightResult(Route outBoundRoute, Route inBoundRoute);

    void showErrorDialog(String message);

    void showProgress(boolean showProgress);

    void showNoResultDialog();
}
