/*
 * Gives the upcoming-trip screens their data from the single TripRoomDatabase. The two LiveData
 * queries are built once in the constructor, so every caller of a getter shares the same query
 * objects, and both keep the cut-off time of construction. Each write starts a new AsyncTask that
 * passes its one argument to the DAO.
 */
package com.belviza.app.airpeace.features.upcomingtrip.room;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Reads go straight to the DAO; writes go through AsyncTask so they leave the calling thread.
 * "Upcoming" means departing after the moment this repository was built.
 */
public class TripRepository {

    private final TripDAO mTripDAO;
    private final LiveData<List<Trip>> mRecentUpcomingTrip;
    private final LiveData<List<Trip>> mAllUpcomingTrips;

    public TripRepository(Application application) {
        TripRoomDatabase db = TripRoomDatabase.getDatabase(application);
        mTripDAO = db.tripDAO();
        // One timestamp feeds both queries, so they share a cut-off; a trip that departs while
        // this repository lives stays in the results until a new repository is built.
        long now = System.currentTimeMillis();
        mRecentUpcomingTrip = mTripDAO.getRecentUpcomingTrip(now);
        mAllUpcomingTrips = mTripDAO.getAllUpcomingTrip(now);
    }

    public LiveData<List<Trip>> getRecentUpcomingTrip() {
        return mRecentUpcomingTrip;
    }

    public LiveData<List<Trip>> getAllUpcomingTrips() {
        return mAllUpcomingTrips;
    }

    public void insert(Trip trip) {
        // execute returns at once and the row is written later on the AsyncTask executor, so a
        // read made right after may not see it yet.
        new insertAsyncTask(mTripDAO).execute(trip);
    }

    public void delete(Trip trip) {
        new deleteAsyncTask(mTripDAO).execute(trip);
    }

    public void deleteAll() {
        new deleteAllAsyncTask(mTripDAO).execute();
    }

    private static class insertAsyncTask extends AsyncTask<Trip, Void, Void> {

        private final TripDAO mAsyncTaskDao;

        insertAsyncTask(TripDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Trip... params) {
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<Trip, Void, Void> {

        private final TripDAO mAsyncTaskDao;

        deleteAsyncTask(TripDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Trip... params) {
            mAsyncTaskDao.delete(params[0]);
            return null;
        }
    }

    /**
     * Takes no input and clears the whole table.
     */
    private static class deleteAllAsyncTask extends AsyncTask<Void, Void, Void> {

        private final TripDAO mAsyncTaskDao;

        deleteAllAsyncTask(TripDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAll();
            return null;
        }
    }
}
