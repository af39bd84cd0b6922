/*
 * Top-level Gson model for a check-in reply, which parses the JSON key AirCheckInResponse into the
 * nested AirCheckInResponse object.
 */
package com.belviza.app.airpeace.model.response.checkin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInResponse {
    @Expose
    @SerializedName("AirCheckInResponse")
    private AirCheckInResponse checkInResponse;

    public AirCheckInResponse getCheckInResponse() {
        return checkInResponse;
    }
}
