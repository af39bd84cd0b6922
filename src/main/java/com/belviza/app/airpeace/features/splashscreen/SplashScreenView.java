/*
 * Callbacks the presenter uses to advance the splash screen or report failures.
 */
package com.belviza.app.airpeace.features.splashscreen;

public interface SplashScreenView {

    void doInitializeApplication();

    void goToMainScreen();

    void showErrorDialog(String message);
}
