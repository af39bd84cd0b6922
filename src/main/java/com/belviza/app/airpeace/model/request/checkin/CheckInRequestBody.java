package com.belviza.app.airpeace.model.request.checkin;

import com.belviza.app.airpeace.model.response.search.FlightSegment;

import java.util.List;

/**
 * Check-in request body that pairs one flight segment with the list of passengers to check in. It
 * exposes setters only, so it is meant to be built and then serialized.
 */
public class CheckInRequestBody {
    private FlightSegment flightSegment;
    private List<PassengerInfo> passengerInfoList;

    public void setFlightSegment(FlightSegment flightSegment) {
        this.flightSegment = flightSegment;
    }

    public void setPassengerInfoList(List<PassengerInfo> passengerInfoList) {
        this.passengerInfoList = passengerInfoList;
    }
}
