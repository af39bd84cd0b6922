/*
 * Pairs a nested FrequentFlierResponse under "status" with a username, and either is null when its
 * key is missing.
 */
package com.belviza.app.airpeace.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterFlierResponse {

    @Expose
    @SerializedName("status")
    private FrequentFlierResponse status;
    @Expose
    @SerializedName("username")
    private String username;

    public String getUsername() {
        return username;
    }

    public FrequentFlierResponse getStatus() {
        return status;
    }
}
