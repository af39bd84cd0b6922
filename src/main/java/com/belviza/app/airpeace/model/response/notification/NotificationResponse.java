/*
 * One notification record as Gson reads it: "createdAt" is kept as a raw string rather than a
 * parsed date, and "message" maps into MessageResponse.
 */
package com.belviza.app.airpeace.model.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("message")
    private MessageResponse message;

    public String getCreatedAt() {
        return createdAt;
    }

    public MessageResponse getMessage() {
        return message;
    }
}
