/*
 * A source-only string-def for trip kinds; the return constant carries the value "ROUND_TRIP", not
 * a word matching its name.
 */
package com.belviza.app.airpeace.shared.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({FlightType.TYPE_ONE_WAY, FlightType.TYPE_RETURN})
public @interface FlightType {
    String TYPE_ONE_WAY = "ONE_WAY";
    String TYPE_RETURN = "ROUND_TRIP";
}
