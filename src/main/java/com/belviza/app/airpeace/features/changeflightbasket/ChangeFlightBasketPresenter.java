/*
 * Connects a change-flight basket screen to an interactor that runs two requests: one prices a
 * flight change and one carries out the change. Each returned Disposable goes into a single
 * CompositeDisposable, and the interactor calls back into this class, which passes results on to
 * the view. Every entry point and callback returns early when the view is null. Because destroy
 * nulls the view, results that arrive after teardown are dropped. Progress is shown before each
 * request starts and hidden in every callback that reaches the view.
 */
package com.belviza.app.airpeace.features.changeflightbasket;

import com.belviza.app.airpeace.model.request.ChangeFlightRequestBody;
import com.belviza.app.airpeace.model.response.FlightPriceResponse;

import io.reactivex.disposables.CompositeDisposable;

class ChangeFlightBasketPresenter implements ChangeFlightBasketInteractor.OnRequestFinishedListener {
    private ChangeFlightBasketView changeFlightBasketView;
    private final ChangeFlightBasketInteractor changeFlightBasketInteractor;
    private final CompositeDisposable disposable;

    ChangeFlightBasketPresenter(ChangeFlightBasketView flightBasketView, ChangeFlightBasketInteractor changeFlightBasketInteractor) {
        this.changeFlightBasketView = flightBasketView;
        this.changeFlightBasketInteractor = changeFlightBasketInteractor;
        disposable = new CompositeDisposable();
    }

    /**
     * Nulls the view and disposes all tracked subscriptions, so pending requests stop delivering.
     * RxJava disposes anything added to a CompositeDisposable after it is disposed.
     */
    void destroy() {
        this.changeFlightBasketView = null;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    void doFetchPriceFlightChange(String currency, ChangeFlightRequestBody requestBody) {
        if (changeFlightBasketView == null) {
            return;
        }
        // A missing body goes through the failure path, so the view gets an error dialog and
        // progress hidden instead of a request.
        if (requestBody == null) {
            onRequestFailed("Something went wrong! Error processing request.");
            return;
        }
        changeFlightBasketView.showProgress(true);
        disposable.add(changeFlightBasketInteractor
                .getChangeFlightPrice(currency, requestBody, this));
    }

    void doChangeFlight(ChangeFlightRequestBody requestBody) {
        if (changeFlightBasketView == null) {
            return;
        }
        changeFlightBasketView.showProgress(true);
        // The currency is read from the body itself, so requestBody must be non-null here.
        disposable.add(changeFlightBasketInteractor
                .doChangeFlight(requestBody.getCurrency(), requestBody, this));
    }

    @Override
    public void onRequestSuccess(FlightPriceResponse response) {
        if (changeFlightBasketView == null) {
            return;
        }
        // A null price result is turned into a failure, which hides progress and shows the
        // message.
        if (response == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }
        changeFlightBasketView.showProgress(false);
        changeFlightBasketView.doShowPriceBasket(response);
    }

    @Override
    public void onChangeFlightRequestSuccess(String response) {
        if (changeFlightBasketView == null) {
            return;
        }
        changeFlightBasketView.showProgress(false);
        changeFlightBasketView.showFlightChangedDialog();
    }

    @Override
    public void onRequestFailed(String reason) {
        if (changeFlightBasketView == null) {
            return;
        }
        changeFlightBasketView.showProgress(false);
        changeFlightBasketView.showErrorDialog(reason);
    }
}
