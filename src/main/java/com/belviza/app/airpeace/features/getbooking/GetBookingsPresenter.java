/*
 * Drives the get-booking screen: it starts a request through the interactor and then vets the
 * result before showing it. Success needs a non-null response, a non-null first booking, at least
 * one traveller, a traveller matching the stored surname, and at least one segment. Any failed
 * check goes through onRequestFailed, which hides progress and shows an error. onDestroy nulls the
 * view, so every callback after that does nothing.
 */
package com.belviza.app.airpeace.features.getbooking;

import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class GetBookingsPresenter implements GetBookingsInteractor.OnRequestFinishedListener {

    private GetBookingsView view;
    private final GetBookingsInteractor interactor;
    private final CompositeDisposable disposable;
    /**
     * Kept from the request so onRequestSuccess can match it against the booking's travellers.
     */
    private String surname;

    public GetBookingsPresenter(GetBookingsView view, GetBookingsInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.disposable = new CompositeDisposable();
    }

    public void onDestroy() {
        view = null;
        // Disposing cancels any in-flight request, so its listener callbacks never fire.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void processGetUserBooking(String bookingRef, String surname) {
        this.surname = surname;
        // Progress is turned off on both outcomes: in onRequestFailed, or just before the booking
        // is shown.
        view.showProgress(true);
        disposable.add(interactor.getUserBooking(bookingRef, surname, this));
    }

    @Override
    public void onRequestSuccess(AirBookingResponse airBookingResponse) {
        if (view == null) return;
        if (airBookingResponse == null) {
            onRequestFailed("Invalid details. Check your details and try again");
        } else {
            // Only the first booking in the returned list is considered.
            AirBooking airBooking = airBookingResponse.getAirBookingList().get(0);
            if (airBooking == null) {
                onRequestFailed("Something went wrong! Error processing request.");
            } else {
                List<AirTraveler> airTravelerList = FlightDetailsUtils.getTravellers(airBooking);
                if (airTravelerList == null) {
                    onRequestFailed("Something went wrong! No passengers found for this booking.");
                } else if (airTravelerList.isEmpty()) {
                    onRequestFailed("Something went wrong! No passengers found for this booking.");
                } else {
                    // A surname that matches no traveller fails with a generic message that
                    // doesn't say which input was wrong.
                    if (FlightDetailsUtils.isTravellerExist(airTravelerList, surname)) {
                        List<Segment> segmentList = FlightDetailsUtils.getAllBookingSegments(airBooking);
                        if (segmentList == null || segmentList.isEmpty()) {
                            onRequestFailed("No itinerary found for this booking.");
                        } else {
                            // Progress is hidden before the view navigates away.
                            view.showProgress(false);
                            view.showUsersBookingView(airBooking);
                        }
                    } else {
                        onRequestFailed("Invalid booking credentials");
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFailed(String error) {
        if (view != null) {
            view.showProgress(false);
            view.showErrorDialog(error);
        }
    }
}
