/*
 * Groups one booking class with the flight segment it belongs to and the fare component that
 * prices it, so that a list of these can describe every choice within a fare group. It is a
 * mutable bean with no checks: each part is set separately and starts as null.
 */
package com.belviza.app.airpeace.model.app;

import com.belviza.app.airpeace.model.response.search.BookingClass;
import com.belviza.app.airpeace.model.response.search.FareComponent;
import com.belviza.app.airpeace.model.response.search.FlightSegment;

/**
 * One bookable class of one flight segment, with the fare component that prices it.
 */
public class FlightClass {
    /**
     * Not checked against bookingClass or flightSegment; the three stay consistent only when they
     * are set together.
     */
    private FareComponent fareComponent;
    private BookingClass bookingClass;
    private FlightSegment flightSegment;

    public FlightClass() {
    }

    public FareComponent getFareComponent() {
        return fareComponent;
    }

    public void setFareComponent(FareComponent fareComponent) {
        this.fareComponent = fareComponent;
    }

    public BookingClass getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(BookingClass bookingClass) {
        this.bookingClass = bookingClass;
    }

    public FlightSegment getFlightSegment() {
        return flightSegment;
    }

    public void setFlightSegment(FlightSegment flightSegment) {
        this.flightSegment = flightSegment;
    }
}
