/*
 * Runs a flight search off the main thread and reports the outcome to a listener on the main
 * thread. getAvailableFlight subscribes to the remote repository's searchFlight stream with the
 * given request map. It returns the Disposable so the caller can cancel the search. The listener
 * gets either the response tagged with the caller's requestType, or an error message.
 */
package com.belviza.app.airpeace.features.flightresult;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.response.search.AvailableFlight;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import timber.log.Timber;

public class FlightResultInteractor {

    /**
     * requestType plays no part in the request itself; it is only echoed back to onRequestSuccess
     * so the listener can tell which leg a response answers.
     */
    Disposable getAvailableFlight(final int requestType, Map<String, Object> requestBody, final OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository()
                .searchFlight(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data == null) {
                        listener.onRequestFailed("Unable to complete request");
                        return;
                    }
                    listener.onRequestSuccess(requestType, data);
                }, throwable -> {
                    // The throwable is turned into a message for the user before it is logged, so
                    // the listener never sees the raw exception.
                    String error = ServerUtils.getServerErrorMessage(throwable);
                    listener.onRequestFailed(error);
                    Timber.e(throwable, "getAvailableFlight: %s", throwable.getMessage());
                });
    }

    /**
     * Implemented by FlightResultPresenter, which passes itself to getAvailableFlight.
     */
    interface OnRequestFinishedListener {
        void onRequestSuccess(int requestType, AvailableFlight data);

        void onRequestFailed(String message);
    }
}
