/*
 * Sends the miles request and the flight-history request through the repository from Injector.
 * Each request does its work on the IO scheduler and delivers its result on the Android main
 * thread. Each returns its Disposable so the caller can cancel it. A response with a true status
 * passes its data to the listener. A false status sends a fixed retry message. A thrown error
 * sends ServerUtils' message and is logged. Miles results use the onMiles callbacks and history
 * results use onRequestSuccess and onRequestFailed.
 */
package com.belviza.app.airpeace.features.advantage;

import android.util.Log;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.MilesRequestBody;
import com.belviza.app.airpeace.model.response.AvailableMilesResponse;
import com.belviza.app.airpeace.model.response.FlightHistory;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.keys.AppKeys;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class PeaceAdvantageInteractor {

    PeaceAdvantageInteractor() {
    }

    Disposable getAvailableMiles(MilesRequestBody body, final OnRequestCompletedListener listener) {
        return Injector.provideRemoteAppRepository()
                .getAvailableMiles(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response can arrive without error and still report failure through
                    // getStatus. That case gets the fixed message, not the server's.
                    if (response.getStatus()) {
                        listener.onMilesRequestSuccess(response.getData());
                    } else {
                        listener.onMilesRequestFailed("Unable to connect to the server at this moment," +
                                " Please try again.");
                    }
                }, throwable -> {
                    // The listener is told before logging, so the UI reacts even if logging were
                    // slow.
                    listener.onMilesRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Log.e(AppKeys.TAG, "getAvailableMiles: " + throwable.getMessage(), throwable);
                });
    }

    /**
     * History is looked up by email, while miles use a request body built by the caller.
     */
    Disposable getFlightHistory(String email, final OnRequestCompletedListener listener) {
        return Injector.provideRemoteAppRepository()
                .getFlightHistory(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus()) {
                        listener.onRequestSuccess(response.getData());
                    } else {
                        listener.onRequestFailed("Unable to connect to the server at this moment," +
                                " Please try again.");
                    }
                }, throwable -> {
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Log.e(AppKeys.TAG, "getFlightHistory: " + throwable.getMessage(), throwable);
                });
    }

    /**
     * The history and miles callbacks are separate pairs, so one listener can tell which request
     * finished.
     */
    interface OnRequestCompletedListener {

        void onRequestSuccess(List<FlightHistory> history);

        void onRequestFailed(String message);

        void onMilesRequestSuccess(AvailableMilesResponse data);

        void onMilesRequestFailed(String message);
    }

}
