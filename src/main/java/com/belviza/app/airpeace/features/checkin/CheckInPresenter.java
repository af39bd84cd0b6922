/*
 * Coordinates the check-in screen's requests between CheckInView and CheckInInteractor.
 * checkFlightsCheckIn starts one availability request per segment, each carrying every passenger
 * name, and marks that segment's row as loading. Results return by position. getTicketedBooking
 * builds a request with the session currency, shows progress and, on success, hands the first
 * booking to the view. Every subscription goes into one CompositeDisposable. onDestroy disposes it
 * and nulls the view, so late callbacks are ignored. Position -1 separates the booking flow from
 * row callbacks.
 */
package com.belviza.app.airpeace.features.checkin;

import com.belviza.app.airpeace.model.request.BookingRequestBody;
import com.belviza.app.airpeace.model.request.CheckInAvailableBody;
import com.belviza.app.airpeace.model.response.checkinavailable.AirAvailFlightsForCheckInResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.createbooking.PersonName;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class CheckInPresenter implements CheckInInteractor.OnRequestFinishedListener {
    private CheckInView view;
    private final CheckInInteractor interactor;
    private final CompositeDisposable disposable;

    CheckInPresenter(CheckInView view, CheckInInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        disposable = new CompositeDisposable();
    }

    void onDestroy() {
        this.view = null;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    void checkFlightsCheckIn(BookingReferenceId bookingReference, List<AirTraveler> travellers,
                             List<Segment> segments) {
        // The names list is built once and shared across all segment requests. With 2 travellers
        // and 3 segments, three requests go out for positions 0, 1 and 2, each listing the same 2
        // names.
        List<PersonName> personNames = new ArrayList<>();
        for (AirTraveler passenger : travellers) {
            personNames.add(passenger.getPersonName());
        }
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            final CheckInAvailableBody request = new CheckInAvailableBody();
            request.setBookingReferenceId(bookingReference);
            request.setPassengerList(personNames);
            request.setFlightSegment(segment.getFlightSegment());
            // The loop index is the segment's position, which is the adapter row that later
            // callbacks update.
            int position = i;
            view.isLoadingCheckIn(position, true);
            disposable.add(interactor.doCheckFlightCheckIn(position, request,
                    CheckInPresenter.this));
        }
    }

    void getTicketedBooking(BookingReferenceId bookingReference) {
        BookingRequestBody request = new BookingRequestBody();
        request.setBookingReferenceId(bookingReference);
        Currency currency = SessionManager.getSelectedCurrency();
        // With no selected currency, the preferred currency is left unset in the request.
        if (currency != null) {
            request.setPreferredCurrency(currency.getCode());
        }
        view.showProgress(true);
        disposable.add(interactor.getTicketedBooking(request, CheckInPresenter.this));
    }

    @Override
    public void onRequestSuccess(int position, AirAvailFlightsForCheckInResponse response) {
        if (view == null) {
            return;
        }
        // A null inner response goes through the failure path, which stops the row spinner without
        // marking it checked in.
        if (response == null) {
            onRequestFailed(position, "Unable to connect to the server at this moment, Please try again.");
            return;
        }
        // Apart from the null check, the response content is not read: any non-null result marks
        // the row checked in.
        view.isLoadingCheckIn(position, false);
        view.setCheckInStatus(position);
    }

    @Override
    public void onBookingRequestSuccess(AirBookingResponse response) {
        if (view == null) {
            return;
        }
        if (response == null) {
            onRequestFailed(-1, "Unable to connect to the server at this moment, Please try again.");
            return;
        }
        // Only the first booking in the list is shown.
        final AirBooking data = response.getAirBookingList().get(0);
        if (data == null) {
            onRequestFailed(-1, "Unable to connect to the server at this moment, Please try again.");
            return;
        }
        view.showProgress(false);
        view.doShowPriceBasket(data);
    }

    @Override
    public void onRequestFailed(int position, String reason) {
        if (view == null) {
            return;
        }
        // -1 marks the ticketed booking request rather than a segment check-in
        if (position == -1) {
            view.showProgress(false);
            view.showErrorDialog(reason);
            return;
        }
        // Row failures only stop that row's spinner; no message is shown and the row stays
        // unchecked.
        view.isLoadingCheckIn(position, false);
    }
}
