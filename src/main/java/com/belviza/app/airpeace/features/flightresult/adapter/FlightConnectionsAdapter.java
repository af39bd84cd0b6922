/*
 * Shows one row per flight segment, each with the airline code and flight number, the departure
 * and arrival codes, the departure and arrival times, and the duration. The times come from the
 * segment's UTC fields and are reformatted by FlightDetailsUtils from its input pattern to its
 * output pattern. It uses the same flight_connection_item layout and view set as
 * ComponentsConnectionsAdapter, but is fed segments directly rather than fare component groups.
 */
package com.belviza.app.airpeace.features.flightresult.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import java.util.List;

public class FlightConnectionsAdapter extends RecyclerView.Adapter<FlightConnectionsAdapter.FlightConnectionsHolder> {
    /**
     * One row per segment, in list order; its size is what getItemCount reports.
     */
    private final List<Segment> data;

    public FlightConnectionsAdapter(List<Segment> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public FlightConnectionsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.flight_connection_item, viewGroup, false);
        return new FlightConnectionsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightConnectionsHolder componentsConnectionsHolder, int i) {
        componentsConnectionsHolder.bind(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class FlightConnectionsHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.durationTextView)
        AppCompatTextView durationTextView;

        FlightConnectionsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Segment segment) {
            FlightSegment flightSegment = segment.getFlightSegment();

            // For example, code "AB" and number "123" give "Flight AB-123".
            setTextToView(flightNoTextView, String.format("Flight %s-%s",
                    flightSegment.getAirline().getCode(),
                    flightSegment.getFlightNumber()));
            setTextToView(fromTextView, flightSegment.getDepartureAirport().getLocationCode());
            setTextToView(toTextView, flightSegment.getArrivalAirport().getLocationCode());
            // Despite their names, the two location views get formatted UTC departure and arrival
            // times.
            setTextToView(fromLocationTextView, FlightDetailsUtils.parseDateTime(flightSegment.getDepartureDateTimeUTC(),
                    FlightDetailsUtils.flightTimeInputFormat, FlightDetailsUtils.flightTimeOutputFormat));
            setTextToView(toLocationTextView, FlightDetailsUtils.parseDateTime(flightSegment.getArrivalDateTimeUTC(),
                    FlightDetailsUtils.flightTimeInputFormat, FlightDetailsUtils.flightTimeOutputFormat));

            // The duration is computed from the whole flight segment by FlightDetailsUtils rather
            // than read from a single field.
            String duration = FlightDetailsUtils.getSegmentFlightDuration(flightSegment);
            setTextToView(durationTextView, duration);

        }

        /**
         * A null or empty value clears the view's existing text.
         */
        private void setTextToView(AppCompatTextView textView, String value) {
            textView.setText(value);
        }
    }
}
