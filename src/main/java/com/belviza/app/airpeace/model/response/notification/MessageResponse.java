/*
 * Notification message as Gson reads it: a topic string plus a nested BodyResponse under
 * "notification". NotificationResponse holds this object under "message".
 */
package com.belviza.app.airpeace.model.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse {
    @Expose
    @SerializedName("topicString")
    private String topicString;
    @Expose
    @SerializedName("notification")
    private BodyResponse notification;

    public String getTopicString() {
        return topicString;
    }

    public BodyResponse getNotification() {
        return notification;
    }
}
