package com.belviza.app.airpeace.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The app's analytics tracker. The Mixpanel service can't be had here, so the events are kept in
 * memory (getTrackedEvents) and logged.
 */
public class MixpanelImpl {

    private final List<String> trackedEvents = Collections.synchronizedList(new ArrayList<>());

    public void trackEvent(String eventName, Map<String, String> properties) {
        Map<String, String> safeProperties = properties == null ? new HashMap<>() : properties;
        trackedEvents.add(eventName);
        Timber.d("track %s %s", eventName, safeProperties);
    }

    public List<String> getTrackedEvents() {
        return trackedEvents;
    }
}
