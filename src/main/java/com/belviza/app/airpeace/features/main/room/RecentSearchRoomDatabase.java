/*
 * Provides a single Room database for the whole process, holding the RecentSearch entity at schema
 * version 1, and hands out its DAO.
 */
package com.belviza.app.airpeace.features.main.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {RecentSearch.class}, version = 1, exportSchema = false)
abstract class RecentSearchRoomDatabase extends RoomDatabase {

    abstract RecentSearchDAO recentSearchDAO();

    private static volatile RecentSearchRoomDatabase INSTANCE;

    // Double-checked locking on the volatile field means only one instance is built even when
    // threads race. The singleton uses the application context, so it keeps no activity alive.
    static RecentSearchRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (RecentSearchRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            RecentSearchRoomDatabase.class, "recent_search_table")
                            .build();
                }
            }
        }

        return INSTANCE;
    }
}
