package com.belviza.app.airpeace.model.app;

import com.belviza.app.airpeace.model.response.seatmap.AirplanePart;

import java.util.List;

/**
 * The seat map laid out as a grid: column is the widest row's last column number, row the last
 * row number, and flightSeatList holds one FlightSeat per row.
 */
public class SeatArrangement {
    private final int column;
    private final int row;
    private final List<FlightSeat> flightSeatList;
    private List<AirplanePart> partList;

    public SeatArrangement(int column, int row, List<FlightSeat> flightSeatList) {
        this.column = column;
        this.row = row;
        this.flightSeatList = flightSeatList;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public List<FlightSeat> getFlightSeatList() {
        return flightSeatList;
    }

    public void setPartList(List<AirplanePart> partList) {
        this.partList = partList;
    }
}
