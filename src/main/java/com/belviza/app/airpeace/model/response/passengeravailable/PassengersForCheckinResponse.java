/*
 * Middle layer of the check-in availability reply; it maps "availPassengersForCheckin" to the
 * payload, between PassengerAvailableResponse and AvailPassengersForCheckin.
 */
package com.belviza.app.airpeace.model.response.passengeravailable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengersForCheckinResponse  {

    @SerializedName("availPassengersForCheckin")
    @Expose
    private AvailPassengersForCheckin passengerForCheckIn;

    public AvailPassengersForCheckin getPassengerForCheckIn() {
        return passengerForCheckIn;
    }
}
