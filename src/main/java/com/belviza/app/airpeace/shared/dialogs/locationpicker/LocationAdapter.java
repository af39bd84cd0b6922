/*
 * Binds a list of Destination items to rows of the location_item layout. A tapped row's current
 * adapter position goes to the FlightLocationClickListener, which looks the item up in its own
 * list. The adapter keeps the very list reference it is given, so positions match only while the
 * listener's list and this one are the same list in the same order.
 */
package com.belviza.app.airpeace.shared.dialogs.locationpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.matrix.Destination;
import com.belviza.app.airpeace.shared.listeners.FlightLocationClickListener;

import java.util.List;

/**
 * One row per airport: "City (CODE)" over the airport and country names. A tap reports the row's
 * position.
 */
class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationHolder> {

    private final List<Destination> data;
    private final FlightLocationClickListener listener;

    LocationAdapter(List<Destination> data, FlightLocationClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item, parent, false);
        return new LocationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationHolder holder, int position) {
        Destination item = data.get(position);
        // Example: a city named Lagos with port code LOS shows "Lagos (LOS)". The line below shows
        // the port name, a comma, then the country name.
        holder.cityTextView.setText(String.format("%s (%s)", item.getCity().getLocationName(), item.getPort().getLocationCode()));
        holder.airportTextView.setText(String.format("%s, %s", item.getPort().getLocationName(), item.getCountry().getLocationName()));
        // The position is read when the click happens, not taken from the bind-time argument, so
        // it stays correct if rows shift after binding. It is -1 (NO_POSITION) while the row is
        // being removed.
        holder.itemView.setOnClickListener(v -> listener.onFlightLocationClicked(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class LocationHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView cityTextView;
        final AppCompatTextView airportTextView;

        LocationHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, so each bind only sets text.
            cityTextView = itemView.findViewById(R.id.cityTextView);
            airportTextView = itemView.findViewById(R.id.airportTextView);
        }
    }
}
