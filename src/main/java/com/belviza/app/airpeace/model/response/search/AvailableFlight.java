/*
 * Holder whose only field Gson fills from the JSON key "Availability", capital A included.
 */
package com.belviza.app.airpeace.model.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableFlight {
    @SerializedName("Availability")
    @Expose
    private Availability availability;

    public Availability getAvailability() {
        return availability;
    }
}
