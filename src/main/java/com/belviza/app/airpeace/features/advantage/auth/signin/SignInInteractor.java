/*
 * Runs the sign-in and password reset calls on the io scheduler and delivers their results on the
 * Android main thread to an OnRequestFinishedListener. Each method returns a Disposable that the
 * caller keeps so it can cancel the work. Every failure ends in onRequestFailed, whether it is an
 * error or a false status. The message is either fixed or the one ServerUtils derives from the
 * error.
 */
package com.belviza.app.airpeace.features.advantage.auth.signin;

import android.util.Log;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.keys.AppKeys;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class SignInInteractor {


  // An accepted login goes on to fetch the member's details, which the listener receives
  Disposable loginUser(LoginRequestBody loginRequestBody, OnRequestFinishedListener listener) {
    // A composite, so the details request added later from inside the callback is cancelled
    // together with the login when the caller disposes the returned value.
    CompositeDisposable disposables = new CompositeDisposable();
    disposables.add(Injector.provideRemoteAppRepository()
        .loginUser(loginRequestBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(res -> {
              // A null response counts as a failure, and the details request is not made.
              if (res == null) {
                listener.onRequestFailed("Unable to connect to the server at this moment, Please try again.");

              } else {
                disposables.add(getDetailByUsername(loginRequestBody, listener));
              }

            }, e -> {
              listener.onRequestFailed(ServerUtils.getServerErrorMessage(e));
              Timber.tag(AppKeys.TAG).e(e, "getDetailByEmail: %s", e.getMessage());
            }
        ));
    return disposables;
  }


  /**
   * Sends the same body that was used for login.
   */
  Disposable getDetailByUsername(LoginRequestBody requestBody, OnRequestFinishedListener listener) {

    return Injector.provideRemoteAppRepository()
        .getDetailsByUsername(requestBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(res -> {
              // Only a true status reaches onRequestSuccess; getData may still be null, and the
              // presenter treats that as a failure.
              if (res.getStatus()) {
                listener.onRequestSuccess(res.getData());
              } else {
                listener.onRequestFailed("Unable to connect to the server at this moment, Please try again.");
              }

            }, e -> {
              listener.onRequestFailed(ServerUtils.getServerErrorMessage(e));
              Log.e(AppKeys.TAG, "getDetailByUsername: " + e.getMessage(), e);
            }
        );
  }

  /**
   * The body carries only the member login. A true status leads to onPasswordRequestSuccess, which
   * passes no data.
   */
  Disposable requestPassword(LoginRequestBody requestBody, OnRequestFinishedListener listener) {

    return Injector.provideRemoteAppRepository().resetPassword(requestBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(res -> {

              if (res.getStatus()) {
                listener.onPasswordRequestSuccess();

              } else {
                listener.onRequestFailed("Unable to connect to the server at this moment, Please try again.");
              }

            }, e -> {
              listener.onRequestFailed(ServerUtils.getServerErrorMessage(e));
              Log.e(AppKeys.TAG, "requestPassword: " + e.getMessage(), e);
            }
        );
  }

  /**
   * One listener serves both flows: login ends in onRequestSuccess or onRequestFailed, and
   * password reset ends in onPasswordRequestSuccess or onRequestFailed.
   */
  interface OnRequestFinishedListener {
    void onRequestSuccess(FrequentFlierUser data);

    void onRequestFailed(String message);

    void onPasswordRequestSuccess();

  }

}
