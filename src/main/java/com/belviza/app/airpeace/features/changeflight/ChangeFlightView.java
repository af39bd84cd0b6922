/*
 * Callbacks the presenter uses to drive the screen: progress, error and no-result dialogs, and
 * moving to the results.
 */
package com.belviza.app.airpeace.features.changeflight;

import com.belviza.app.airpeace.model.response.getflight.GetFlightResponse;

public interface ChangeFlightView {

    void showProgress(boolean shouldShow);

    void showErrorDialog(String error);

    void showNoResultDialog();

    void navigateToFlightResult(GetFlightResponse body);
}
