/*
 * A source-only string-def that lets lint limit annotated strings to the booking and flight-change
 * transaction kinds declared here.
 */
package com.belviza.app.airpeace.shared.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({TransactionType.TYPE_BOOKING, TransactionType.TYPE_FLIGHT_CHANGE})
public @interface TransactionType {
    String TYPE_BOOKING = "booking";
    String TYPE_FLIGHT_CHANGE = "flight_change";
}
