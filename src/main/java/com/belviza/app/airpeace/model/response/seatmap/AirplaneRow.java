/*
 * One numbered row, carrying its own cabin code and type and its section string, with its seats
 * reached through the Seats wrapper's list.
 */
package com.belviza.app.airpeace.model.response.seatmap;

public class AirplaneRow {

    private CabinInfo cabinInfo;

    private String planeSection;

    private Integer rowNumber;

    private Seats seats;

    public CabinInfo getCabinInfo() {
        return cabinInfo;
    }

    public String getPlaneSection() {
        return planeSection;
    }

    public Integer getRowNumber() {
        return rowNumber;
    }

    public Seats getSeats() {
        return seats;
    }
}
