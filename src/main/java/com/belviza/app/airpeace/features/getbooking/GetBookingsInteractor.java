/*
 * Fetches a booking by reference and last name from the remote repository and reports the outcome
 * through a listener. The work runs on the io scheduler, and results arrive on the Android main
 * thread, so listener methods may touch views.
 */
package com.belviza.app.airpeace.features.getbooking;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class GetBookingsInteractor {

    interface OnRequestFinishedListener {
        void onRequestSuccess(AirBookingResponse airBookingResponse);
        void onRequestFailed(String error);
    }

    /**
     * The returned Disposable is the caller's handle to cancel the request; once it is disposed,
     * neither listener method is called.
     */
    Disposable getUserBooking(String bookingRef, String lastName, OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository()
                .getBooking(bookingRef, lastName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null) {
                        listener.onRequestFailed("Invalid details. Check your details and try again");
                    } else {
                        // Only the inner response is passed on, and it may be null; the presenter
                        // treats null as invalid details.
                        listener.onRequestSuccess(response.getAirBookingResponse());
                    }
                }, throwable -> {
                    // Errors become a readable message via ServerUtils and are also logged with
                    // the throwable.
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "getUserBooking: %s", throwable.getMessage());
                });
    }
}
