/*
 * Middle layer of the check-in availability reply, mapping the JSON key DCSFlightSegmentList to a
 * list of segment objects. The getter returns null if the key is absent.
 */
package com.belviza.app.airpeace.model.response.checkinavailable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirAvailFlightsForCheckIn {
    @Expose
    @SerializedName("DCSFlightSegmentList")
    private List<DCSFlightSegmentList> segmentList;

    public List<DCSFlightSegmentList> getSegmentList() {
        return segmentList;
    }
}
