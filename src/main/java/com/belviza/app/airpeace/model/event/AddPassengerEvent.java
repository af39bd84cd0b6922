/*
 * Immutable message pairing a Passenger with an int position, both fixed at construction and read
 * through public final fields.
 */
package com.belviza.app.airpeace.model.event;

import com.belviza.app.airpeace.model.app.Passenger;

public class AddPassengerEvent {

    public final Passenger passenger;
    public final int position;

    public AddPassengerEvent(Passenger passenger, int position) {
        this.passenger = passenger;
        this.position = position;
    }

}
