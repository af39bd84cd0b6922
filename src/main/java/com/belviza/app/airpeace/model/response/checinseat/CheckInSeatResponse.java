/*
 * Root of a check-in seat reply: the "AirExpectedSeatsForCheckinResponse" key holds the segment
 * and passenger seat list, and is null if missing.
 */
package com.belviza.app.airpeace.model.response.checinseat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInSeatResponse {

    @Expose
    @SerializedName("AirExpectedSeatsForCheckinResponse")
    private AirExpectedSeatsForCheckinResponse response;

    public AirExpectedSeatsForCheckinResponse getResponse() {
        return response;
    }
}
