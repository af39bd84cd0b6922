package com.belviza.app.airpeace.model.request.create;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One special service request tied to a traveler sequence and a flight segment sequence. The
 * quantity defaults to 1 and the status defaults to "NN". Neither has a setter, so every instance
 * sends those values.
 */
public class SpecialServiceRequest {
    private Integer serviceQuantity = 1;
    private Integer airTravelerSequence;
    private Integer flightSegmentSequence;
    private String status = "NN";

    /**
     * The service details go under the uppercase key "SSR" rather than the field name.
     */
    @SerializedName("SSR")
    @Expose
    private ServiceInformation ssr;



    public Integer getAirTravelerSequence() {
        return airTravelerSequence;
    }

    public void setAirTravelerSequence(Integer airTravelerSequence) {
        this.airTravelerSequence = airTravelerSequence;
    }

    public Integer getFlightSegmentSequence() {
        return flightSegmentSequence;
    }

    public void setFlightSegmentSequence(Integer flightSegmentSequence) {
        this.flightSegmentSequence = flightSegmentSequence;
    }

    public ServiceInformation getSsr() {
        return ssr;
    }

    public void setSsr(ServiceInformation ssr) {
        this.ssr = ssr;
    }
}
