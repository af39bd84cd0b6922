/*
 * Outermost wrapper of the check-in availability reply: Gson maps
 * "AirAvailPassengersForCheckinResponse" into PassengersForCheckinResponse, which holds the
 * AvailPassengersForCheckin payload.
 */
package com.belviza.app.airpeace.model.response.passengeravailable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerAvailableResponse {
    @SerializedName("AirAvailPassengersForCheckinResponse")
    @Expose
    private PassengersForCheckinResponse checkInResponse;

    public PassengersForCheckinResponse getCheckInResponse() {
        return checkInResponse;
    }


}
