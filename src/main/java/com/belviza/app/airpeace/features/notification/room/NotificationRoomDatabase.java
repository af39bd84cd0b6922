/*
 * Owns the notification database as one lazily built instance per process. The class is
 * package-private, so only classes in this package can open it, and they reach the DAO through
 * getDatabase.
 */
package com.belviza.app.airpeace.features.notification.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Version 1 with no migrations; the schema is not exported.
 */
@Database(entities = {Notification.class}, version = 1, exportSchema = false)
abstract class NotificationRoomDatabase extends RoomDatabase {

    abstract NotificationDAO notificationDAO();

    // volatile, so a thread that skips the lock still sees a fully built instance.
    private static volatile NotificationRoomDatabase INSTANCE;

    static NotificationRoomDatabase getDatabase(final Context context) {
        // Double-checked locking, as in RecentSearchRoomDatabase.
        if (INSTANCE == null) {
            synchronized (NotificationRoomDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the database does not keep an activity or
                    // service alive; the file is named "notification_table" after the table.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            NotificationRoomDatabase.class, "notification_table")
                            .build();
                }
            }
        }

        return INSTANCE;
    }
}
