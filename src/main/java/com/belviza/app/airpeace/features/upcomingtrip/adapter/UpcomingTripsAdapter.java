/*
 * Shows a list of Trip records as clickable rows in a RecyclerView and reports the tapped trip to
 * a listener. The adapter holds the current list, and updateData swaps that list wholesale before
 * redrawing. Each view holder binds its views once, fills them from a Trip on every bind, and
 * reads the same list again on a click.
 */
package com.belviza.app.airpeace.features.upcomingtrip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.upcomingtrip.listener.UpcomingTripsItemListener;
import com.belviza.app.airpeace.features.upcomingtrip.room.Trip;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.LocationDataUtils;

import java.util.List;

public class UpcomingTripsAdapter extends RecyclerView.Adapter<UpcomingTripsAdapter.UpcomingTripsViewHolder> {

    /**
     * The list is replaced as a whole by updateData, and both binding and click handling index
     * into whichever list is current.
     */
    private List<Trip> data;
    private final UpcomingTripsItemListener listener;

    public UpcomingTripsAdapter(List<Trip> data, UpcomingTripsItemListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public UpcomingTripsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_trip_item, parent, false);
        return new UpcomingTripsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingTripsViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void updateData(List<Trip> data) {
        this.data = data;
        // notifyDataSetChanged rebinds every row, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    class UpcomingTripsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tripFromTextView)
        AppCompatTextView tripFromTextView;
        @BindView(R.id.tripFromLocationTextView)
        AppCompatTextView tripFromLocationTextView;
        @BindView(R.id.tripToTextView)
        AppCompatTextView tripToTextView;
        @BindView(R.id.tripToLocationTextView)
        AppCompatTextView tripToLocationTextView;
        @BindView(R.id.tripMonthTextView)
        AppCompatTextView tripMonthTextView;
        @BindView(R.id.tripTimeTextView)
        AppCompatTextView tripTimeTextView;

        UpcomingTripsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(Trip trip) {
            tripFromTextView.setText(trip.getDeparture());
            // The raw departure code goes in one view and its looked-up airport name in the next;
            // the arrival pair below follows the same pattern.
            tripFromLocationTextView.setText(LocationDataUtils.getNameForAirportCode(trip.getDeparture()));
            tripToTextView.setText(trip.getArrival());
            tripToLocationTextView.setText(LocationDataUtils.getNameForAirportCode(trip.getArrival()));
            // The same departure timestamp is formatted twice, once with the date pattern and once
            // with the time pattern, to fill two views.
            tripMonthTextView.setText(FlightDetailsUtils.parseLongDate(trip.getDepartureDateTime(), FlightDetailsUtils.flightDateOutputFormat2));
            tripTimeTextView.setText(FlightDetailsUtils.parseLongDate(trip.getDepartureDateTime(), FlightDetailsUtils.flightTimeOutputFormat2));
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The position is NO_POSITION when a row is tapped while its position is pending, for
            // example during a data change, and the tap is then ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onClickUpcomingTripItem(data.get(position));
        }
    }
}
