/*
 * Sits between the change-flight screen and the interactor. It turns the request body into search
 * parameters, shows progress, starts the call and keeps its Disposable, then maps the outcome to a
 * view method. The view reference is set to null in onDestroy, and every entry point returns early
 * when it is null, so no callback touches a destroyed screen.
 */
package com.belviza.app.airpeace.features.changeflight;

import android.text.TextUtils;

import com.belviza.app.airpeace.model.request.GetAvailableFlightRequestBody;
import com.belviza.app.airpeace.model.response.getflight.GetFlightResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class ChangeFlightPresenter implements ChangeFlightInteractor.OnRequestFinishedListener {

    private ChangeFlightView changeFlightView;
    private final ChangeFlightInteractor changeFlightInteractor;
    private final CompositeDisposable disposable;

    ChangeFlightPresenter(ChangeFlightView changeFlightView, ChangeFlightInteractor changeFlightInteractor) {
        this.changeFlightView = changeFlightView;
        this.changeFlightInteractor = changeFlightInteractor;
        disposable = new CompositeDisposable();
    }

    /**
     * Must be called when the screen is destroyed; after that, processSearchRequest does nothing
     * and any result still arriving is dropped.
     */
    void onDestroy() {
        changeFlightView = null;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    void processSearchRequest(GetAvailableFlightRequestBody requestBody) {
        if (changeFlightView == null) return;
        changeFlightView.showProgress(true);
        // The Disposable is kept so that onDestroy can cancel a request that is still in flight.
        disposable.add(changeFlightInteractor.getAvailableFlight(getParsedRequest(requestBody), this));
    }

    /**
     * Only the keys below are sent. Body fields not listed here do not reach this call. Currency
     * and minClass are left out when empty. Departure and arrival keep the search to the changed
     * leg's route.
     */
    private Map<String, String> getParsedRequest(GetAvailableFlightRequestBody requestBody) {
        Map<String, String> requestParams = new HashMap<>();

        // Day is sent as its number, so a picked 5th becomes "5".
        requestParams.put("day", String.valueOf(requestBody.getDay()));
        requestParams.put("month", requestBody.getMonth());
        requestParams.put("departure", requestBody.getDeparture());
        requestParams.put("arrival", requestBody.getArrival());
        requestParams.put("tripType", requestBody.getType());
        requestParams.put("adult", String.valueOf(requestBody.getAdult()));
        requestParams.put("child", String.valueOf(requestBody.getChild()));
        requestParams.put("infant", String.valueOf(requestBody.getInfant()));
        if (!TextUtils.isEmpty(requestBody.getCurrency()))
            requestParams.put("preferredCurrency", requestBody.getCurrency());
        if (!TextUtils.isEmpty(requestBody.getMinClass()))
            requestParams.put("minClass", requestBody.getMinClass());

        return requestParams;
    }

    @Override
    public void onRequestSuccess(GetFlightResponse baseResponse) {
        if (changeFlightView == null) return;
        // A response with a success status but no data is treated as a failure, which also hides
        // the progress dialog.
        if (baseResponse == null)
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
        else {
            changeFlightView.showProgress(false);
            // An empty flight list shows the no-result dialog and keeps the user on this screen;
            // otherwise the result screen opens.
            if (baseResponse.getFlights().isEmpty()) {
                changeFlightView.showNoResultDialog();
            } else {
                changeFlightView.navigateToFlightResult(baseResponse);
            }
        }
    }

    @Override
    public void onRequestFailed(String errorMessage) {
        if (changeFlightView == null) return;
        // Progress is hidden before the error dialog opens, so the two are never shown together.
        changeFlightView.showProgress(false);
        changeFlightView.showErrorDialog(errorMessage);
    }

}
