/*
 * Callbacks the profile presenter uses to show progress and the final dialogs.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile;

interface LoyaltyProfileView {

    void showProgress(boolean show);

    void showErrorDialog(String error);

    void showUpdateSuccessfulDialog();

}
