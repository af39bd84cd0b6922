/*
 * Callback that receives the adapter position of a tapped flight list item.
 */
package com.belviza.app.airpeace.features.checkin.listener;

public interface FlightItemClickListener {

    void onFlightItemClicked(int adapterPosition);

}
