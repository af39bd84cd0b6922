/*
 * Mutable request body gathering a FlightSegment, a BookingReferenceId under "bookingReferenceID",
 * a list of PersonName entries, an AirTraveler and a seat number, each with its own getter and
 * setter. Nothing is set at construction, so every field stays null until its setter runs.
 */
package com.belviza.app.airpeace.model.request;

import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.createbooking.PersonName;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassengerAvailableBody {

    private FlightSegment flightSegment;
    @Expose
    @SerializedName("bookingReferenceID")
    private BookingReferenceId bookingReferenceId;
    /**
     * The list is stored and returned by reference through getPassengerNameList, so a change made
     * through either side shows on both.
     */
    private List<PersonName> passengerNameList;
    private AirTraveler airTraveler;
    /**
     * Held as a String, so the seat number is passed through unchanged with no format check here.
     */
    private String seatNumber;

    public void setFlightSegment(FlightSegment flightSegment) {
        this.flightSegment = flightSegment;
    }

    public FlightSegment getFlightSegment() {
        return flightSegment;
    }

    public void setBookingReferenceId(BookingReferenceId bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    public BookingReferenceId getBookingReferenceId() {
        return bookingReferenceId;
    }

    public void setPassengerNameList(List<PersonName> passengerNameList) {
        this.passengerNameList = passengerNameList;
    }

    public List<PersonName> getPassengerNameList() {
        return passengerNameList;
    }

    public AirTraveler getAirTraveler() {
        return airTraveler;
    }

    public void setAirTraveler(AirTraveler airTraveler) {
        this.airTraveler = airTraveler;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }
}
