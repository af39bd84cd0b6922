package com.belviza.app.airpeace.model.request.checkin;

import com.belviza.app.airpeace.model.response.seatmap.Seat;

/**
 * A passenger's seat, sent with a check-in and read back from the expected-seats answer.
 */
public class SeatInfo {
    private Seat seat;

    public SeatInfo() {
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }
}
