/*
 * Shows a list of FlightHistory records in a RecyclerView, one flight_history_item row each. The
 * adapter inflates a row and wraps it in a FlightHistoryViewHolder, whose views ButterKnife binds.
 * On each bind it hands that holder the record at the row's position. The holder fills its views
 * from the record, turning airport codes into names, miles into text and the flight date from one
 * DateUtils pattern to another. setData swaps the whole list and redraws every row.
 */
package com.belviza.app.airpeace.features.advantage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.FlightHistory;
import com.belviza.app.airpeace.utils.app.DateUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.LocationDataUtils;

import java.util.List;

public class FlightHistoryAdapter extends RecyclerView.Adapter<FlightHistoryAdapter.FlightHistoryViewHolder> {

    /**
     * Held by reference and never null-checked; getItemCount reads its size, so the list must be
     * non-null whenever the RecyclerView asks.
     */
    private List<FlightHistory> data;

    public FlightHistoryAdapter(List<FlightHistory> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public FlightHistoryAdapter.FlightHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // still gives the row its layout params.
        return new FlightHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FlightHistoryAdapter.FlightHistoryViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<FlightHistory> data) {
        this.data = data;
        // Every row is treated as changed, so all visible rows are rebound.
        notifyDataSetChanged();
    }


    static class FlightHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.referenceTv)
        AppCompatTextView referenceTv;
        @BindView(R.id.flightNoTextView)
        AppCompatTextView flightNoTextView;
        @BindView(R.id.fromTextView)
        AppCompatTextView fromTextView;
        @BindView(R.id.fromLocationTextView)
        AppCompatTextView fromLocationTextView;
        @BindView(R.id.toTextView)
        AppCompatTextView toTextView;
        @BindView(R.id.toLocationTextView)
        AppCompatTextView toLocationTextView;
        @BindView(R.id.milesTv)
        AppCompatTextView milesTv;
        @BindView(R.id.flightDateTv)
        AppCompatTextView flightDateTv;

        public FlightHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FlightHistory data) {

            fromTextView.setText(data.getOriginCityCode());
            toTextView.setText(data.getDestinationCityCode());
            // The "%s" format turns a null airport name into the text "null" rather than passing
            // null to setText.
            fromLocationTextView.setText(String.format("%s",
                    LocationDataUtils.getNameForAirportCode(data.getOriginCityCode())));
            toLocationTextView.setText(String.format("%s",
                    LocationDataUtils.getNameForAirportCode(data.getDestinationCityCode())));

            referenceTv.setText(data.getTransactionId());
            // Flight number 123 in class Y shows as "Flight 123 - Class Y".
            flightNoTextView.setText(String.format("Flight %s - Class %s", data.getFlight(), data.getFlightClass()));

            milesTv.setText(FlightDetailsUtils.parseMiles(data.getAirMilesAmount()));

            // Reformats the flight date between the two DateUtils patterns passed here.
            flightDateTv.setText(DateUtils.parseDate(data.getFlightDate(), DateUtils.datePattern_4, DateUtils.datePattern_3));
        }
    }

}
