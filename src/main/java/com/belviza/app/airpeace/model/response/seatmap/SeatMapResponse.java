/*
 * Pairs the airplane layout with its flight segment, reusing the FlightSegment type from the
 * search responses.
 */
package com.belviza.app.airpeace.model.response.seatmap;

import com.belviza.app.airpeace.model.response.search.FlightSegment;

public class SeatMapResponse {

    private Airplane airplane;

    private FlightSegment flightSegment;

    public Airplane getAirplane() {
        return airplane;
    }

    public FlightSegment getFlightSegment() {
        return flightSegment;
    }
}
