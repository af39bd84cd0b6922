/*
 * Gives the UI access to cached trips through a TripRepository built from the application. The two
 * LiveData streams are fetched once in the constructor, and each getter returns that same object
 * on every call. insert, delete and deleteAll pass straight through to the repository.
 */
package com.belviza.app.airpeace.features.upcomingtrip.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.belviza.app.airpeace.features.upcomingtrip.room.Trip;
import com.belviza.app.airpeace.features.upcomingtrip.room.TripRepository;

import java.util.List;

public class TripViewModel extends AndroidViewModel {

    private final TripRepository mRepository;
    private final LiveData<List<Trip>> recentUpcomingTrip;
    private final LiveData<List<Trip>> allUpcomingTrips;

    public TripViewModel(Application application) {
        super(application);
        mRepository = new TripRepository(application);
        // The streams are fetched once here, so every observer of this ViewModel shares the same
        // query results.
        recentUpcomingTrip = mRepository.getRecentUpcomingTrip();
        allUpcomingTrips = mRepository.getAllUpcomingTrips();
    }

    public LiveData<List<Trip>> getRecentUpcomingTrip() {
        return recentUpcomingTrip;
    }

    public LiveData<List<Trip>> getAllUpcomingTrips() {
        return allUpcomingTrips;
    }

    public void insert(Trip data) {
        mRepository.insert(data);
    }

    public void delete(Trip data) {
        mRepository.delete(data);
    }

    public void deleteAll() {
        mRepository.deleteAll();
    }
}
