package com.belviza.app.airpeace.features.passengers.adapter;

/**
 * Payload item to represent a passenger item changed event.
 */
public class PassengerItemChanged {
    /**
     * Instantiates a new PassengerItemChanged
     */
    public PassengerItemChanged() {
    }
}
