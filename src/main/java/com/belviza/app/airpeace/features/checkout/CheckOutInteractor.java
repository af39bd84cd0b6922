/*
 * Runs the checkout network calls through the remote repository, doing the work on the I/O
 * scheduler and delivering results on the Android main thread. Each outcome goes to a listener,
 * and each failure carries a tag (complete booking or initialise payment), so the receiver can
 * tell which request failed. The request methods return their Disposable, which the caller must
 * keep in order to cancel a request that is still pending. Flight-topic registration is separate
 * and returns nothing.
 */
package com.belviza.app.airpeace.features.checkout;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.InitialisePaymentRequestBody;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.model.response.transaction.ReferenceResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class CheckOutInteractor {
    /**
     * Any server error becomes a readable message via ServerUtils and is logged. A null response
     * reports a fixed message with the same complete-booking tag.
     */
    Disposable doCompleteBooking(InitialisePaymentRequestBody requestBody, final OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository().completeBooking(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (response == null) {
                                listener.onRequestFailed("Unable to complete request", CheckOutPresenter.COMPLETE_BOOKING_PROCESS);
                                return;
                            }

                            // Only the inner booking response is passed on, and it may itself be
                            // null, so the listener must check it.
                            listener.onRequestSuccess(response.getAirBookingResponse());
                        },
                        error -> {
                            listener.onRequestFailed(ServerUtils.getServerErrorMessage(error), CheckOutPresenter.COMPLETE_BOOKING_PROCESS);
                            Timber.e(error, "doCompleteBooking: %s", error.getMessage());
                        }
                );
    }

    Disposable doInitialisePayment(InitialisePaymentRequestBody requestBody, final OnRequestFinishedListener listener) {
        // Same threading and failure handling as the booking call, but failures are tagged as
        // initialise-payment and success passes on the whole reference response.
        return Injector.provideRemoteAppRepository().initialisePayment(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (response == null) {
                                listener.onRequestFailed("Unable to complete request", CheckOutPresenter.INITIALISE_PAYMENT_PROCESS);
                                return;
                            }

                            listener.onReferenceRequestSuccess(response);
                        },
                        error -> {
                            listener.onRequestFailed(ServerUtils.getServerErrorMessage(error), CheckOutPresenter.INITIALISE_PAYMENT_PROCESS);
                            Timber.e(error, "doFetchTransactionReference: %s", error.getMessage());
                        }
                );
    }

    void doFirebaseTopicRegistration(String topic) {
        // Fire and forget: the task returned by subscribeToTopic is not observed, so a failed
        // subscription goes unreported.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    /**
     * Either request reports failure through the one method with a tag, rather than through a
     * separate method for each request.
     */
    interface OnRequestFinishedListener {

        void onRequestSuccess(AirBookingResponse data);

        void onReferenceRequestSuccess(ReferenceResponse data);

        void onRequestFailed(String message, int requestType);
    }
}
