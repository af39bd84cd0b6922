/*
 * Callback for a tap on an upcoming-trip row, receiving that row's Trip.
 */
package com.belviza.app.airpeace.features.upcomingtrip.listener;

import com.belviza.app.airpeace.features.upcomingtrip.room.Trip;

public interface UpcomingTripsItemListener {
    void onClickUpcomingTripItem(Trip trip);
}
