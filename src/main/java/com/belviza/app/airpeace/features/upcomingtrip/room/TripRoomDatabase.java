/*
 * Builds the trip database lazily and hands the same instance to every caller for the life of the
 * process.
 */
package com.belviza.app.airpeace.features.upcomingtrip.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Version 1 with no migrations; the schema is not exported.
 */
@Database(entities = {Trip.class}, version = 1, exportSchema = false)
abstract class TripRoomDatabase extends RoomDatabase {

    abstract TripDAO tripDAO();

    // volatile, so a thread that sees a non-null value also sees a fully built instance.
    private static volatile TripRoomDatabase INSTANCE;

    static TripRoomDatabase getDatabase(final Context context) {
        // The unlocked check lets later calls skip the lock; the second check inside stops two
        // threads that both saw null from building two instances.
        if (INSTANCE == null) {
            synchronized (TripRoomDatabase.class) {
                if (INSTANCE == null) {
                    // The database file shares its name with the table.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            TripRoomDatabase.class, "cached_trips")
                            .build();
                }
            }
        }

        return INSTANCE;
    }
}
