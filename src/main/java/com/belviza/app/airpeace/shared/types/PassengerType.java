/*
 * A source-only string-def for passenger kinds, whose values are four-letter upper-case codes
 * rather than the words in the constant names.
 */
package com.belviza.app.airpeace.shared.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({PassengerType.TYPE_ADULT, PassengerType.TYPE_CHILD, PassengerType.TYPE_INFANT})
@Retention(RetentionPolicy.SOURCE)
public @interface PassengerType {
    String TYPE_ADULT = "ADLT";
    String TYPE_CHILD = "CHLD";
    String TYPE_INFANT = "INFT";
}
