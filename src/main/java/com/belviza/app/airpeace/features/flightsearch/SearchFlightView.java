/*
 * Screen contract the search presenter drives: progress, error and no-result dialogs, and
 * navigation with an outbound route and a return route that may be null.
 */
package com.belviza.app.airpeace.features.flightsearch;

import com.belviza.app.airpeace.model.response.search.Route;

public interface SearchFlightView {

    void showProgress(boolean show);
    void showErrorDialog(String errorMessage);
    void showNoResultDialog();
    void navigateToFlightResult(Route route, Route returnRoute);
}
