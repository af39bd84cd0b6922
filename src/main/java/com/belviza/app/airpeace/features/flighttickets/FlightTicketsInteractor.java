/*
 * Runs the remote calls this screen's flow uses: checking passenger check-in availability, loading
 * check-in seats, checking a passenger in, reloading a booking, and fetching a boarding pass. Each
 * method gets the repository from Injector, runs the request on RxJava's io scheduler, and
 * delivers the result on the Android main thread to one OnRequestFinishedListener. A null response
 * becomes the failure message "Unable to complete request.", and an error becomes a message built
 * by ServerUtils and is also logged through Timber. Each method returns its Disposable, so the
 * caller can cancel the request.
 */
package com.belviza.app.airpeace.features.flighttickets;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.CheckInSeatBody;
import com.belviza.app.airpeace.model.request.PassengerAvailableBody;
import com.belviza.app.airpeace.model.request.checkin.CheckInRequestBody;
import com.belviza.app.airpeace.model.response.boardingpass.AirBoardingCardResponse;
import com.belviza.app.airpeace.model.response.checinseat.AirExpectedSeatsForCheckinResponse;
import com.belviza.app.airpeace.model.response.checkin.AirCheckInResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.model.response.passengeravailable.PassengersForCheckinResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class FlightTicketsInteractor {

    /**
     * Gives each request type its own success callback, while all of them share one failure
     * callback.
     */
    interface OnRequestFinishedListener {
        void onRequestFailed(String message);

        void onBookingRequestSuccess(AirBookingResponse airBookingResponse);

        void onPassengerCheckInRequestSuccess(PassengersForCheckinResponse airCheckInResponse);

        void onCheckInSeatSuccess(AirExpectedSeatsForCheckinResponse checkInSeatResponse);

        void onCheckInRequestSuccess(AirCheckInResponse checkInResponse);

        void onBoardingPassSuccess(AirBoardingCardResponse airBoardingCardResponse);
    }

    /**
     * On success, passes on the inner check-in response, not the wrapper object.
     */
    Disposable isPassengerCheckInAvailable(PassengerAvailableBody body, final OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository()
                .isPassengerCheckInAvailable(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Null responses are reported as failures rather than passed on.
                    if (response == null) {
                        listener.onRequestFailed("Unable to complete request.");
                    } else {
                        listener.onPassengerCheckInRequestSuccess(response.getCheckInResponse());
                    }
                }, throwable -> {
                    // The listener is notified before the error is logged.
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "isPassengerCheckInAvailable: %s", throwable.getMessage());
                });
    }

    /**
     * On success, passes on the inner seat response, not the wrapper object.
     */
    Disposable getCheckInSeat(CheckInSeatBody body, final OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository()
                .getCheckInSeat(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null) {
                        listener.onRequestFailed("Unable to complete request.");
                    } else {
                        listener.onCheckInSeatSuccess(response.getResponse());
                    }
                }, throwable -> {
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "getCheckInSeat: %s", throwable.getMessage());
                });
    }

    /**
     * On success, passes on the inner check-in result, not the wrapper object.
     */
    Disposable checkInPassenger(CheckInRequestBody body, final OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository()
                .checkInPassenger(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null) {
                        listener.onRequestFailed("Unable to complete request.");
                    } else {
                        listener.onCheckInRequestSuccess(response.getCheckInResponse());
                    }
                }, throwable -> {
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "checkInPassenger: %s", throwable.getMessage());
                });
    }

    /**
     * Reloads a booking by reference id and surname, and on success passes on the inner booking
     * response.
     */
    Disposable getBooking(String referenceId, String surname, final OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository()
                .getBooking(referenceId, surname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null) {
                        listener.onRequestFailed("Unable to complete request.");
                    } else {
                        listener.onBookingRequestSuccess(response.getAirBookingResponse());
                    }
                }, throwable -> {
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "getUserBooking: %s", throwable.getMessage());
                });
    }

    /**
     * Takes the same CheckInSeatBody type as getCheckInSeat, and on success passes on the inner
     * boarding card response.
     */
    Disposable getBoardingPass(CheckInSeatBody body, final OnRequestFinishedListener listener) {
        return Injector.provideRemoteAppRepository()
                .getBoardingPass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null) {
                        listener.onRequestFailed("Unable to complete request.");
                    } else {
                        listener.onBoardingPassSuccess(response.getResponse());
                    }
                }, throwable -> {
                    listener.onRequestFailed(ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "getBoardingPass: %s", throwable.getMessage());
                });
    }
}
