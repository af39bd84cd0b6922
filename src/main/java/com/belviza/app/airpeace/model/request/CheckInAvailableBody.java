/*
 * Mutable request body grouping a FlightSegment, a BookingReferenceId sent under
 * "bookingReferenceID" and a list of PersonName entries. All three are set through setters on an
 * instance made with the empty constructor. Only the flight segment can be read back.
 */
package com.belviza.app.airpeace.model.request;

import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.createbooking.PersonName;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInAvailableBody {
    private FlightSegment flightSegment;

    @Expose
    @SerializedName("bookingReferenceID")
    private BookingReferenceId bookingReferenceId;
    /**
     * Stores the caller's list reference, so later changes to that list show up in this body.
     */
    private List<PersonName> passengerList;

    public CheckInAvailableBody() {
    }

    public FlightSegment getFlightSegment() {
        return flightSegment;
    }

    public void setFlightSegment(FlightSegment flightSegment) {
        this.flightSegment = flightSegment;
    }

    public void setBookingReferenceId(BookingReferenceId bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    public void setPassengerList(List<PersonName> passengerList) {
        this.passengerList = passengerList;
    }
}
