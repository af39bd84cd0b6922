/*
 * Runs the available-flights search from the remote repository on an IO thread and hands the
 * result to a listener on the main thread. A response whose status is false becomes a failure
 * carrying its message. A thrown error becomes a failure with a message from ServerUtils and is
 * logged. The returned Disposable lets the caller cancel the call.
 */
package com.belviza.app.airpeace.features.changeflight;

import android.util.Log;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.response.getflight.GetFlightResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.keys.AppKeys;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

class ChangeFlightInteractor {

    Disposable getAvailableFlight(Map<String, String> data, final OnRequestFinishedListener onRequestFinishedListener) {
        return Injector.provideRemoteAppRepository()
                .getAvailableFlights(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getStatus())
                        onRequestFinishedListener.onRequestSuccess(baseResponse.getData());
                    else
                        onRequestFinishedListener.onRequestFailed(baseResponse.getMessage());
                }, throwable -> {
                    onRequestFinishedListener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Log.e(AppKeys.TAG, "getAvailableFlight: " + throwable.getMessage(), throwable);
                });
    }


    /**
     * Both callbacks run on the main thread.
     */
    interface OnRequestFinishedListener {
        void onRequestSuccess(GetFlightResponse baseResponse);

        void onRequestFailed(String errorMessage);
    }
}
