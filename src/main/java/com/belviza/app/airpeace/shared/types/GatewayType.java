/*
 * A source-only string-def that lets lint limit annotated strings to the two lowercase payment
 * gateway names declared here.
 */
package com.belviza.app.airpeace.shared.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({GatewayType.TYPE_FLUTTER_WAVE, GatewayType.TYPE_PAY_STACK})
public @interface GatewayType {
    String TYPE_FLUTTER_WAVE = "flutterwave";
    String TYPE_PAY_STACK = "paystack";
}
