/*
 * Callback fired when a flight location is clicked, passing an int that says which location the
 * click was for.
 */
package com.belviza.app.airpeace.shared.listeners;

public interface FlightLocationClickListener {
    void onFlightLocationClicked(int locationClickedFor);
}
