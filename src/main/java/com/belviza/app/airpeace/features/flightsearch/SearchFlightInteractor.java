/*
 * Runs the flight availability search through the remote repository and reports the outcome to a
 * listener. The request executes on the IO scheduler and the callbacks arrive on the Android main
 * thread, so listeners may touch views directly. The returned Disposable is the caller's handle
 * for cancelling the request.
 */
package com.belviza.app.airpeace.features.flightsearch;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.response.search.AvailableFlight;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import timber.log.Timber;

class SearchFlightInteractor {


    interface OnRequestFinishedListener {
        void onRequestSuccess(AvailableFlight availableFlight);

        void onRequestFailed(String errorMessage);
    }

    Disposable getAvailableFlight(Map<String, Object> request, OnRequestFinishedListener listener) {

        return Injector.provideRemoteAppRepository().searchFlight(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(availableFlight -> {
                    if (availableFlight == null) {
                        listener.onRequestFailed("Unable to complete request");
                    } else {
                        listener.onRequestSuccess(availableFlight);
                    }
                }, throwable -> {
                    // Failures reach the listener as a user-facing message built by ServerUtils;
                    // the full throwable goes only to the log.
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "getAvailableFlight: %s", throwable.getMessage());
                });
    }
}
