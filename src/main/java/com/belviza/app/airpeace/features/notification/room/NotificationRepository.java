/*
 * Wraps the notification DAO so callers can read notifications as live query results and start
 * writes off the main thread. The constructor gets the database from
 * NotificationRoomDatabase.getDatabase and builds the full-list and unread-count LiveData once.
 * Reads return LiveData straight from the DAO. Each write (insert, delete, deleteAll) starts a new
 * static AsyncTask whose doInBackground calls the matching DAO method with the DAO it was given.
 */
package com.belviza.app.airpeace.features.notification.room;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Room DAO abstracted in this repository class since the Room database operations can only occur on background threads
 */
public class NotificationRepository {

    private final NotificationDAO mNotificationDao;
    /**
     * Built once in the constructor, so every caller of getAllNotifications observes the same
     * query object.
     */
    private final LiveData<List<Notification>> mAllNotifications;
    private final LiveData<Integer> unreadCount;

    public NotificationRepository(Application application) {
        NotificationRoomDatabase db = NotificationRoomDatabase.getDatabase(application);
        mNotificationDao = db.notificationDAO();
        mAllNotifications = mNotificationDao.getAllNotifications();
        unreadCount = mNotificationDao.getNotificationUnreadCount();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<Notification>> getAllNotifications() {
        return mAllNotifications;
    }

    public LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    /**
     * Unlike the two cached LiveData fields, this builds a new query on every call, passing limit
     * and offset to the DAO unchanged.
     */
    public LiveData<List<Notification>> getNotificationByPage(int limit, int offset) {
        return mNotificationDao.getNotificationByPage(limit, offset);
    }


    public void insert (Notification notification) {
        // A new task is needed per call because an AsyncTask instance can be executed only once.
        // execute returns at once, so the row may not be written yet when insert returns.
        new insertAsyncTask(mNotificationDao).execute(notification);
    }

    public void delete (final Notification notification) {
        new deleteNotificationAsyncTask(mNotificationDao).execute(notification);
    }

    public void deleteAll () {
        new deleteAllNotificationAsyncTask(mNotificationDao).execute();
    }


    /**
     * Static, so the task holds only the DAO and no reference to the repository.
     */
    private static class insertAsyncTask extends AsyncTask<Notification, Void, Void> {

        private final NotificationDAO mAsyncTaskDao;

        insertAsyncTask(NotificationDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Notification... params) {
            // Only the first argument is used; insert passes exactly one notification, and any
            // extra arguments would be ignored.
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }


    private static class deleteNotificationAsyncTask extends AsyncTask<Notification, Void, Void> {

        private final NotificationDAO mAsyncTaskDao;

        deleteNotificationAsyncTask(NotificationDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Notification... params) {
            mAsyncTaskDao.delete(params[0]);
            return null;
        }
    }


    /**
     * Takes no input, so its parameter type is Void and execute is called with no arguments.
     */
    private static class deleteAllNotificationAsyncTask extends AsyncTask<Void, Void, Void> {

        private final NotificationDAO mAsyncTaskDao;

        deleteAllNotificationAsyncTask(NotificationDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAll();
            return null;
        }
    }
}
