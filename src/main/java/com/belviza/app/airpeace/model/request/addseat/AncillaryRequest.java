package com.belviza.app.airpeace.model.request.addseat;

/**
 * Seat ancillary request whose traveler and segment sequences default to 1, and whose group and
 * code both default to "SEAT". Only ssrExplanation can be set from outside.
 */
public class AncillaryRequest {

    private Integer airTravelerSequence = 1;
    private Integer flightSegmentSequence = 1;
    private String ssrGroup = "SEAT";
    private String ssrCode = "SEAT";
    private String ssrExplanation;

    public void setSsrExplanation(String ssrExplanation) {
        this.ssrExplanation = ssrExplanation;
    }
}
