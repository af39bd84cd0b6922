/*
 * A source-only string-def for ticket status, stored as the single letters "C", "O" and "F" rather
 * than the words in the constant names.
 */
package com.belviza.app.airpeace.shared.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({TicketStatusType.TYPE_CHECKED, TicketStatusType.TYPE_OPEN, TicketStatusType.TYPE_FLOWN})
@Retention(RetentionPolicy.SOURCE)
public @interface TicketStatusType {
    String TYPE_CHECKED = "C";
    String TYPE_OPEN = "O";
    String TYPE_FLOWN = "F";
}
