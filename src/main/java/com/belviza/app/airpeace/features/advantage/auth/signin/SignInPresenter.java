/*
 * Drives sign-in for a SignInView. It shows progress, starts the interactor's requests with itself
 * as listener, and turns each outcome into a view call. A successful login saves the user and the
 * encrypted password through SessionManager before going home. All requests go into one
 * CompositeDisposable that onDestroy disposes, and the listener methods do nothing once the view
 * is cleared.
 */
package com.belviza.app.airpeace.features.advantage.auth.signin;

import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.utils.app.EncryptionUtils;
import com.belviza.app.airpeace.utils.keys.AppKeys;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class SignInPresenter
    implements SignInInteractor.OnRequestFinishedListener {

  private final SignInInteractor signIntInteractor;
  private final CompositeDisposable disposable;
  /**
   * Set by processLogin and read in persistUserData after the server replies; a later processLogin
   * replaces it.
   */
  private String password;
  private SignInView signInView;

  SignInPresenter(SignInView signInView, SignInInteractor signInInteractor) {
    this.signInView = signInView;
    this.signIntInteractor = signInInteractor;
    this.disposable = new CompositeDisposable();
  }

  void onDestroy() {
    this.signInView = null;
    if (!disposable.isDisposed()) {
      // Disposing cancels every request still running, so no callback reaches the cleared view.
      disposable.dispose();
    }
  }

  void processLogin(String email, String password) {
    signInView.showProgress(true);
    LoginRequestBody loginRequestBody = new LoginRequestBody(email, password);

    // Kept so it can be stored encrypted once the login succeeds
    this.password = password;

    disposable.add(signIntInteractor.loginUser(loginRequestBody, this));
  }

  private void persistUserData(FrequentFlierUser data) {
    try {
      SessionManager.logInPeaceAdvantage(data, EncryptionUtils.encrypt(password)
      );
    } catch (Exception e) {
      // A failure to encrypt or save is only logged, and the flow still goes on to the home page.
      Timber.tag(AppKeys.TAG).e(e, "persistUserData: %s", e.getLocalizedMessage());
    }
  }


  @Override
  public void onRequestSuccess(FrequentFlierUser data) {
    if (signInView == null)
      return;
    if (data == null) {
      // A null user takes the failure path, which hides progress and shows the error dialog.
      onRequestFailed("Unable to connect to the server at this moment, Please try again.");
    } else {
      persistUserData(data);
      signInView.showProgress(false);
      signInView.navigateHomePage(null);
    }
  }

  @Override
  public void onRequestFailed(String message) {
    if (signInView != null) {
      signInView.showProgress(false);
      signInView.showErrorDialog(message);
    }
  }

  @Override
  public void onPasswordRequestSuccess() {
    if (signInView == null)
      return;
    signInView.showProgress(false);
    signInView.showResetPasswordSuccessDialog();
  }

  public void requestPassword(String email) {
    // Must be called while the view is attached, because signInView is used here without a null
    // check.
    signInView.showProgress(true);
    LoginRequestBody requestBody = new LoginRequestBody();
    requestBody.setMemberLogin(email);
    disposable.add(signIntInteractor.requestPassword(requestBody, this));
  }
}
