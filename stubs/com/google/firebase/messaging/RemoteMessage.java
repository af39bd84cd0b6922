package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's message (the service can't be had here): a message
 * made from the extras it arrives with, whose string entries are its data.
 */
public class RemoteMessage {

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof String) data.put(key, extras.getString(key));
        }
        return data;
    }
}
