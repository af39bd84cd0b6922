/*
 * A source-only string-def that lets lint limit annotated strings to the flight and general
 * notification kinds declared here.
 */
package com.belviza.app.airpeace.shared.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({NotificationType.TYPE_GENERAL, NotificationType.TYPE_FLIGHT})
public @interface NotificationType {
    String TYPE_FLIGHT = "flight";
    String TYPE_GENERAL = "general";
}
