/*
 * Sends a password change request to the remote repository off the main thread and reports the
 * outcome to a listener on the main thread. It returns the subscription so the caller can cancel
 * it.
 */
package com.belviza.app.airpeace.features.advantage.updatepassword;

import android.util.Log;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.PasswordRequestBody;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.keys.AppKeys;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class UpdatePasswordInteractor {

    Disposable updateFrequentFlierPassword(PasswordRequestBody body, OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository().changeFlierPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply with a false status counts as a failure with a fixed retry message.
                    // Thrown errors take their text from ServerUtils and are logged with the stack
                    // trace.
                    if (response.getStatus()) listener.onRequestSuccess();
                    else listener.onRequestFailed("Unable to connect to the server at this moment," +
                            " Please try again.");
                }, error -> {
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(error));
                    Log.e(AppKeys.TAG, "updateFrequentFlierPassword: " + error.getMessage(), error);
                });
    }


    interface OnRequestFinishedListener {

        void onRequestSuccess();

        void onRequestFailed(String error);
    }

}
