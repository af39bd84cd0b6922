/*
 * Holds one selected flight leg as a plain mutable bean: route codes, airline and flight number,
 * the departure and arrival date-time strings, the segment id, and the chosen booking class with
 * its fare. Nothing is validated or derived; each value is stored as given, and unset fields stay
 * null, or 0 for the class position. ChangeFlightRequestBody carries a list of these and parcels
 * that list by turning it into one string through DataUtils.
 */
package com.belviza.app.airpeace.model.app;

import com.belviza.app.airpeace.model.response.search.BookingClass;
import com.belviza.app.airpeace.model.response.search.FareInfo;

/**
 * One chosen flight leg with its class and fare, as sent in the booking and pricing bodies.
 * Date-times are the server's strings, unchanged.
 */
public class Flight {
    /**
     * Set independently of bookingClass; nothing here checks that this fare belongs to that class,
     * so update both together.
     */
    private FareInfo fareInfo;
    private BookingClass bookingClass;
    /**
     * Position of the chosen class in the class dialog, so the selection can be shown again.
     */
    private int selectClassPosition;
    /**
     * Kept as an opaque string; no format or uniqueness is checked here.
     */
    private String flightSegmentId;
    private String airlineCode;
    private String flightNumber;
    private String arrivalCode;
    /**
     * Kept as strings, so no parsing or time-zone conversion happens here; ordering or comparing
     * legs needs the caller to parse them first.
     */
    private String arrivalDateTime;
    private String departureCode;
    private String departureDateTime;

    /**
     * Leaves every field at its default, so values arrive one by one through the setters.
     */
    public Flight() {
    }

    public void setFareInfo(FareInfo fareInfo) {
        this.fareInfo = fareInfo;
    }

    public BookingClass getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(BookingClass bookingClass) {
        this.bookingClass = bookingClass;
    }

    public int getSelectClassPosition() {
        return selectClassPosition;
    }

    /**
     * Stored without a range check; nothing here keeps it in step with bookingClass, so changing
     * one calls for changing the other.
     */
    public void setSelectClassPosition(int selectClassPosition) {
        this.selectClassPosition = selectClassPosition;
    }

    public void setFlightSegmentId(String flightSegmentId) {
        this.flightSegmentId = flightSegmentId;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getArrivalCode() {
        return arrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getDepartureCode() {
        return departureCode;
    }

    public void setDepartureCode(String departureCode) {
        this.departureCode = departureCode;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }
}
