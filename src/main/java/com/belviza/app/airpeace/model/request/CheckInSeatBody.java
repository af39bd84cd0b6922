/*
 * Same shape as CheckInAvailableBody but carries PassengerItem entries instead of PersonName; it
 * is also built empty, filled through setters and has no getters.
 */
package com.belviza.app.airpeace.model.request;

import com.belviza.app.airpeace.model.request.checkin.PassengerItem;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInSeatBody {

    @Expose
    @SerializedName("bookingReferenceID")
    private BookingReferenceId bookingReferenceId;

    /**
     * Holds the caller's list reference directly; a null list stays null.
     */
    private List<PassengerItem> passengerList;

    private FlightSegment flightSegment;

    /**
     * The empty constructor leaves all three fields null until their setters run.
     */
    public CheckInSeatBody() {
    }

    public void setFlightSegment(FlightSegment flightSegment) {
        this.flightSegment = flightSegment;
    }

    public void setBookingReferenceId(BookingReferenceId bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    public void setPassengerList(List<PassengerItem> passengerList) {
        this.passengerList = passengerList;
    }
}
