/*
 * Sits between callers and RecentSearchDAO, which it gets from the shared
 * RecentSearchRoomDatabase. Reads of the newest searches use one LiveData created in the
 * constructor, so all callers of getAllRecentSearch share a single query. Writes are handed to
 * AsyncTask subclasses and return before the change is made. Observers see the change when the
 * LiveData queries again. getRecentSearchCount runs its query directly on the calling thread.
 */
package com.belviza.app.airpeace.features.main.room;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

public class RecentSearchRepository {

    private final RecentSearchDAO mRecentSearchDAO;

    private final LiveData<List<RecentSearch>> mAllRecentSearch;

    public RecentSearchRepository(Application application) {
        RecentSearchRoomDatabase db = RecentSearchRoomDatabase.getDatabase(application);
        mRecentSearchDAO = db.recentSearchDAO();
        mAllRecentSearch = mRecentSearchDAO.getAllRecentSearch();
    }

    public LiveData<List<RecentSearch>> getAllRecentSearch() {
        return mAllRecentSearch;
    }

    public Integer getRecentSearchCount() { return mRecentSearchDAO.getRecentSearchCount(); }

    public void insert (RecentSearch recentSearch) {
        new insertAsyncTask(mRecentSearchDAO).execute(recentSearch);
    }

    public void deleteAll() { new deleteAllRecentSearchAsyncTask(mRecentSearchDAO).execute();}

    /**
     * This nested class is static, so it holds only the DAO and not the repository. Only params[0]
     * is inserted, and any further arguments are ignored.
     */
    private static class insertAsyncTask extends AsyncTask<RecentSearch, Void, Void> {

        private final RecentSearchDAO mAsyncTaskDao;

        insertAsyncTask(RecentSearchDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final RecentSearch... params) {
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }

    private static class deleteAllRecentSearchAsyncTask extends AsyncTask<Void, Void, Void> {

        private final RecentSearchDAO mAsyncTaskDao;

        deleteAllRecentSearchAsyncTask(RecentSearchDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAll();
            return null;
        }
    }
}
