/*
 * Callback through which a flight list row reports its position and the tapped option.
 */
package com.belviza.app.airpeace.features.flightresult.listener;

import com.belviza.app.airpeace.model.response.search.OriginDestinationOption;

public interface FlightItemClickListener {
    void onFlightItemClicked(int position, OriginDestinationOption option);
}
