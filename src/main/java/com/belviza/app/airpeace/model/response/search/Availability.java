/*
 * Wraps the list of availability results that Gson reads from the JSON key
 * "availabilityResultList" into resultList, exposed read-only through getResultList.
 */
package com.belviza.app.airpeace.model.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Availability {
    @SerializedName("availabilityResultList")
    @Expose
    private List<AvailabilityResult> resultList;

    public List<AvailabilityResult> getResultList() {
        return resultList;
    }
}
