/*
 * Callback for an edit tap on a passenger list item, given that item's position.
 */
package com.belviza.app.airpeace.features.passengers.listener;

public interface PassengerItemClickListener {
    void passengerEditButtonClicked(int passengerPosition);
}
