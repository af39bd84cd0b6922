/*
 * Holds the routes of one availability result, which Gson reads from the JSON key
 * "availabilityRouteList" into routeList.
 */
package com.belviza.app.airpeace.model.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailabilityResult {
    @SerializedName("availabilityRouteList")
    @Expose
    private List<Route> routeList;

    public List<Route> getRouteList() {
        return routeList;
    }
}
