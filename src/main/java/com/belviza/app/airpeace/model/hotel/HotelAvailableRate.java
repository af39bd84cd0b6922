/*
 * Read-only Gson model linking a room id and a provider string to a nested HotelAvailability price
 * block; absent keys leave the id at 0 and the references null.
 */
package com.belviza.app.airpeace.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelAvailableRate {

    @Expose
    @SerializedName("availability")
    private HotelAvailability availability;
    @Expose
    @SerializedName("provider")
    private String provider;
    @Expose
    @SerializedName("room_id")
    private int roomId;

    public int getRoomId() {
        return roomId;
    }

    public String getProvider() {
        return provider;
    }

    public HotelAvailability getAvailability() {
        return availability;
    }
}
