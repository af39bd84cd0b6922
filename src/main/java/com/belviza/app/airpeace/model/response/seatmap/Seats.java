/*
 * Wraps a row's seat list, which is null when absent.
 */
package com.belviza.app.airpeace.model.response.seatmap;

import java.util.List;

public class Seats {

    private List<Seat> seatList;

    public List<Seat> getSeatList() {
        return seatList;
    }
}
