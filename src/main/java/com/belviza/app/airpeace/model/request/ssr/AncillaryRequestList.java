package com.belviza.app.airpeace.model.request.ssr;

/**
 * Holds a single ancillary entry rather than a list. Its traveler and segment sequences are
 * Strings, not the Integers that AncillaryRequest uses. Every field starts out null and is set one
 * by one.
 */
public class AncillaryRequestList {
    private String airTravelerSequence;
    private String flightSegmentSequence;
    private String ssrCode;
    private String ssrGroup;
    private String ssrExplanation;

    public void setAirTravelerSequence(String airTravelerSequence) {
        this.airTravelerSequence = airTravelerSequence;
    }

    public void setFlightSegmentSequence(String flightSegmentSequence) {
        this.flightSegmentSequence = flightSegmentSequence;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public void setSsrGroup(String ssrGroup) {
        this.ssrGroup = ssrGroup;
    }

    public void setSsrExplanation(String ssrExplanation) {
        this.ssrExplanation = ssrExplanation;
    }
}
