/*
 * A source-only string-def that lets lint limit annotated strings to the capitalised "True" and
 * "False" constants declared here.
 */
package com.belviza.app.airpeace.shared.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({BooleanType.TYPE_TRUE, BooleanType.TYPE_FALSE})
public @interface BooleanType {
    String TYPE_TRUE = "True";
    String TYPE_FALSE = "False";
}
