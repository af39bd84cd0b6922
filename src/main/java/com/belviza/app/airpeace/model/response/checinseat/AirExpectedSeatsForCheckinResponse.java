/*
 * Pairs one flight segment with per-passenger seat details for check-in. It reuses SeatInfo from
 * the request model and FlightSegment from search, and both fields are matched by field name.
 */
package com.belviza.app.airpeace.model.response.checinseat;

import com.belviza.app.airpeace.model.request.checkin.SeatInfo;
import com.belviza.app.airpeace.model.response.search.FlightSegment;

import java.util.List;

public class AirExpectedSeatsForCheckinResponse {

    private FlightSegment flightSegment;
    private List<SeatInfo> passengerSeatInfoList;

    public FlightSegment getFlightSegment() {
        return flightSegment;
    }

    public List<SeatInfo> getPassengerSeatInfoList() {
        return passengerSeatInfoList;
    }
}
