/*
 * A source-only string-def that lets lint limit annotated strings to the lowercase error, success
 * and info dialog kinds declared here.
 */
package com.belviza.app.airpeace.shared.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({DialogType.TYPE_ERROR, DialogType.TYPE_SUCCESS, DialogType.TYPE_INFO})
public @interface DialogType {
    String TYPE_ERROR = "error";
    String TYPE_SUCCESS = "success";
    String TYPE_INFO = "info";
}
