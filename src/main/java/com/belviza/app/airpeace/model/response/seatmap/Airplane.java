/*
 * Describes one airplane as two lists: cabins that hold their seat rows, and parts that hold
 * column layouts, each covering a range of rows.
 */
package com.belviza.app.airpeace.model.response.seatmap;

import java.util.List;

public class Airplane {

    private List<AirplaneCabin> airplaneCabinList;

    private List<AirplanePart> partList;

    public List<AirplaneCabin> getAirplaneCabinList() {
        return airplaneCabinList;
    }

    public List<AirplanePart> getPartList() {
        return partList;
    }
}
