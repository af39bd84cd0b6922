/*
 * Keeps a token string and three registration flags in the app's shared preferences file, each
 * with a setter that writes through apply and a getter with an empty or false default. The class
 * holds its own static context, so init must be called before any other method. Each getter reads
 * exactly one key, and nothing here ties the flags to the stored token.
 */
package com.belviza.app.airpeace.utils.manager;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.belviza.app.airpeace.utils.keys.PreferenceKeys;

public class TokenManager {

    /**
     * Null until init; getSharedPreferences dereferences it on every call.
     */
    private static Context mAppContext;


    private TokenManager(){}

    public static void init(@NonNull Context appContext) {
        mAppContext = appContext;
    }

    private static SharedPreferences getSharedPreferences() {
        return mAppContext.getSharedPreferences(PreferenceKeys.PREFERENCE_KEY_APP_NAME, MODE_PRIVATE);
    }

    public static void storeToken(String token) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PreferenceKeys.PREFERENCE_KEY_FIREBASE_TOKEN, token);
        editor.apply();
    }

    /**
     * Returns the empty string when storeToken has never run.
     */
    public static String getToken(){
        String result = "";
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getString(PreferenceKeys.PREFERENCE_KEY_FIREBASE_TOKEN, "");
        return result;
    }

    public static void setServerReceivedAccessToken(boolean state) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_SERVER_RECEIVED_ACCESS_TOKEN, state);
        editor.apply();
    }

    public static boolean isServerReceivedAccessToken() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_SERVER_RECEIVED_ACCESS_TOKEN, false);
        return result;
    }

    public static void setRegisteredForGeneralTopic(boolean state) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_REGISTERED_FOR_TOPIC, state);
        editor.apply();
    }

    /**
     * Reads the key written by setRegisteredForGeneralTopic; the getter's name differs from the
     * setter's, so pair them by key.
     */
    public static boolean isRegisteredGeneralForTopic() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_REGISTERED_FOR_TOPIC, false);
        return result;
    }

    public static void setRegisteredForAndroidTopic(boolean state) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_REGISTERED_FOR_ANDROID_TOPIC, state);
        editor.apply();
    }

    /**
     * Despite General in its name, this reads the Android-topic key written by
     * setRegisteredForAndroidTopic, not the general one.
     */
    public static boolean isRegisteredGeneralForAndroidTopic() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_REGISTERED_FOR_ANDROID_TOPIC, false);
        return result;
    }
}
