/*
 * Maps the lower-case-initial key airAvailFlightsForCheckIn to the flight holder. Gson matches
 * this casing exactly, unlike the capitalised keys at the other levels.
 */
package com.belviza.app.airpeace.model.response.checkinavailable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirAvailFlightsForCheckInResponse {
    @Expose
    @SerializedName("airAvailFlightsForCheckIn")
    private AirAvailFlightsForCheckIn flightsForCheckIn;

    public AirAvailFlightsForCheckIn getFlightsForCheckIn() {
        return flightsForCheckIn;
    }
}
