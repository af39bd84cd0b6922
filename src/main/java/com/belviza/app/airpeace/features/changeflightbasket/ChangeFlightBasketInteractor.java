/*
 * Runs the two remote calls of the change-flight basket, pricing a change and performing it, and
 * reports each outcome to a listener. Both methods run the repository request on the io scheduler
 * and deliver the result on the Android main thread. Each result becomes one listener call:
 * success with the response data when its status is true, and failure with the server's message
 * when it is false. A request error also becomes a failure, with an error message. Each method
 * returns the subscription so the caller can dispose it and stop further callbacks.
 */
package com.belviza.app.airpeace.features.changeflightbasket;

import android.util.Log;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.ChangeFlightRequestBody;
import com.belviza.app.airpeace.model.response.FlightPriceResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.keys.AppKeys;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangeFlightBasketInteractor {
    /**
     * Implemented by the caller; both methods here call it on the main thread.
     */
    public interface OnRequestFinishedListener {
        void onRequestSuccess(FlightPriceResponse basketResponse);
        void onChangeFlightRequestSuccess(String data);
        void onRequestFailed(String message);
    }

    Disposable getChangeFlightPrice(String currency, ChangeFlightRequestBody changeFlightRequestBody, OnRequestFinishedListener onRequestFinishedListener){
        Disposable disposable = Injector.provideRemoteAppRepository()
                .changeFlightPrice(currency, changeFlightRequestBody)
                    .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basketResponse -> {
                   if (basketResponse.getStatus()){
                       onRequestFinishedListener.onRequestSuccess(basketResponse.getData());
                   }else {
                       onRequestFinishedListener.onRequestFailed(basketResponse.getMessage());
                   }
                }, e -> {
                    // Errors are also logged with the stack trace under the app tag.
                    onRequestFinishedListener.onRequestFailed(ServerUtils.getServerErrorMessage(e));
                    Log.e(AppKeys.TAG, "getChangeFlightPrice: "+e.getMessage(), e);
                });
        return disposable;
    }

    public Disposable doChangeFlight(String currency, ChangeFlightRequestBody changeFlightRequestBody, OnRequestFinishedListener onRequestFinishedListener) {
        Disposable disposable = Injector.provideRemoteAppRepository()
                .changeFlight(currency, changeFlightRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus()){
                        // Here the success data is a string, not a price response.
                        onRequestFinishedListener.onChangeFlightRequestSuccess(response.getData());
                    }else {
                        onRequestFinishedListener.onRequestFailed(response.getMessage());
                    }
                }, e -> {
                    onRequestFinishedListener.onRequestFailed(ServerUtils.getServerErrorMessage(e));
                    Log.e(AppKeys.TAG, "doChangeFlight: "+e.getMessage(), e);
                });
        return disposable;
    }
}
