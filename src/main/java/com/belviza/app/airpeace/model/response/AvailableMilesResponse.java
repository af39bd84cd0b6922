/*
 * Holds a miles balance parsed from JSON.
 */
package com.belviza.app.airpeace.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableMilesResponse {

    /**
     * A missing "balance" key leaves the primitive at 0.0, which looks the same as a real zero
     * balance.
     */
    @Expose
    @SerializedName("balance")
    private double balance;


    public double getBalance() {
        return balance;
    }
}
