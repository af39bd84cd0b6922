/*
 * Serves as the top-level wrapper of a create-booking reply, reading the nested booking response
 * from the JSON key "AirBookingResponse", which starts with a capital letter.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingResponse {
    @Expose
    @SerializedName("AirBookingResponse")
    private AirBookingResponse airBookingResponse;

    public AirBookingResponse getAirBookingResponse() {
        return airBookingResponse;
    }


}
