/*
 * Holds a price quote read from JSON: the currency from "cur", the amount as unparsed text,
 * free-form info and error strings, and a reference read from "rloc".
 */
package com.belviza.app.airpeace.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightPriceResponse {

    @Expose
    @SerializedName("cur")
    private String currency;
    /**
     * Kept as a String, so a value such as "25000.00" must be parsed before any calculation.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("rloc")
    private String reference;


    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getInfo() {
        return info;
    }

    public String getError() {
        return error;
    }

    public String getReference() {
        return reference;
    }
}
