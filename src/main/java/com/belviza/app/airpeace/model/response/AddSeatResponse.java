/*
 * Gson model that unwraps a booking result nested under the JSON key "AddSsrResponse";
 * getAddSsrResponse returns null when that key is absent.
 */
package com.belviza.app.airpeace.model.response;

import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSeatResponse {
    @Expose
    @SerializedName("AddSsrResponse")
    private AirBookingResponse addSsrResponse;

    public AirBookingResponse getAddSsrResponse() {
        return addSsrResponse;
    }
}
