/*
 * A source-only string-def that lets lint limit annotated strings to the departure and arrival
 * location kinds declared here.
 */
package com.belviza.app.airpeace.shared.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({FlightLocationType.TYPE_DEPARTURE, FlightLocationType.TYPE_ARRIVAL})
public @interface FlightLocationType {
    String TYPE_DEPARTURE = "departure";
    String TYPE_ARRIVAL = "arrival";
}
