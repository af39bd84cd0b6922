/*
 * Unwraps the booking result under "AirTicketReservationResponse". It uses the same
 * AirBookingResponse type as AddSeatResponse, reached by a different root key.
 */
package com.belviza.app.airpeace.model.response;

import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TickedBookingResponse {

    @Expose
    @SerializedName("AirTicketReservationResponse")
    private AirBookingResponse response;

    public AirBookingResponse getResponse() {
        return response;
    }
}
