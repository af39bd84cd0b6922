package com.belviza.app.airpeace.model.request.create;

/**
 * One special-service line: a code such as "OSI", "CHLD" or "INFT" and its free-text explanation.
 * The sequences tie it to a traveller and a flight segment; 0 applies it to the whole booking.
 */
public class ServiceInformation {
    private String code;
    private String explanation;
    private Integer airTravelerSequence;
    private Integer flightSegmentSequence;

    public ServiceInformation() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setAirTravelerSequence(Integer airTravelerSequence) {
        this.airTravelerSequence = airTravelerSequence;
    }

    public void setFlightSegmentSequence(Integer flightSegmentSequence) {
        this.flightSegmentSequence = flightSegmentSequence;
    }
}
