/*
 * Requests the ticketed version of a booking from the remote repository on the IO scheduler and
 * reports back on the main thread through OnRequestFinishedListener. The returned Disposable is
 * the caller's handle for cancelling the request.
 */
package com.belviza.app.airpeace.features.bookings;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.BookingRequestBody;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class BookingsInteractor {

    Disposable getTicketedBooking(BookingRequestBody bookingRequestBody, OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository().getTicketedBooking(bookingRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null response is reported as a failure; otherwise only the inner response
                    // object is passed on.
                    if (response == null) {
                        listener.onRequestFailed("Unable to complete request");
                    } else {
                        listener.onBookingRequestSuccess(response.getResponse());
                    }
                }, throwable -> {
                    // The listener gets a message from ServerUtils, while the full error is
                    // logged.
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "getTicketedBooking: %s", throwable.getMessage());
                });
    }


    interface OnRequestFinishedListener {
        void onRequestFailed(String message);

        void onBookingRequestSuccess(AirBookingResponse responseData);
    }
}
