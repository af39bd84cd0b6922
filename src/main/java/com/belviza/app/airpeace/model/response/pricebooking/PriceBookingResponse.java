/*
 * Top-level price-booking reply as Gson reads it: a list of ItineraryResponse lines under
 * "Itinerary" and one BasketResponse under "Basket"; unlike its parts, it is not Parcelable.
 */
package com.belviza.app.airpeace.model.response.pricebooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceBookingResponse {

    /**
     * Stays null, not empty, when the JSON has no "Itinerary" key.
     */
    @SerializedName("Itinerary")
    @Expose
    private List<ItineraryResponse> itinerary = null;
    @SerializedName("Basket")
    @Expose
    private BasketResponse basket;

    public List<ItineraryResponse> getItinerary() {
        return itinerary;
    }

    public BasketResponse getBasket() {
        return basket;
    }
}
