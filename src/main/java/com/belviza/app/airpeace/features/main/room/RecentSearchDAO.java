/*
 * Declares the Room operations on recent_search_table: insert or replace, delete by entity, clear
 * all, count, and an observable list of the newest entries.
 */
package com.belviza.app.airpeace.features.main.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RecentSearchDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentSearch recentSearch);

    @Delete
    void delete(RecentSearch recentSearch);

    /**
     * Returns at most four rows, newest created_at first. For example, with six stored rows this
     * returns four while the count query reports six.
     */
    @Query("SELECT * from recent_search_table ORDER BY created_at DESC LIMIT 4")
    LiveData<List<RecentSearch>> getAllRecentSearch();

    @Query("SELECT COUNT(id) FROM recent_search_table")
    Integer getRecentSearchCount();

    @Query("DELETE FROM recent_search_table")
    void deleteAll();

}
