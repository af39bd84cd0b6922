package com.belviza.app.airpeace.features.changeflight.model;

import com.belviza.app.airpeace.model.response.pricebooking.ItineraryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One journey of a booking as the change-flight list shows it: the itinerary rows it was folded
 * from, its first flight's number, class and date, where it starts and where its last row lands.
 */
public class BookingItineraryGroup {

    /**
     * Starts empty, not null: a new group is only added to the list once it holds a row.
     */
    private List<ItineraryResponse> itineraries = new ArrayList<>();
    private String flightClass;
    /**
     * "yyyy-MM-dd"; the date picker overwrites it with the chosen day.
     */
    private String departureDate;
    private String flightNo;
    /**
     * Every flight number of the group, e.g. "AB101 / AB102".
     */
    private String groupFlightNo;
    private String departure;
    private String arrive;

    public List<ItineraryResponse> getItineraries() {
        return itineraries;
    }

    public void setItineraries(List<ItineraryResponse> itineraries) {
        this.itineraries = itineraries;
    }

    public String getFlightClass() {
        return flightClass;
    }

    public void setFlightClass(String flightClass) {
        this.flightClass = flightClass;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getGroupFlightNo() {
        return groupFlightNo;
    }

    public void setGroupFlightNo(String groupFlightNo) {
        this.groupFlightNo = groupFlightNo;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrive() {
        return arrive;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }
}
