/*
 * Lists all upcoming trips from TripViewModel and opens UpcomingTripActivity for the one tapped.
 * The adapter starts empty. Each list the view model emits replaces the adapter's data and then
 * decides whether to show the list or the empty-state view. A tap passes the chosen trip to the
 * next screen as an intent extra.
 */
package com.belviza.app.airpeace.features.upcomingtrip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.upcomingtrip.adapter.UpcomingTripsAdapter;
import com.belviza.app.airpeace.features.upcomingtrip.listener.UpcomingTripsItemListener;
import com.belviza.app.airpeace.features.upcomingtrip.model.TripViewModel;
import com.belviza.app.airpeace.features.upcomingtrip.room.Trip;
import com.belviza.app.airpeace.shared.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UpcomingTripsListActivity extends BaseActivity implements UpcomingTripsItemListener {
    /**
     * Created once with an empty list and filled only through updateData, called from the
     * observer.
     */
    private UpcomingTripsAdapter adapter;
    private TripViewModel tripViewModel;

    @BindView(R.id.upcomingTripsPb)
    ProgressBar upcomingTripsPb;
    @BindView(R.id.emptyStateView)
    View emptyStateView;
    @BindView(R.id.upcomingTripsRV)
    RecyclerView upcomingTripsRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_trips_list);

        initHelpers();
        initRecyclerView();
        // Must run after initRecyclerView, because the observer calls adapter, which has to exist
        // by then.
        initViewModel();
    }

    private void initHelpers() {
        tripViewModel = ViewModelProviders.of(this).get(TripViewModel.class);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        upcomingTripsRV.setItemAnimator(new DefaultItemAnimator());
        upcomingTripsRV.setNestedScrollingEnabled(true);
        upcomingTripsRV.setLayoutManager(layoutManager);

        List<Trip> itemList = new ArrayList<>();
        adapter = new UpcomingTripsAdapter(itemList, UpcomingTripsListActivity.this);
        upcomingTripsRV.setAdapter(adapter);
    }

    private void initViewModel() {
        tripViewModel.getAllUpcomingTrips().observe(this, trips -> {
            adapter.updateData(trips);
            doCheckListState();
        });
    }

    /**
     * Decides from the adapter's count after the update, so an empty list from the view model
     * shows the empty-state view.
     */
    private void doCheckListState() {
        if (adapter.getItemCount() == 0) {
            showEmptyState();
        } else {
            showContentState();
        }
    }

    /**
     * Both states hide the progress bar, and nothing here shows it again.
     */
    private void showContentState() {
        upcomingTripsRV.setVisibility(View.VISIBLE);
        upcomingTripsPb.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        emptyStateView.setVisibility(View.VISIBLE);
        upcomingTripsPb.setVisibility(View.GONE);
        upcomingTripsRV.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onClickUpcomingTripItem(Trip trip) {
        Intent upcomingIntent = new Intent(UpcomingTripsListActivity.this, UpcomingTripActivity.class);
        // The key must match the one UpcomingTripActivity reads. Without it, that screen falls
        // back to the most recent trip.
        upcomingIntent.putExtra("UPCOMING_TRIP_OBJECT", trip);
        startActivity(upcomingIntent);
    }
}
