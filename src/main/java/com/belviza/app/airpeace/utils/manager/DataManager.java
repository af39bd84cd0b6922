/*
 * Persists booking, destination and flight-route data, plus one boolean, in the app's shared
 * preferences file. Objects are turned into JSON with Gson on store and parsed back on read, while
 * routes are converted by DataUtils.routeToString and DataUtils.stringToRoute. init must run
 * before any other method, because getSharedPreferences dereferences the static context it saves.
 * Writes go through apply, which updates the in-memory values at once and saves to disk in the
 * background, so a read right after a store sees the new data.
 */
package com.belviza.app.airpeace.utils.manager;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.matrix.Matrix;
import com.belviza.app.airpeace.model.response.search.Route;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.keys.PreferenceKeys;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataManager {

    /**
     * Set only by init and read on every access; it stays null until init runs, and each manager
     * keeps its own copy, so each needs its own init call.
     */
    private static Context mAppContext;


    /**
     * The private constructor leaves the static methods as the only entry point.
     */
    private DataManager(){}

    public static void init(@NonNull Context appContext) {
        mAppContext = appContext;
    }

    /**
     * Every call asks the context for the same file name in private mode, so all reads and writes
     * here share one store with the other managers.
     */
    private static SharedPreferences getSharedPreferences() {
        return mAppContext.getSharedPreferences(PreferenceKeys.PREFERENCE_KEY_APP_NAME, MODE_PRIVATE);
    }

    public static void storeAirBookingData(AirBooking data) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // A null booking is stored as an empty string rather than removed; getAirBookingData
        // treats that the same as nothing stored and returns null.
        if (data == null){
            editor.putString(PreferenceKeys.PREFERENCE_KEY_AIR_BOOKING_RESPONSE, "");
            editor.apply();
        }else{
            Gson gson = new Gson();
            String airBookingResponse = gson.toJson(data);
            editor.putString(PreferenceKeys.PREFERENCE_KEY_AIR_BOOKING_RESPONSE, airBookingResponse);
            editor.apply();
        }
    }

    public static AirBooking getAirBookingData(){
        AirBooking result = null;
        SharedPreferences preferences = getSharedPreferences();
        String airBookingResponse = preferences.getString(PreferenceKeys.PREFERENCE_KEY_AIR_BOOKING_RESPONSE, "");

        // TextUtils.isEmpty covers both the empty default and an explicitly cleared value, so a
        // missing or cleared booking returns null without reaching Gson.
        if(!TextUtils.isEmpty(airBookingResponse)){
            Gson gson = new Gson();
            result = gson.fromJson(airBookingResponse, AirBooking.class);
        }
        return result;
    }

    public static void storeDestinationData(List<Matrix> data) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        // A null list is saved as an empty string, which getDestinationData reads back as an empty
        // list, not null.
        if(data == null){
            editor.putString(PreferenceKeys.PREFERENCE_KEY_GET_DESTINATION_RESPONSE, "");
            editor.apply();
        } else{
            String destinationResponse = gson.toJson(data);
            editor.putString(PreferenceKeys.PREFERENCE_KEY_GET_DESTINATION_RESPONSE, destinationResponse);
            editor.apply();
        }
    }

    public static  List<Matrix> getDestinationData(){
        // Starts as an empty list so callers get a non-null list when nothing is stored; the
        // TypeToken carries the Matrix element type that erasure would otherwise hide from Gson.
        List<Matrix> result = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences preferences = getSharedPreferences();
        String destinationResponse = preferences.getString(PreferenceKeys.PREFERENCE_KEY_GET_DESTINATION_RESPONSE, "");
        if(!destinationResponse.isEmpty()){
            result = gson.fromJson(destinationResponse,new TypeToken<ArrayList<Matrix>>() {}.getType());
        }

        return result;
    }

    public static void setSaveRecentSearch(boolean value) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_SAVE_RECENT_SEARCH, value);
        editor.apply();
    }

    public static boolean getSaveRecentSearch() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        // The default here is true, so this returns true until setSaveRecentSearch is called,
        // unlike every other boolean getter in these managers, which defaults to false.
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_SAVE_RECENT_SEARCH, true);
        return result;
    }

    /**
     * Stores whatever string DataUtils.routeToString produces under the inbound key;
     * getInBoundFlight hands that same string back to DataUtils.stringToRoute.
     */
    public static void setInBoundFlight(Route outBound) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        String routeObject = DataUtils.routeToString(outBound);
        editor.putString(PreferenceKeys.PREFERENCE_KEY_INBOUND_RESULT, routeObject);
        editor.apply();
    }


    public static void setOutBoundFlight(Route outBound) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        String routeObject = DataUtils.routeToString(outBound);
        editor.putString(PreferenceKeys.PREFERENCE_KEY_OUTBOUND_RESULT, routeObject);
        editor.apply();
    }

    /**
     * Reads the string saved by setInBoundFlight, or the empty default if none was saved, and
     * leaves the conversion to DataUtils.stringToRoute.
     */
    public static Route getInBoundFlight() {
        SharedPreferences preferences = getSharedPreferences();
        String routeObject = preferences.getString( PreferenceKeys.PREFERENCE_KEY_INBOUND_RESULT, "");
        return DataUtils.stringToRoute(routeObject);
    }

    public static Route getOutBoundFlight() {
        SharedPreferences preferences = getSharedPreferences();
        String routeObject = preferences.getString( PreferenceKeys.PREFERENCE_KEY_OUTBOUND_RESULT, "");
        return DataUtils.stringToRoute(routeObject);
    }
}
