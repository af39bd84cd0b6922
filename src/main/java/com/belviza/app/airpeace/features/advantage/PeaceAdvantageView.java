/*
 * Defines the screen updates the presenter can ask for: the history list, empty and error states,
 * the miles balance, and two dialogs for miles failures.
 */
package com.belviza.app.airpeace.features.advantage;

import com.belviza.app.airpeace.model.response.FlightHistory;

import java.util.List;

interface PeaceAdvantageView {

    void showErrorView(String message);

    void showEmailVerificationDialog();

    void showEmptyContentView();

    void showContentView(List<FlightHistory> data);

    /**
     * Receives the raw balance from the miles response, which the activity formats for display.
     */
    void showMilesData(double data);

    void showMilesErrorDialog(String message);

}
