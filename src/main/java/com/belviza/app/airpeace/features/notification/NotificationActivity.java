/*
 * Shows the stored notifications from one LiveData query and keeps the screen in step with it.
 * Each emission replaces the adapter's data, switches between the list and the empty view, and
 * writes back any unread rows as read, which makes the query emit again. Deleting one row or all
 * of them goes through the view model, and the list then changes only by the next emission.
 */
package com.belviza.app.airpeace.features.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.notification.adapter.NotificationAdapter;
import com.belviza.app.airpeace.features.notification.model.NotificationViewModel;
import com.belviza.app.airpeace.features.notification.room.Notification;
import com.belviza.app.airpeace.shared.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored notifications, newest first, and marks the shown ones read, which clears the
 * home screen's unread dot.
 */
public class NotificationActivity extends BaseActivity {
    private NotificationAdapter adapter;
    private NotificationViewModel notificationViewModel;

    private ProgressBar notificationsPb;
    private View emptyStateView;
    private RecyclerView notificationsRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        notificationsPb = findViewById(R.id.notificationsPb);
        emptyStateView = findViewById(R.id.emptyStateView);
        notificationsRv = findViewById(R.id.notificationsRv);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        // The lambda reads notificationViewModel only when clicked, by which time initViewModel
        // has set it.
        findViewById(R.id.clearAllView).setOnClickListener(v -> notificationViewModel.deleteAll());

        // The adapter must exist before the observer is registered, since each emission calls
        // adapter.updateData.
        initRecyclerView();
        initViewModel();
    }

    private void initRecyclerView() {
        notificationsRv.setItemAnimator(new DefaultItemAnimator());
        notificationsRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first emission fills it.
        adapter = new NotificationAdapter(new ArrayList<>(), notification -> notificationViewModel.delete(notification));
        notificationsRv.setAdapter(adapter);
    }

    private void initViewModel() {
        notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        notificationViewModel.getAllNotifications().observe(this, notifications -> {
            adapter.updateData(notifications);
            doCheckListState();
            // Runs after the list is shown, so rows still appear unread-styled in this pass if the
            // adapter shows that.
            markAsRead(notifications);
        });
    }

    private void markAsRead(List<Notification> notifications) {
        // Only unread rows are stored again, so the next emission writes nothing and the loop ends.
        for (Notification notification : notifications) {
            if (notification.isRead()) continue;
            notification.setRead(true);
            notificationViewModel.insert(notification);
        }
    }

    private void doCheckListState() {
        // Reads the count after updateData, so it matches this emission; the progress bar is
        // hidden on the first emission, even an empty one.
        boolean empty = adapter.getItemCount() == 0;
        emptyStateView.setVisibility(empty ? View.VISIBLE : View.GONE);
        notificationsRv.setVisibility(empty ? View.GONE : View.VISIBLE);
        notificationsPb.setVisibility(View.GONE);
    }
}
