/*
 * Room queries over notification_table. The list queries sort by created_at, newest first, and the
 * LiveData results emit again whenever the table changes.
 */
package com.belviza.app.airpeace.features.notification.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationDAO {

    /**
     * An insert whose id already exists overwrites that row, which is how a row is marked read.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Notification notification);

    /**
     * Matches the row by primary key, so the object passed in must carry its stored id.
     */
    @Delete
    void delete(Notification notification);

    @Query("SELECT * FROM notification_table ORDER BY created_at DESC")
    LiveData<List<Notification>> getAllNotifications();

    /**
     * read is stored as an integer, so 0 selects unread rows.
     */
    @Query("SELECT COUNT(id) FROM notification_table WHERE read = 0")
    LiveData<Integer> getNotificationUnreadCount();

    /**
     * Example: limit 20 and offset 40 give the third page of twenty.
     */
    @Query("SELECT * FROM notification_table ORDER BY created_at DESC LIMIT :limit OFFSET :offset")
    LiveData<List<Notification>> getNotificationByPage(int limit, int offset);

    /**
     * Removes every row in one statement; like the other writes, it must run off the main thread,
     * as this database is built without main-thread queries allowed.
     */
    @Query("DELETE FROM notification_table")
    void deleteAll();
}
