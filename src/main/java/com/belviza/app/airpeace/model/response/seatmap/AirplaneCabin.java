/*
 * One cabin of the seat map, holding its rows with their seats, its cabin code and type, and the
 * first and last row numbers it spans.
 */
package com.belviza.app.airpeace.model.response.seatmap;

import java.util.List;

public class AirplaneCabin {

    private List<AirplaneRow> airplaneRowList;

    private CabinInfo cabinInfo;

    /**
     * Row bounds are boxed Integers, so they are null when the reply leaves them out, and unboxing
     * them to int would then throw.
     */
    private Integer endingRow;

    private Integer startingRow;


    public List<AirplaneRow> getAirplaneRowList() {
        return airplaneRowList;
    }

    public CabinInfo getCabinInfo() {
        return cabinInfo;
    }

    public Integer getEndingRow() {
        return endingRow;
    }

    public Integer getStartingRow() {
        return startingRow;
    }
}
