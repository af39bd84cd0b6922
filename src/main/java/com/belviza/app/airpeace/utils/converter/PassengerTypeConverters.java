package com.belviza.app.airpeace.utils.converter;

import androidx.room.TypeConverter;

import com.belviza.app.airpeace.model.app.Passenger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a recent search's passengers in one text column as JSON. null stays null both ways.
 */
public class PassengerTypeConverters {

    @TypeConverter
    public static String passengerListToString(List<Passenger> passengers) {
        return passengers == null ? null : new Gson().toJson(passengers);
    }

    /**
     * Returns a mutable ArrayList, since callers clear it and cast it to ArrayList.
     */
    @TypeConverter
    public static ArrayList<Passenger> stringToPassengerList(String data) {
        if (data == null) {
            return null;
        }
        return new Gson().fromJson(data, new TypeToken<ArrayList<Passenger>>() {}.getType());
    }
}
