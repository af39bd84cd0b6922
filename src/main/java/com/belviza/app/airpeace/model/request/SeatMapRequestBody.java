/*
 * Request body for a seat map: a flight segment plus a booking reference, serialized under the key
 * "bookingReferenceID". It has setters only, so callers fill it and then serialize it.
 */
package com.belviza.app.airpeace.model.request;

import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatMapRequestBody {
    private FlightSegment flightSegment;
    @Expose
    @SerializedName("bookingReferenceID")
    private BookingReferenceId bookingReferenceId;

    public void setFlightSegment(FlightSegment flightSegment) {
        this.flightSegment = flightSegment;
    }

    public void setBookingReferenceID(BookingReferenceId bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }
}
