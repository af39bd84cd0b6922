/*
 * Holds a status code and message, both Strings, and RegisterFlierResponse nests one under its
 * "status" key. Absent keys give null.
 */
package com.belviza.app.airpeace.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FrequentFlierResponse {

    @Expose
    @SerializedName("statusCode")
    private String statusCode;
    @Expose
    @SerializedName("message")
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
