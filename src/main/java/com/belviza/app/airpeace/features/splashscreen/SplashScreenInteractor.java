/*
 * Wraps the three network calls made at start-up: device currency, the airport matrix and device
 * registration. Each request comes from the repository supplied by Injector, runs on the io
 * scheduler, and delivers its result on the main thread to the listener passed in. The caller
 * receives the Disposable so it can cancel the request. Currency failures are never reported as
 * errors, only as a null code. Matrix and registration failures, including null responses, go to
 * the failure callbacks, with error text from ServerUtils.
 */
package com.belviza.app.airpeace.features.splashscreen;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.DeviceRequestBody;
import com.belviza.app.airpeace.model.response.matrix.Matrix;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

class SplashScreenInteractor {

    /**
     * SplashScreenPresenter implements these callbacks; each request method calls exactly one of
     * them per outcome.
     */
    interface OnRequestFinishedListener {
        void onGetDestinationRequestSuccess(List<Matrix> destinations);

        void onGetCurrencyResponse(String currencyCode);

        void onRequestFailed(String message);

        void onInitialiseDeviceTokenSuccess(String accessToken);

        void onInitialiseDeviceTokenFailed(String message);
    }

    /**
     * Every outcome ends in onGetCurrencyResponse, with null when no currency is available, so
     * start-up continues without one.
     */
    Disposable getDeviceCurrency(OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository()
                .getDeviceCurrency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getCurrency() != null) {
                        listener.onGetCurrencyResponse(response.getCurrency());
                    } else {
                        listener.onGetCurrencyResponse(null);
                    }
                }, throwable -> {
                    listener.onGetCurrencyResponse(null);
                    Timber.e(throwable, "getParameters: %s", throwable.getMessage());
                });
    }

    Disposable getFlightMatrix(OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository()
                .getAirportMatrix()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a null list counts as failure; an empty list is still passed on as
                    // success.
                    if (response == null)
                        listener.onRequestFailed("Unable to complete request");
                    else
                        listener.onGetDestinationRequestSuccess(response);

                }, throwable -> {
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "getFlightDestinations: %s", throwable.getMessage());
                });
    }

    /**
     * The caller builds the headers, which carry the nonce and signature that must match the body
     * sent here.
     */
    Disposable sendTokenToServer(OnRequestFinishedListener listener, Map<String, String> headers, DeviceRequestBody model) {
        return Injector.provideRemoteAppRepository()
                .registerUserDevice(headers, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null)
                        listener.onInitialiseDeviceTokenFailed("Unable to complete request");
                    else
                        listener.onInitialiseDeviceTokenSuccess(response.getToken());

                }, throwable -> {
                    listener.onInitialiseDeviceTokenFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "sendTokenToServer: %s", throwable.getMessage());
                });
    }
}
