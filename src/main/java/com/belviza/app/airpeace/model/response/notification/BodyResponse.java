/*
 * Title and body text of a notification, read by Gson from "title" and "body"; MessageResponse
 * holds it under "notification".
 */
package com.belviza.app.airpeace.model.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BodyResponse {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("body")
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
