package com.belviza.app.airpeace.features.support;

/**
 * Screen actions the presenter calls to report request progress and results.
 */
interface SupportView {

    void showProgress(boolean show);

    void showErrorDialog(String error);

    void showSuccessDialog();
}
