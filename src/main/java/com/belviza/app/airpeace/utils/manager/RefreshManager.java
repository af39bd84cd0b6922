/*
 * Keeps three boolean flags in the app's shared preferences file, one each for the booking,
 * check-in and tickets views, with a setter and a getter per flag. Like the other managers it
 * holds its own static context, so init must run before any flag is read or written. Each getter
 * returns false until its setter has stored a value, and values survive app restarts because they
 * live in the preferences file rather than in memory.
 */
package com.belviza.app.airpeace.utils.manager;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.belviza.app.airpeace.utils.keys.PreferenceKeys;

public class RefreshManager {

    /**
     * Null until init stores the context; getSharedPreferences dereferences it on every call.
     */
    private static Context mAppContext;


    private RefreshManager(){}

    public static void init(@NonNull Context appContext) {
        mAppContext = appContext;
    }

    private static SharedPreferences getSharedPreferences() {
        return mAppContext.getSharedPreferences(PreferenceKeys.PREFERENCE_KEY_APP_NAME, MODE_PRIVATE);
    }


    /**
     * Uses apply, so getRefreshBooking sees the new value at once even though the disk write
     * happens later.
     */
    public static void setRefreshBooking(boolean value) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_REFRESH_BOOKING_VIEW, value);
        editor.apply();
    }

    public static boolean getRefreshBooking() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_REFRESH_BOOKING_VIEW, false);
        return result;
    }

    public static void setRefreshCheckIn(boolean value) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_REFRESH_CHECK_IN_VIEW, value);
        editor.apply();
    }

    public static boolean getRefreshCheckIn() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_REFRESH_CHECK_IN_VIEW, false);
        return result;
    }

    public static void setRefreshTickets(boolean value) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_REFRESH_TICKETS_VIEW, value);
        editor.apply();
    }

    public static boolean getRefreshTickets() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_REFRESH_TICKETS_VIEW, false);
        return result;
    }
}
