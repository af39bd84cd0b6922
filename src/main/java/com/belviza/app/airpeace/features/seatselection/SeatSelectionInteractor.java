/*
 * Runs the two seat network calls, fetching a seat map and adding a seat, on an IO thread and
 * reports each result to the listener on the main thread. Each method returns its Disposable,
 * which lets the caller cancel the request. A failed or null seat map result asks the listener to
 * close the screen, while a failed seat selection does not.
 */
package com.belviza.app.airpeace.features.seatselection;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.SeatMapRequestBody;
import com.belviza.app.airpeace.model.request.addseat.AddSeatRequestBody;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.model.response.seatmap.AirSeatMapResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class SeatSelectionInteractor {
    interface OnRequestFinishedListener {
        void onRequestSuccess(AirSeatMapResponse response);

        void onRequestFailed(String message, boolean dismissScreen);

        void onSelectSeatRequestSuccess(AirBookingResponse response);
    }

    Disposable getSeatMap(SeatMapRequestBody requestBody, final OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository().getSeatMap(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A null response counts as a failure; every seat map failure passes true for
                    // dismissScreen.
                    if (res == null) listener.onRequestFailed("Unable to complete request", true);
                    else listener.onRequestSuccess(res.getAirSeatMapResponse());
                }, err -> {
                    // The message shown comes from ServerUtils, and the throwable is also logged.
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(err), true);
                    Timber.e(err, "getAvailableSeats: %s", err.getMessage());
                });
    }

    Disposable selectSeat(AddSeatRequestBody requestBody, final OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository().selectSeat(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Every selection failure passes false for dismissScreen.
                    if (res == null) listener.onRequestFailed("Unable to complete request", false);
                    else listener.onSelectSeatRequestSuccess(res.getAddSsrResponse());
                }, err -> {
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(err), false);
                    Timber.e(err, "selectSeat: %s", err.getMessage());
                });
    }
}
