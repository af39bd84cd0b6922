/*
 * Marker payload asking CheckInAdapter to redraw only a row's state.
 */
package com.belviza.app.airpeace.features.checkin.adapter;

public class FlightItemChanged {
}
