/*
 * Screen actions the presenter invokes: toggle progress, show an error, or close after success.
 */
package com.belviza.app.airpeace.features.advantage.auth.signup;

interface SignUpView {
    void showProgress(boolean show);

    void showErrorDialog(String error);

    void navigateToHomeScreen();
}
