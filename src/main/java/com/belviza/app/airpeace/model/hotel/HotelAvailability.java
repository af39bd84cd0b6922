/*
 * Read-only Gson model of the price figures for one available rate: totals, averages and a
 * discount flag, each bound to a JSON key and exposed through getters only.
 */
package com.belviza.app.airpeace.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelAvailability {

    /**
     * All amounts are ints, so JSON values must be whole numbers for Gson to parse them.
     */
    @Expose
    @SerializedName("total_rackprice")
    private int totalRackPrice;
    @Expose
    @SerializedName("discount")
    private boolean discount;
    @Expose
    @SerializedName("total_buying_price")
    private int totalBuyingPrice;
    @Expose
    @SerializedName("total")
    private int total;
    /**
     * Bound to "avg_rate"; the field and its getter getAvg_Rte keep this spelling, so callers must
     * use that getter name.
     */
    @Expose
    @SerializedName("avg_rate")
    private int avg_Rte;
    @Expose
    @SerializedName("avg_rate_rack")
    private int avgRateRack;
    @Expose
    @SerializedName("avg_buying_rate")
    private int avgBuyingRate;

    public int getTotal() {
        return total;
    }

    public int getTotalBuyingPrice() {
        return totalBuyingPrice;
    }

    public boolean isDiscount() {
        return discount;
    }

    public int getTotalRackPrice() {
        return totalRackPrice;
    }

    public int getAvg_Rte() {
        return avg_Rte;
    }

    public int getAvgRateRack() {
        return avgRateRack;
    }

    public int getAvgBuyingRate() {
        return avgBuyingRate;
    }
}
