/*
 * Drives the flight basket screen. doCreateBooking sends the booking through the interactor, and
 * on success the view shows the first returned booking; if the session is set to redeem air miles,
 * the presenter then fetches the member's miles balance for the view to check. Every request's
 * Disposable goes into one CompositeDisposable so that destroy can cancel them together. destroy
 * also clears view, and the callbacks check view before touching it.
 */
package com.belviza.app.airpeace.features.flightbasket;

import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.model.request.MilesRequestBody;
import com.belviza.app.airpeace.model.request.create.CreateBookingRequestBody;
import com.belviza.app.airpeace.model.request.ssr.SSRRequestBody;
import com.belviza.app.airpeace.model.response.AvailableMilesResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.utils.app.EncryptionUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

class FlightBasketPresenter implements FlightBasketInteractor.OnRequestFinishedListener {
    private final FlightBasketInteractor interactor;
    /**
     * Nulled by destroy; after that, callbacks return without effect.
     */
    private FlightBasketView view;
    private final CompositeDisposable disposable;

    FlightBasketPresenter(FlightBasketView view, FlightBasketInteractor interactor) {
        this.view = view;
        this.interactor = interactor;

        this.disposable = new CompositeDisposable();
    }

    /**
     * The composite stays disposed after this, and RxJava disposes at once anything added to it
     * later, so the presenter cannot be reused.
     */
    void destroy() {
        view = null;

        if (!this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    void doCreateBooking(CreateBookingRequestBody requestBody){
        if (view == null){
            return;
        }

        // A null body is reported as an ordinary failure, so the error dialog appears without any
        // request being sent.
        if(requestBody == null){
            onRequestFailed("Something went wrong! Error processing request.");
            return;
        }

        view.showProgress(true);
        disposable.add(interactor.doCreateBooking(requestBody,this));
    }

    /**
     * Unlike the other requests, this one neither checks view nor shows progress, and its result
     * goes only to the log.
     */
    void getAvailableSSR(SSRRequestBody ssrRequestBody){
        disposable.add(interactor.getAvailableSr(ssrRequestBody));
    }

    /**
     * Signs the request with the session's username and its stored password, decrypted.
     */
    void getAvailableMiles(){
        // Any exception from reading or decrypting the stored credentials, or from the calls after
        // that, becomes the generic miles failure.
        try {
            LoginRequestBody login = new LoginRequestBody(SessionManager.getPeaceAdvantageUsername(),
                    EncryptionUtils.decrypt(SessionManager.getPeaceAdvantagePassword()));
            view.showProgress(true);
            disposable.add(interactor.getAvailableMiles(new MilesRequestBody(login), this));
        } catch (Exception e) {
            onMilesRequestFailed("Unable to connect to the server at this moment, Please try again.");
        }
    }

    @Override
    public void onRequestSuccess(AirBookingResponse response) {
        if (view == null){
            return;
        }

        if (response == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Only the first booking in the list is shown, so the list must hold at least one entry.
        AirBooking booking = response.getAirBookingList().get(0);
        if (booking == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }
        // Progress is hidden here only once the booking is known to be usable; the failure paths
        // hide it through onRequestFailed.
        view.showProgress(false);
        view.doShowBasket(booking);
        // A search made to redeem air miles checks the member's balance against the basket.
        if (SessionManager.isRedeemAirMiles()) {
            getAvailableMiles();
        }
    }

    @Override
    public void onRequestFailed(String message) {
        if (view != null) {
            view.showProgress(false);
            view.showErrorDialog(message);
        }
    }

    @Override
    public void onMilesRequestSuccess(AvailableMilesResponse response) {
        if (view == null){
            return;
        }

        if (response== null ) {
            onMilesRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        view.showProgress(false);
        view.checkMilesBalance(response.getBalance());
    }

    @Override
    public void onMilesRequestFailed(String message) {
        if (view == null){
            return;
        }

        view.showProgress(false);
        // A message containing this text opens the email verification dialog instead of the miles
        // error dialog; message must not be null.
        if(message.contains("request body is required.")){
            view.showEmailVerificationDialog();
        } else {
            view.showMilesErrorDialog(message);
        }
    }
}
