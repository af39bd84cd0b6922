/*
 * Calls the sign-in presenter makes on its screen to report progress and outcomes.
 */
package com.belviza.app.airpeace.features.advantage.auth.signin;

public interface SignInView {

  void showProgress(boolean active);

  void showErrorDialog(String message);

  void navigateHomePage(String message);

  void showResetPasswordSuccessDialog();
}
