package com.belviza.app.airpeace.model.request.checkin;

/**
 * Three boxed Boolean flags with no accessors. Each stays null until it is set.
 */
public class Address {
    private Boolean preferred;
    private Boolean shareMarketInd;
    private Boolean formatted;
}
