/*
 * Maps the "country" and "currency" JSON keys, but only the currency is exposed, because country
 * has no getter.
 */
package com.belviza.app.airpeace.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyResponse {

    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("currency")
    private String currency;

    public String getCurrency() {
        return currency;
    }
}
