package com.belviza.app.airpeace.features.notification;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.notification.room.Notification;
import com.belviza.app.airpeace.features.notification.room.NotificationRepository;
import com.belviza.app.airpeace.shared.types.NotificationType;
import com.belviza.app.airpeace.testing.BookingFlow;
import com.belviza.app.airpeace.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J27: the home screen's bell, its unread dot and the inbox it opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    @Test
    public void inboxListsNewestFirstAndClearsTheUnreadDot() {
        Main2Activity home = BookingFlow.home();
        View dot = home.findViewById(R.id.unreadIndicatorView);
        click(home, R.id.action_bar_notification);
        ActivityController<NotificationActivity> empty =
                Robolectric.buildActivity(NotificationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        TestBackend.waitUntil(() -> empty.get().findViewById(R.id.emptyStateView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dot.getVisibility());
        click(empty.get(), R.id.back_button);
        empty.pause().stop().destroy();

        // No push service exists in the app, so the test stores the messages as one would.
        NotificationRepository repository = new NotificationRepository(home.getApplication());
        repository.insert(new Notification("Gate change", "NJ101 now boards at gate 4", NotificationType.TYPE_FLIGHT, 1_000L));
        repository.insert(new Notification("Welcome", "Thanks for flying with us", NotificationType.TYPE_GENERAL, 2_000L));
        TestBackend.waitUntil(() -> dot.getVisibility() == View.VISIBLE);

        click(home, R.id.action_bar_notification);
        NotificationActivity inbox = BookingFlow.next(home, NotificationActivity.class);
        RecyclerView list = inbox.findViewById(R.id.notificationsRv);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Welcome", ((TextView) BookingFlow.row(list, 0).findViewById(R.id.notificationTitleView)).getText().toString());
        assertEquals(View.GONE, inbox.findViewById(R.id.emptyStateView).getVisibility());
        TestBackend.waitUntil(() -> dot.getVisibility() == View.GONE);
    }
}
