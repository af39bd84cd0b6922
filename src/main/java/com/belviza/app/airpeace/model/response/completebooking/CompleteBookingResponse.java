/*
 * Gson root of a completed-booking reply. The JSON key AirTicketReservationResponse is parsed into
 * the AirBookingResponse type imported from the create-booking package.
 */
package com.belviza.app.airpeace.model.response.completebooking;

import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteBookingResponse {

    @Expose
    @SerializedName("AirTicketReservationResponse")
    private AirBookingResponse airBookingResponse;

    public AirBookingResponse getAirBookingResponse() {
        return airBookingResponse;
    }
}
