/*
 * Sends the registration request through the remote repository and reports the outcome to a
 * listener. The call runs on the IO scheduler and delivers its result on the Android main thread,
 * so listener methods can touch views. The returned Disposable lets the caller cancel the call.
 */
package com.belviza.app.airpeace.features.advantage.auth.signup;

import android.util.Log;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.register.RegisterRequestBody;
import com.belviza.app.airpeace.model.response.RegisterFlierResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.keys.AppKeys;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class SignUpInteractor {

    Disposable frequentFlierRegistration(RegisterRequestBody body, OnRequestCompletedListener listener) {
        return Injector.provideRemoteAppRepository().frequentFlierRegistration(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply whose status is false is reported with the generic retry message.
                    if (response.getStatus()) {
                        listener.onRequestSuccess(response.getData());
                    } else {
                        listener.onRequestFailed("Unable to connect to the server at this moment, Please try again.");
                    }
                }, error -> {
                    // Transport or parsing errors are turned into a user message by ServerUtils
                    // and also logged with their stack trace.
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(error));
                    Log.e(AppKeys.TAG, "frequentFlierRegistration: " + error.getMessage(), error);
                });
    }

    interface OnRequestCompletedListener {
        void onRequestSuccess(RegisterFlierResponse data);

        void onRequestFailed(String err);
    }
}
