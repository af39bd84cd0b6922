/*
 * Callbacks the password presenter uses to drive the screen's progress and dialogs.
 */
package com.belviza.app.airpeace.features.advantage.updatepassword;

interface UpdatePasswordView {

    void showProgress(boolean show);

    void showUpdateSuccessfulDialog();

    void showErrorDialog(String error);

}
