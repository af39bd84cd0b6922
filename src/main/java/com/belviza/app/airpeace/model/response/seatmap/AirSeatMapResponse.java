/*
 * Middle layer of the seat map reply, holding the SeatMapResponse found inside the outer wrapper.
 */
package com.belviza.app.airpeace.model.response.seatmap;

public class AirSeatMapResponse {

    private SeatMapResponse seatMapResponse;

    public SeatMapResponse getSeatMapResponse() {
        return seatMapResponse;
    }
}
