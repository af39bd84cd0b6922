package com.belviza.app.airpeace.model.request.checkin;

/**
 * Wraps a single passenger type code and has no accessors.
 */
public class PassengerType {
    private String code;
}
