/*
 * Drives the seat-selection screen: it fetches a flight's seat map, turns it into a
 * SeatArrangement through FlightDetailsUtils and hands it to the view, and it books one chosen
 * seat for one traveler. Each request is started on the interactor with this presenter as
 * listener, so results come back through onRequestSuccess, onSelectSeatRequestSuccess or
 * onRequestFailed. The subscription each request returns is kept in one CompositeDisposable that
 * onDestroy disposes, and onDestroy also clears the view. The callbacks check for a null view, so
 * results arriving after teardown are dropped. Seat-map failures report with dismiss true, and
 * seat-selection failures with dismiss false.
 */
package com.belviza.app.airpeace.features.seatselection;

import com.belviza.app.airpeace.model.app.SeatArrangement;
import com.belviza.app.airpeace.model.request.SeatMapRequestBody;
import com.belviza.app.airpeace.model.request.addseat.AddSeatRequestBody;
import com.belviza.app.airpeace.model.request.addseat.AncillaryRequest;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirItinerary;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.createbooking.BookOriginDestination;
import com.belviza.app.airpeace.model.response.createbooking.BookOriginDestinationOptions;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.model.response.seatmap.AirSeatMapResponse;
import com.belviza.app.airpeace.model.response.seatmap.Seat;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SeatSelectionPresenter implements
        SeatSelectionInteractor.OnRequestFinishedListener {


    /**
     * Collects the subscriptions of requests in flight so that onDestroy can cancel all of them
     * with one call.
     */
    private final CompositeDisposable disposable;
    /**
     * Not final because onDestroy sets it to null; each callback tests it before touching the UI.
     */
    private SeatSelectionView view;
    private final SeatSelectionInteractor interactor;


    SeatSelectionPresenter(SeatSelectionView view, SeatSelectionInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Call this when the screen goes away. Once the view is null, callbacks that still arrive
     * return at once.
     */
    void onDestroy() {
        view = null;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Sends the segment's FlightSegment together with the booking reference. Progress stays
     * visible until onRequestSuccess or onRequestFailed hides it.
     */
    public void doFetchFlightSeats(BookingReferenceId reference, Segment value) {
        FlightSegment segment = value.getFlightSegment();
        SeatMapRequestBody requestBody = new SeatMapRequestBody();
        requestBody.setBookingReferenceID(reference);
        requestBody.setFlightSegment(segment);
        view.showProgress(true);

        disposable.add(interactor.getSeatMap(requestBody, this));
    }

    /**
     * Nests the single seat into the add-seat body as one-element lists: the segment goes in
     * options, then an origin-destination, then an itinerary. The ticket's traveler, the booking
     * reference and one ancillary request are each wrapped the same way. The answer arrives in
     * onSelectSeatRequestSuccess.
     */
    void doSelectSeat(Segment segment, BookingReferenceId reference, Ticket ticket, Seat seat) {
        if (view == null) {
            return;
        }

        AncillaryRequest ancillaryRequest = new AncillaryRequest();
        // The seat number is the only seat data sent, carried as the ancillary request's
        // explanation text.
        ancillaryRequest.setSsrExplanation(seat.getSeatNumber());
        List<AncillaryRequest> ancillaryRequestList = new ArrayList<>();
        ancillaryRequestList.add(ancillaryRequest);

        List<Segment> segmentList = new ArrayList<>();
        segmentList.add(segment);

        BookOriginDestinationOptions bookOriginDestinationOptions = new BookOriginDestinationOptions();
        bookOriginDestinationOptions.setBookFlightSegmentList(segmentList);
        List<BookOriginDestinationOptions> options = new ArrayList<>();
        options.add(bookOriginDestinationOptions);

        BookOriginDestination bookOriginDestination = new BookOriginDestination();
        bookOriginDestination.setBookOriginDestinationOptionList(options);
        AirItinerary airItinerary = new AirItinerary();
        airItinerary.setAdviceCodeSegmentExist(false);
        airItinerary.setBookOriginDestination(bookOriginDestination);

        List<AirTraveler> airTraveler = new ArrayList<>();
        airTraveler.add(ticket.getAirTraveler());

        List<BookingReferenceId> bookingReferences = new ArrayList<>();
        bookingReferences.add(reference);

        AddSeatRequestBody requestBody = new AddSeatRequestBody();
        requestBody.setAirTravelerList(airTraveler);
        requestBody.setAirItinerary(airItinerary);
        requestBody.setBookingReferenceIdList(bookingReferences);
        requestBody.setAncillaryRequestList(ancillaryRequestList);
        view.showProgress(true);

        disposable.add(interactor.selectSeat(requestBody, this));
    }

    /**
     * A missing response, seat map, airplane or arrangement each ends in an error with dismiss
     * true, and onRequestFailed then hides the progress.
     */
    @Override
    public void onRequestSuccess(AirSeatMapResponse data) {
        if (view == null) {
            return;
        }
        if (data == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.", true);
            return;
        }

        if (data.getSeatMapResponse() == null) {
            onRequestFailed("No seats available for this flight", true);
            return;
        }
        if (data.getSeatMapResponse().getAirplane() == null) {
            onRequestFailed("No seats available for this flight", true);
            return;
        }

        SeatArrangement seatArrangement = FlightDetailsUtils.processFlightSeatData(data.getSeatMapResponse().getAirplane());

        if (seatArrangement == null) {
            onRequestFailed("No seats available for this flight", true);
            return;
        }
        // The arrangement from FlightDetailsUtils does not carry the airplane's part list, so it
        // is attached here before the view receives it.
        seatArrangement.setPartList(data.getSeatMapResponse().getAirplane().getPartList());
        view.doProcessSeatData(seatArrangement);
        view.showProgress(false);
    }

    @Override
    public void onSelectSeatRequestSuccess(AirBookingResponse data) {
        if (view == null) {
            return;
        }
        if (data == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.", false);
            return;
        }
        // Only the first booking of the response is passed on to the view.
        AirBooking airBooking = data.getAirBookingList().get(0);

        if (airBooking == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.", false);
            return;
        }
        view.showProgress(false);
        view.doProcessSeatSelected(airBooking);
    }

    @Override
    public void onRequestFailed(String errorMsg, boolean dismiss) {
        if (view != null) {
            view.showProgress(false);
            view.showErrorDialog(errorMsg, dismiss);
        }
    }
}
