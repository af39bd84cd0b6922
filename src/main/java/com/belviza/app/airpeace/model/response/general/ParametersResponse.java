/*
 * Wraps the available-currency data that Gson reads from the JSON key "availableCurrencies"; a
 * getter exposes it and nothing sets it.
 */
package com.belviza.app.airpeace.model.response.general;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParametersResponse {

    @Expose
    @SerializedName("availableCurrencies")
    private AvailableCurrency currencies;

    public AvailableCurrency getCurrencies() {
        return currencies;
    }
}
