package com.belviza.app.airpeace.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One picture of a hotel, by its address.
 */
public class HotelImage {

    @Expose
    @SerializedName("url")
    private String url;
}
