/*
 * Exercises the notification inbox from push delivery to clearing. The push helper builds a
 * RemoteMessage from title, body and type extras, hands it straight to the app's messaging
 * service, and then advances the main looper. The test first opens the empty inbox with the unread
 * dot hidden and sends two pushes. It then waits for the dot and reopens the inbox, expecting
 * newest first and the dot cleared. Finally it deletes one row and clears the rest down to the
 * empty state.
 */
package com.belviza.app.airpeace.features.notification;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.shared.types.NotificationType;
import com.belviza.app.airpeace.testing.BookingFlow;
import com.belviza.app.airpeace.testing.TestBackend;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Pushes reach the inbox; the home screen's bell, its unread dot, and removing messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    /** Delivers a push to the app's messaging service as Firebase would. */
    private static void push(String title, String body, String type) {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putString("body", body);
        extras.putString("type", type);
        // Each push builds and creates a fresh service instance and calls onMessageReceived
        // directly, without going through a delivered intent.
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage(extras));
        // Advancing the main looper by one second runs main-thread tasks that the service posted
        // with delays up to that long before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) BookingFlow.row(list, row).findViewById(R.id.notificationTitleView)).getText().toString();
    }

    @Test
    public void pushesShowNewestFirstThenOneIsRemovedAndTheRestCleared() {
        Main2Activity home = BookingFlow.home();
        View dot = home.findViewById(R.id.unreadIndicatorView);
        click(home, R.id.action_bar_notification);
        // The first inbox is built from the intent the bell click started, and it is held in a
        // controller so it can be taken through pause, stop and destroy before any push arrives.
        ActivityController<NotificationActivity> empty =
                Robolectric.buildActivity(NotificationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        TestBackend.waitUntil(() -> empty.get().findViewById(R.id.emptyStateView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dot.getVisibility());
        click(empty.get(), R.id.back_button);
        empty.pause().stop().destroy();

        push("Gate change", "NJ101 now boards at gate 4", NotificationType.TYPE_FLIGHT);
        push("Welcome", "Thanks for flying with us", NotificationType.TYPE_GENERAL);
        // The dot must turn visible once the two unread pushes exist, while the home screen stays
        // open.
        TestBackend.waitUntil(() -> dot.getVisibility() == View.VISIBLE);

        click(home, R.id.action_bar_notification);
        NotificationActivity inbox = BookingFlow.next(home, NotificationActivity.class);
        RecyclerView list = inbox.findViewById(R.id.notificationsRv);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Welcome was pushed second, and it is expected at row 0 because the list shows newest
        // first.
        assertEquals("Welcome", title(list, 0));
        assertEquals("Gate change", title(list, 1));
        // Opening the inbox is expected to mark the messages read, which hides the home dot again.
        TestBackend.waitUntil(() -> dot.getVisibility() == View.GONE);

        // Deleting row 0 removes Welcome, which leaves the older push as the only row.
        click(BookingFlow.row(list, 0).findViewById(R.id.notificationDeleteView));
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Gate change", title(list, 0));
        click(inbox, R.id.clearAllView);
        TestBackend.waitUntil(() -> inbox.findViewById(R.id.emptyStateView).getVisibility() == View.VISIBLE);
    }
}
