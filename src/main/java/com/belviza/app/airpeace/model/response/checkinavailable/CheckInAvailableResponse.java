/*
 * Root of the check-in availability reply, filled from the key AirAvailFlightsForCheckInResponse.
 * Callers reach segments through getCheckInResponse, getFlightsForCheckIn, then getSegmentList,
 * and any of these may return null.
 */
package com.belviza.app.airpeace.model.response.checkinavailable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInAvailableResponse {
    @Expose
    @SerializedName("AirAvailFlightsForCheckInResponse")
    private AirAvailFlightsForCheckInResponse checkInResponse;

    public AirAvailFlightsForCheckInResponse getCheckInResponse() {
        return checkInResponse;
    }
}
