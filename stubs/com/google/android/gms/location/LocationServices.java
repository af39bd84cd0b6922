package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Play services location (can't be had here): the fused client it hands out
 * answers from Android's own LocationManager.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
