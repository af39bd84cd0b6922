package com.belviza.app.airpeace.features.notification.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.belviza.app.airpeace.features.notification.room.Notification;
import com.belviza.app.airpeace.features.notification.room.NotificationRepository;

import java.util.List;

/**
 * Holds one repository for the ViewModel's lifetime; its two queries are shared by every observer.
 */
public class NotificationViewModel extends AndroidViewModel {

    private final NotificationRepository mRepository;

    public NotificationViewModel(Application application) {
        super(application);
        mRepository = new NotificationRepository(application);
    }

    public LiveData<List<Notification>> getAllNotifications() { return mRepository.getAllNotifications(); }

    /**
     * Never emits null: a COUNT query always returns one row.
     */
    public LiveData<Integer> getUnreadCount() { return mRepository.getUnreadCount(); }

    /**
     * Stores the row again; a row with an existing id replaces the stored one.
     */
    public void insert(Notification notification) { mRepository.insert(notification); }

    public void delete(Notification notification) { mRepository.delete(notification); }

    public void deleteAll() { mRepository.deleteAll(); }
}
