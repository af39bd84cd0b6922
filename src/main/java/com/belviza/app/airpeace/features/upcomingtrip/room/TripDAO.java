/*
 * Room data-access interface for the cached_trips table, with Room implementing each method from
 * its annotation. Both upcoming queries keep only rows whose departureDateTime is strictly greater
 * than the caller's long value, so a trip departing exactly at :date is excluded.
 */
package com.belviza.app.airpeace.features.upcomingtrip.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TripDAO {

    @Query("select * from cached_trips WHERE departure = :from AND arrival = :to")
    List<Trip> getSpecificTrips(String from, String to);

    /**
     * Returns at most one row: the trip with the earliest departureDateTime after :date.
     */
    @Query("select * from cached_trips WHERE departureDateTime > :date ORDER BY departureDateTime ASC LIMIT 1")
    LiveData<List<Trip>> getRecentUpcomingTrip(long date);

    /**
     * This query has no ORDER BY, so rows arrive in whatever order SQLite returns them.
     */
    @Query("select * from cached_trips WHERE departureDateTime > :date")
    LiveData<List<Trip>> getAllUpcomingTrip(long date);

    /**
     * REPLACE overwrites any existing row with a matching primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Trip data);

    @Update
    void update(Trip... data);

    @Delete
    void delete(Trip data);

    @Query("DELETE FROM cached_trips")
    void deleteAll();
}
