/*
 * Summarises a member's loyalty account as Strings bound to case-sensitive JSON keys. It holds
 * unused miles, then earned, flown and redeemed totals both to date and for a period, plus user
 * name, email and tier. The fields are public as well as having getters, so callers may read or
 * overwrite them directly.
 */
package com.belviza.app.airpeace.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MilesCoverageResponse {

    @Expose
    @SerializedName("UnusedMiles")
    public String unusedMiles;
    @Expose
    @SerializedName("TotalRedeemToDate")
    public String totalRedeemToDate;
    /**
     * Gson matches the key "TotalRedemPeriod" exactly as written, so changing its spelling would
     * stop this field filling.
     */
    @Expose
    @SerializedName("TotalRedemPeriod")
    public String totalRedemPeriod;
    @Expose
    @SerializedName("TotalFlightToDate")
    public String totalFlightToDate;
    @Expose
    @SerializedName("TotalEarnedToDate")
    public String totalEarnedToDate;
    @Expose
    @SerializedName("TotalFlightPeriod")
    public String totalFlightPeriod;
    @Expose
    @SerializedName("TotalEarnedPeriod")
    public String totalEarnedPeriod;
    @Expose
    @SerializedName("UserName")
    public String userName;
    /**
     * The key is a lower-case "email", unlike its neighbours, and key matching is case-sensitive.
     */
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("Tier")
    public String tier;

    public String getEmail() {
        return email;
    }

    public String getUserName() {
        return userName;
    }

    public String getTotalEarnedPeriod() {
        return totalEarnedPeriod;
    }

    public String getTotalFlightPeriod() {
        return totalFlightPeriod;
    }

    public String getTotalEarnedToDate() {
        return totalEarnedToDate;
    }

    public String getTotalFlightToDate() {
        return totalFlightToDate;
    }

    public String getTotalRedemPeriod() {
        return totalRedemPeriod;
    }

    public String getTotalRedeemToDate() {
        return totalRedeemToDate;
    }

    public String getUnusedMiles() {
        return unusedMiles;
    }

    public String getTier() {
        return tier;
    }
}
