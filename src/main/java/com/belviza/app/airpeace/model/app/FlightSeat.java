package com.belviza.app.airpeace.model.app;

import com.belviza.app.airpeace.model.response.seatmap.Seat;

import java.util.Map;

/**
 * One airplane row of the seat map: its cabin type and its seats keyed by 1-based column number.
 * A column without a key is an aisle or a gap.
 */
public class FlightSeat {
    private String cabin;
    private Map<Integer, Seat> cabinSeatMap;

    public FlightSeat() {
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public Map<Integer, Seat> getCabinSeatMap() {
        return cabinSeatMap;
    }

    public void setCabinSeatMap(Map<Integer, Seat> cabinSeatMap) {
        this.cabinSeatMap = cabinSeatMap;
    }
}
