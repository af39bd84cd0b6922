/*
 * Drives the ticket screen's two server flows through an interactor, and receives each reply
 * through the listener callbacks it implements. The boarding pass flow is a single request, and
 * the first card it returns is shown. Check-in is a chain of requests: an availability check, then
 * a request for the expected seat (made only when the ticket holds no seat), then the check-in
 * itself, then a reload of the booking that feeds the success dialog. The booking, availability
 * body and eligible passenger are saved along the chain and shared between steps, so the private
 * steps rely on the public check-in call having run first. Progress is shown when a flow starts
 * and hidden on its final success or on any failure.
 */
package com.belviza.app.airpeace.features.flighttickets;

import android.text.TextUtils;

import com.belviza.app.airpeace.model.request.CheckInSeatBody;
import com.belviza.app.airpeace.model.request.PassengerAvailableBody;
import com.belviza.app.airpeace.model.request.checkin.CheckInRequestBody;
import com.belviza.app.airpeace.model.request.checkin.PassengerInfo;
import com.belviza.app.airpeace.model.request.checkin.PassengerItem;
import com.belviza.app.airpeace.model.request.checkin.SeatInfo;
import com.belviza.app.airpeace.model.response.boardingpass.AirBoardingCard;
import com.belviza.app.airpeace.model.response.boardingpass.AirBoardingCardResponse;
import com.belviza.app.airpeace.model.response.checinseat.AirExpectedSeatsForCheckinResponse;
import com.belviza.app.airpeace.model.response.checkin.AirCheckInResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.createbooking.PersonName;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.passengeravailable.PassengersForCheckinResponse;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.model.response.seatmap.Seat;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FlightTicketsPresenter implements FlightTicketsInteractor.OnRequestFinishedListener {

    private final FlightTicketsInteractor interactor;
    /**
     * Holds every pending request, so that disposing it in onDestroy cancels them all.
     */
    private final CompositeDisposable disposable;

    /**
     * Set to null in onDestroy; the callbacks touch it only after a null check.
     */
    private FlightTicketsView view;

    /**
     * State carried across the check-in chain: passengerInfo is the eligible passenger from the
     * availability check, body holds the segment, booking reference and optional seat for later
     * requests, and data is the booking reloaded at the end.
     */
    private PassengerInfo passengerInfo;
    private PassengerAvailableBody body;
    private AirBooking data;

    FlightTicketsPresenter(FlightTicketsView view, FlightTicketsInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        disposable = new CompositeDisposable();
    }

    /**
     * In RxJava, a disposed CompositeDisposable also disposes anything added to it later, so
     * requests started after this are cancelled at once.
     */
    void onDestroy() {
        view = null;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Builds a one-passenger request from the traveller's name and gender, with the booking
     * reference set on both the item and the body. The reply arrives in onBoardingPassSuccess, and
     * this flow stores nothing on the presenter.
     */
    void doGetBoardingPass(AirBooking data, Segment segment, Ticket ticket) {
        FlightSegment flightSegment = segment.getFlightSegment();
        BookingReferenceId bookingReference = FlightDetailsUtils.getBookingReference(data);
        AirTraveler airTraveler = ticket.getAirTraveler();

        PassengerItem item = new PassengerItem();
        item.setPassengerName(airTraveler.getPersonName());
        item.setGender(airTraveler.getGender());
        item.setBookingReferenceID(bookingReference);

        List<PassengerItem> list = new ArrayList<>();
        list.add(item);

        CheckInSeatBody body = new CheckInSeatBody();
        body.setFlightSegment(flightSegment);
        body.setBookingReferenceId(bookingReference);
        body.setPassengerList(list);

        view.showProgress(true);
        disposable.add(interactor.getBoardingPass(body, this));
    }

    /**
     * Starts check-in by saving the booking for the final reload and building the availability
     * body, which later steps reuse for its segment, booking reference and seat. The reply arrives
     * in onPassengerCheckInRequestSuccess.
     */
    void doCheckInPassenger(AirBooking data, Segment segment, Ticket ticket) {
        this.data = data;
        FlightSegment flightSegment = segment.getFlightSegment();
        String referenceID = segment.getReferenceID();
        AirTraveler airTraveler = ticket.getAirTraveler();

        List<PersonName> list = new ArrayList<>();
        list.add(airTraveler.getPersonName());

        body = new PassengerAvailableBody();
        body.setBookingReferenceId(FlightDetailsUtils.getBookingReference(data));
        body.setFlightSegment(flightSegment);
        body.setPassengerNameList(list);
        body.setAirTraveler(airTraveler);

        // If the ticket already holds a seat for this segment, checkIfSeatSelected skips the
        // expected-seat request; an empty result leaves the seat unset.
        String seatNumber = FlightDetailsUtils.getPassengerSeatNumber(ticket, referenceID);
        if (!TextUtils.isEmpty(seatNumber)) {
            body.setSeatNumber(seatNumber);
        }

        view.showProgress(true);
        disposable.add(interactor.isPassengerCheckInAvailable(body, this));
    }

    /**
     * Runs once passengerInfo is stored. In this method the local body is the new seat request,
     * while this.body is the saved availability body.
     */
    private void checkIfSeatSelected() {
        String seatNumber = body.getSeatNumber();

        if (TextUtils.isEmpty(seatNumber)) {
            List<PassengerItem> list = new ArrayList<>();
            list.add(passengerInfo.getPassenger());

            CheckInSeatBody body = new CheckInSeatBody();
            body.setFlightSegment(this.body.getFlightSegment());
            body.setBookingReferenceId(this.body.getBookingReferenceId());
            body.setPassengerList(list);

            // The server's expected seat comes back in onCheckInSeatSuccess, which then continues
            // to the same check-in step.
            disposable.add(interactor.getCheckInSeat(body, this));
        } else {
            Seat seat = new Seat();
            // The seat is built from its number alone; for 12A the row is 12.
            seat.setRowNumber(getRowNumber(seatNumber));
            seat.setSeatNumber(seatNumber);

            SeatInfo seatInfo = new SeatInfo();
            seatInfo.setSeat(seat);

            doCheckInPassenger(seatInfo);
        }
    }

    /**
     * Attaches the one chosen seat to the stored eligible passenger and sends check-in for the
     * saved segment. Both seat branches end here, and the reply arrives in
     * onCheckInRequestSuccess.
     */
    private void doCheckInPassenger(SeatInfo seatInfo) {
        List<SeatInfo> seatInfoList = new ArrayList<>();
        seatInfoList.add(seatInfo);

        passengerInfo.setSeatInfoList(seatInfoList);

        List<PassengerInfo> list = new ArrayList<>();
        list.add(passengerInfo);

        CheckInRequestBody body = new CheckInRequestBody();
        body.setFlightSegment(this.body.getFlightSegment());
        body.setPassengerInfoList(list);

        disposable.add(interactor.checkInPassenger(body, this));
    }

    /**
     * Fetches the booking again, using its first reference id and the first traveller's surname,
     * so the success dialog gets fresh data after check-in. With no travellers it returns without
     * making a request.
     */
    private void reloadAirBooking() {
        String bookingReferenceId = ((BookingReferenceId) data.getAirReservation().getBookingReferenceIdList().get(0)).getId();

        List<AirTraveler> travelers = FlightDetailsUtils.getTravellers(data);
        if (travelers == null || travelers.isEmpty()) {
            return;
        }

        AirTraveler airTraveler = travelers.get(0);
        String surname = airTraveler.getPersonName().getSurname();

        disposable.add(interactor.getBooking(bookingReferenceId, surname, this));
    }

    /**
     * Treats every character except the last as the row: 12A gives 12. A one-character value
     * leaves an empty string, and that or any non-numeric prefix makes parseInt throw, which
     * returns 0.
     */
    private int getRowNumber(String seatNumber) {
        try {
            return Integer.parseInt(seatNumber.substring(0, seatNumber.length() - 1));
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    public void onBoardingPassSuccess(AirBoardingCardResponse airBoardingCardResponse) {
        // The screen may have been destroyed while the request was running.
        if (view == null) {
            return;
        }
        if (airBoardingCardResponse == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Only the first card is shown; an empty list is reported the same way as a missing
        // response.
        List<AirBoardingCard> boardingCardList = airBoardingCardResponse.getAirBoardingCardList();
        if (boardingCardList == null || boardingCardList.isEmpty()) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
        } else {
            view.showProgress(false);
            view.showBoardingPass(boardingCardList.get(0));
        }
    }

    @Override
    public void onPassengerCheckInRequestSuccess(PassengersForCheckinResponse response) {
        if (response == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Check-in goes on only if the first passenger returned is present and marked eligible,
        // and each failure shows its own message.
        List<PassengerInfo> passengerInfoList = response.getPassengerForCheckIn().getPassengerInfoList();
        if (passengerInfoList == null || passengerInfoList.isEmpty()) {
            onRequestFailed("Something went wrong! Error processing request.");
            return;
        }

        PassengerInfo passengerInfo = passengerInfoList.get(0);
        if (passengerInfo == null) {
            onRequestFailed("Something went wrong! Error processing request.");
            return;
        }

        if (!passengerInfo.getEligibleForCheckin()) {
            onRequestFailed("Something went wrong! Passenger not eligible to be checked in.");
            return;
        }

        // Stored for doCheckInPassenger(SeatInfo), which adds the seat to this object and sends
        // it.
        this.passengerInfo = passengerInfo;
        //check expected seats
        checkIfSeatSelected();
    }

    @Override
    public void onCheckInRequestSuccess(AirCheckInResponse response) {
        if (response == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }
        // Progress stays visible here; it is hidden when the reloaded booking arrives or a later
        // request fails.
        reloadAirBooking();
    }

    @Override
    public void onBookingRequestSuccess(AirBookingResponse response) {
        if (view == null) {
            return;
        }
        if (response == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Only the first booking in the list is passed to the dialog.
        AirBooking airBooking = (AirBooking) response.getAirBookingList().get(0);
        if (airBooking == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }
        view.showProgress(false);
        view.showCheckInSuccessDialog(airBooking);
    }

    @Override
    public void onCheckInSeatSuccess(AirExpectedSeatsForCheckinResponse response) {
        if (response == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }
        // The first expected seat becomes the passenger's seat.
        SeatInfo seatInfo = (SeatInfo) response.getPassengerSeatInfoList().get(0);
        if (seatInfo == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        doCheckInPassenger(seatInfo);
    }

    @Override
    public void onRequestFailed(String message) {
        // Every failure path ends here, so this is where progress is hidden; if the view is gone,
        // the message is dropped.
        if (view != null) {
            view.showProgress(false);
            view.showErrorDialog(message);
        }
    }
}
