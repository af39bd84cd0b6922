/*
 * Outermost object of the reply to the seatmap request in ServiceGenerator.
 */
package com.belviza.app.airpeace.model.response.seatmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSeatMapResponse {

    /**
     * The JSON key starts with a capital letter, so the annotation maps it onto this lowercase
     * field.
     */
    @Expose
    @SerializedName("AirSeatMapResponse")
    private AirSeatMapResponse airSeatMapResponse;

    public AirSeatMapResponse getAirSeatMapResponse() {
        return airSeatMapResponse;
    }
}
