/*
 * Runs the basket's network calls through the remote repository from Injector. Each request
 * subscribes on the io scheduler and delivers on the Android main thread, so listener callbacks
 * can touch views directly. doCreateBooking and getAvailableMiles report their outcomes to an
 * OnRequestFinishedListener, while getAvailableSr only logs. Each method returns its Disposable so
 * the caller can cancel the request before it completes.
 */
package com.belviza.app.airpeace.features.flightbasket;

import android.util.Log;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.MilesRequestBody;
import com.belviza.app.airpeace.model.request.create.CreateBookingRequestBody;
import com.belviza.app.airpeace.model.request.ssr.SSRRequestBody;
import com.belviza.app.airpeace.model.response.AvailableMilesResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.keys.AppKeys;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class FlightBasketInteractor {
    /**
     * Callbacks for the two listener-driven requests; all of them arrive on the main thread.
     */
    interface OnRequestFinishedListener {

        void onRequestSuccess(AirBookingResponse response);

        void onRequestFailed(String message);

        void onMilesRequestSuccess(AvailableMilesResponse response);

        void onMilesRequestFailed(String message);
    }

    /**
     * A null response and an error both end in onRequestFailed. A non-null response passes on its
     * nested AirBookingResponse, which may itself be null and is checked by the receiver.
     */
    Disposable doCreateBooking(CreateBookingRequestBody requestBody,OnRequestFinishedListener listener){
        return Injector.provideRemoteAppRepository().createBooking(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null) {
                        listener.onRequestFailed("Unable to complete request");
                    } else {
                        listener.onRequestSuccess(response.getAirBookingResponse());
                    }
                }, throwable -> {
                    // ServerUtils turns the throwable into the text the user sees; the full
                    // throwable goes only to the log.
                    String errorMessage = ServerUtils.getServerErrorMessage(throwable);
                    listener.onRequestFailed(errorMessage);
                    Log.e(AppKeys.TAG, "getPriceBooking: " + throwable.getMessage(), throwable);
                });
    }

    /**
     * Takes no listener: the response and any error are written to the Timber log, and nothing
     * else learns the outcome.
     */
    Disposable getAvailableSr(SSRRequestBody ssrRequestBody){
        return Injector.provideRemoteAppRepository().getAvailableSSR(ssrRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                   Timber.d("========== "+response);
                }, throwable -> {
                    Timber.e(throwable, "getAvailableMiles: %s" , throwable.getMessage());
                });
    }

    Disposable getAvailableMiles(MilesRequestBody requestBody, OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository().getAvailableMiles(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The data is passed on only when status is true; a false status is reported
                    // with a fixed message.
                    if (response.getStatus()){
                        listener.onMilesRequestSuccess(response.getData());
                    } else {
                        listener.onMilesRequestFailed("Unable to connect to the server at this moment, Please try again.");
                    }

                }, throwable -> {
                    String errorMessage = ServerUtils.getServerErrorMessage(throwable);
                    listener.onMilesRequestFailed(errorMessage);
                    Log.e(AppKeys.TAG, "getAvailableMiles: " + throwable.getMessage(), throwable);
                });
    }
}
