/*
 * Runs two remote calls on the repository from Injector. Each subscribes on the io scheduler and
 * delivers on the Android main thread. Outcomes go to a listener, and the returned Disposable lets
 * the caller cancel. The check-in call echoes the caller's segment position back so results reach
 * the right row. The ticketed booking call reports with -1 because it belongs to no row. Errors
 * become a readable message through ServerUtils and are logged.
 */
package com.belviza.app.airpeace.features.checkin;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.BookingRequestBody;
import com.belviza.app.airpeace.model.request.CheckInAvailableBody;
import com.belviza.app.airpeace.model.response.checkinavailable.AirAvailFlightsForCheckInResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class CheckInInteractor {

    /**
     * position is the segment index for check-in results and -1 for the ticketed booking request.
     */
    interface OnRequestFinishedListener {
        void onRequestSuccess(int position, AirAvailFlightsForCheckInResponse response);

        void onBookingRequestSuccess(AirBookingResponse response);

        void onRequestFailed(int position, String reason);
    }
    /**
     * position is not sent to the server; it is only handed back in each callback.
     */
    Disposable doCheckFlightCheckIn(int position, CheckInAvailableBody request,
                                    final OnRequestFinishedListener onClickListener) {
        return Injector.provideRemoteAppRepository()
                .isCheckInAvailable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null outer response is reported as a failure for the same position.
                    if (response == null) {
                        onClickListener.onRequestFailed(position,
                                "Unable to complete request");
                        return;
                    }
                    // Only the inner check-in response is passed on; the presenter treats a null
                    // inner value as a failure.
                    onClickListener.onRequestSuccess(position, response
                            .getCheckInResponse());
                }, throwable -> {
                    onClickListener.onRequestFailed(position,
                            ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "doCheckFlightCheckIn: %s",
                            throwable.getMessage());
                });
    }


    /**
     * Fetches the booking for the pay-now flow; both outcomes report through the listener, with -1
     * on failure.
     */
    Disposable getTicketedBooking(BookingRequestBody pendingPaymentRequest,
                                  final OnRequestFinishedListener onClickListener) {
        return Injector.provideRemoteAppRepository()
                .getTicketedBooking(pendingPaymentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null) {
                        // -1 makes the presenter show an error dialog rather than update a row.
                        onClickListener.onRequestFailed(-1,
                                "Unable to complete request");
                        return;
                    }
                    // The inner booking response may be null; the presenter checks it.
                    onClickListener.onBookingRequestSuccess(response.getResponse());
                }, throwable -> {
                    onClickListener.onRequestFailed(-1,
                            ServerUtils.getServerErrorMessage(throwable));
                    Timber.e(throwable, "getTicketedBooking: %s",
                            throwable.getMessage());
                });
    }
}
