/*
 * Gives the UI access to the recent-search store. The LiveData of the newest searches is taken
 * once from a RecentSearchRepository at construction, and every observer gets that same object.
 * Deleting and counting are passed on to the repository. deleteAll returns at once and the delete
 * runs in the background, while getRecentSearchCount runs its query on the caller's thread.
 */
package com.belviza.app.airpeace.features.main.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.belviza.app.airpeace.features.main.room.RecentSearch;
import com.belviza.app.airpeace.features.main.room.RecentSearchRepository;

import java.util.List;

public class RecentSearchViewModel extends AndroidViewModel {

    private final RecentSearchRepository mRepository;

    private final LiveData<List<RecentSearch>> mAllRecentSearch;

    public RecentSearchViewModel(Application application) {
        super(application);
        mRepository = new RecentSearchRepository(application);
        mAllRecentSearch = mRepository.getAllRecentSearch();
    }

    public LiveData<List<RecentSearch>> getAllRecentSearch() { return mAllRecentSearch; }

    public void deleteAll() { mRepository.deleteAll(); }

    public Integer getRecentSearchCount() { return mRepository.getRecentSearchCount(); }
}
