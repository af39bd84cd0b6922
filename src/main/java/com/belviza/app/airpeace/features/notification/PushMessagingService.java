package com.belviza.app.airpeace.features.notification;

import com.belviza.app.airpeace.features.notification.room.Notification;
import com.belviza.app.airpeace.features.notification.room.NotificationRepository;
import com.belviza.app.airpeace.shared.types.NotificationType;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Keeps each push message of the subscribed topics in the notification inbox, unread, with the
 * time it arrived. A message's "type" is flight for a flight's news, general otherwise.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String type = NotificationType.TYPE_FLIGHT.equals(data.get("type"))
                ? NotificationType.TYPE_FLIGHT : NotificationType.TYPE_GENERAL;
        new NotificationRepository(getApplication()).insert(
                new Notification(data.get("title"), data.get("body"), type, System.currentTimeMillis()));
    }
}
