/*
 * Drives the checkout screen: it shows progress, starts payment-initialise, booking-complete or
 * flight-change requests, and turns their results into view calls. Pending requests are collected
 * in one CompositeDisposable, which destroy cancels. It also nulls the view, so any callback that
 * arrives later returns early. A counter of remaining completion attempts starts at 3 and drops on
 * each failed booking completion, even after destroy. A completed booking is first registered for
 * per-flight push topics and saved, and only then shown to the user.
 */
package com.belviza.app.airpeace.features.checkout;

import com.belviza.app.airpeace.features.changeflightbasket.ChangeFlightBasketInteractor;
import com.belviza.app.airpeace.model.request.ChangeFlightRequestBody;
import com.belviza.app.airpeace.model.request.InitialisePaymentRequestBody;
import com.belviza.app.airpeace.model.response.FlightPriceResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.model.response.transaction.ReferenceResponse;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

class CheckOutPresenter implements CheckOutInteractor.OnRequestFinishedListener {
    /**
     * Tags passed through onRequestFailed to the view's error dialog, so it can tell which step
     * failed.
     */
    static final int INITIALISE_PAYMENT_PROCESS = 1;
    static final int COMPLETE_BOOKING_PROCESS = 0;
    private final CheckOutInteractor checkOutInteractor;
    private final CompositeDisposable disposable;
    /**
     * Decremented only for complete-booking failures and never reset here, so it can go below
     * zero. For example, three failures take it from 3 to 0.
     */
    private int noOfTrials;
    private CheckOutView checkOutView;

    CheckOutPresenter(CheckOutView checkOutView, CheckOutInteractor checkOutInteractor) {
        this.checkOutView = checkOutView;
        this.checkOutInteractor = checkOutInteractor;
        this.disposable = new CompositeDisposable();
        noOfTrials = 3;
    }

    private void doRegisterTopic(String topic) {
        checkOutInteractor.doFirebaseTopicRegistration(topic);
    }

    void doRegisterUserForTopics(AirBooking airBooking) {
        // Each topic has the form "flightNo-departureDateTime". For example, flight number "X1"
        // and departure "T" give "X1-T". A null segment list means that no topics are registered.
        List<Segment> segments = FlightDetailsUtils.getAllBookingSegments(airBooking);
        if (segments == null) return;

        for (Segment segment : segments) {
            FlightSegment flightSegment = segment.getFlightSegment();
            String flightNo = FlightDetailsUtils.getFlightNoFromFlightSegment(flightSegment);
            String flightDateTime = flightSegment.getDepartureDateTime();
            String topic = String.format("%s-%s", flightNo, flightDateTime);
            doRegisterTopic(topic);
        }
    }

    void destroy() {
        // The view is cleared first, so that callbacks already posted to the main thread hit the
        // null checks instead of touching a destroyed screen.
        checkOutView = null;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    void doInitialisePayment(InitialisePaymentRequestBody requestBody) {
        // Once the presenter has been destroyed, no request is started, so no progress is shown.
        if (checkOutView == null) return;

        checkOutView.showProgress(true);
        disposable.add(
                checkOutInteractor.doInitialisePayment(requestBody, this)
        );
    }

    void doCompleteBooking(InitialisePaymentRequestBody requestBody) {
        if (checkOutView == null) return;

        checkOutView.showProgress(true);
        disposable.add(checkOutInteractor.doCompleteBooking(requestBody, this));
    }

    /**
     * Moves the booking onto its new flights once their fare difference is paid, with the call
     * that the change basket makes when nothing is owed.
     */
    void doChangeFlight(ChangeFlightRequestBody requestBody) {
        // Adding to the disposable after destroy would dispose the new request at once. The null
        // check avoids starting it at all.
        if (checkOutView == null) return;

        checkOutView.showProgress(true);
        // Uses a separately created change-flight interactor with this presenter's disposable, so
        // destroy cancels this request too.
        disposable.add(new ChangeFlightBasketInteractor().doChangeFlight(requestBody.getCurrency(), requestBody,
                new ChangeFlightBasketInteractor.OnRequestFinishedListener() {
                    @Override
                    public void onRequestSuccess(FlightPriceResponse basketResponse) {
                    }

                    @Override
                    public void onChangeFlightRequestSuccess(String data) {
                        // The view may have been cleared by the time the change-flight result
                        // arrives.
                        if (checkOutView == null) return;
                        checkOutView.showProgress(false);
                        checkOutView.showFlightChangedDialog();
                    }

                    @Override
                    public void onRequestFailed(String message) {
                        // Reported with the initialise-payment tag, so a failed flight change
                        // never reduces the remaining booking attempts.
                        CheckOutPresenter.this.onRequestFailed(message, INITIALISE_PAYMENT_PROCESS);
                    }
                }));
    }

    @Override
    public void onRequestSuccess(AirBookingResponse airBooking) {
        if (checkOutView == null) return;

        // A missing inner booking response is treated as a failed completion and reduces the
        // remaining attempts.
        if (airBooking == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.", COMPLETE_BOOKING_PROCESS);
            return;
        }

        List<AirBooking> airBookingList = airBooking.getAirBookingList();
        // Only the first booking in the list is used. Any further entries are ignored.
        AirBooking momentus = airBookingList.get(0);
        if (momentus == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.", COMPLETE_BOOKING_PROCESS);
            return;
        }

        // Topics are registered and the trip is saved before the progress is hidden and the
        // completed booking is shown.
        doRegisterUserForTopics(momentus);
        checkOutView.doSaveUserTrip(momentus);
        checkOutView.showProgress(false);
        checkOutView.processCompleteBooking(momentus);
    }

    @Override
    public void onReferenceRequestSuccess(ReferenceResponse referenceData) {
        if (checkOutView == null) return;

        if (referenceData == null) {
            onRequestFailed("Something went wrong! Could not process transaction at the moment.", INITIALISE_PAYMENT_PROCESS);
            return;
        }

        checkOutView.showProgress(false);
        checkOutView.processPaymentReference(referenceData);
    }

    @Override
    public void onRequestFailed(String message, int requestType) {
        // The decrement comes before the view check, so a failure that arrives after destroy still
        // uses up an attempt.
        if (COMPLETE_BOOKING_PROCESS == requestType) {
            noOfTrials--;
        }

        if (checkOutView == null) return;

        checkOutView.showProgress(false);
        checkOutView.showErrorDialog(message, requestType);
    }

    /**
     * Returns the attempts left. After three failed completions it returns 0, and after more it
     * returns a negative value.
     */
    int getNoOfTrials() {
        return noOfTrials;
    }
}
