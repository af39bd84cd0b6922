/*
 * Shows one card per flight segment in the bookings list, filling each card with airport codes,
 * city names, flight number, departure date, departure and arrival times and a passenger count.
 * The adapter holds the segment list and the count, and the non-static holder reads the count from
 * it, so every row shows the same number. Replacing the list through setData rebinds every row,
 * while changing the count alone does not refresh rows already shown.
 */
package com.belviza.app.airpeace.features.bookings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.matrix.Location;
import com.belviza.app.airpeace.model.response.search.Airport;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import java.util.List;

public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.BookingViewHolder> {

    private List<Segment> data;
    /**
     * Shared by all rows and stays 0 until setNoOfPassengers is called.
     */
    private int noOfPassengers;

    /**
     * The list is stored as given and must be non-null, since getItemCount calls size on it.
     */
    public BookingAdapter(List<Segment> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookings_item, parent, false);
        return new BookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Does not notify the adapter, so rows already bound keep the old count until they are
     * rebound, for example after a later setData.
     */
    public void setNoOfPassengers(int noOfPassengers) {
        this.noOfPassengers = noOfPassengers;
    }

    public void setData(List<Segment> data) {
        this.data = data;
        // Rebinds every row, which also applies a count changed earlier through setNoOfPassengers.
        notifyDataSetChanged();
    }

    class BookingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fromTextView)
        AppCompatTextView fromTextView;
        @BindView(R.id.fromLocationTextView)
        AppCompatTextView fromLocationTextView;
        @BindView(R.id.toTextView)
        AppCompatTextView toTextView;
        @BindView(R.id.toLocationTextView)
        AppCompatTextView toLocationTextView;
        @BindView(R.id.flightNoTextView)
        AppCompatTextView flightNoTextView;
        @BindView(R.id.departureTimeView)
        AppCompatTextView departureTimeView;
        @BindView(R.id.arrivalTimeView)
        AppCompatTextView arrivalTimeView;
        @BindView(R.id.dateTextView)
        AppCompatTextView dateTextView;
        @BindView(R.id.ticketCountView)
        AppCompatTextView ticketCountView;

        BookingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; bind uses them on every call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Walks segment to flight segment to both airports to their city info and city before
         * touching any view, so a null anywhere along that chain throws before the row is partly
         * updated.
         */
        void bind(Segment item) {

            final FlightSegment flightSegment = item.getFlightSegment();
            final Airport departureAirport = flightSegment.getDepartureAirport();
            final Airport arrivalAirport = flightSegment.getArrivalAirport();
            final Location departureCity = departureAirport.getCityInfo().getCity();
            final Location arrivalCity = arrivalAirport.getCityInfo().getCity();

            fromTextView.setText(departureAirport.getLocationCode());
            toTextView.setText(arrivalAirport.getLocationCode());
            fromLocationTextView.setText(departureCity.getLocationName());
            toLocationTextView.setText(arrivalCity.getLocationName());
            flightNoTextView.setText(FlightDetailsUtils.getFlightNoFromFlightSegment(flightSegment));
            // The adapter-wide count, not a per-segment figure.
            ticketCountView.setText(String.valueOf(noOfPassengers));
            // The date line and the departure time both come from getDepartureDateTime parsed with
            // the same input format and only different output formats; arrival gives just a time,
            // so the card never shows an arrival date.
            fillFlightDate(flightSegment.getDepartureDateTime(), dateTextView);
            fillFlightTime(flightSegment.getDepartureDateTime(), flightSegment.getArrivalDateTime(),
                    departureTimeView, arrivalTimeView);

        }

        private void fillFlightDate(String departureDate, AppCompatTextView textView) {
            final String date = FlightDetailsUtils.parseDateTime(departureDate,
                    FlightDetailsUtils.flightTimeInputFormat,
                    FlightDetailsUtils.flightDateOutputFormat2);
            textView.setText(date);
        }

        private void fillFlightTime(String departureDateTime, String arrivalDateTime,
                                    AppCompatTextView departureTimeView, AppCompatTextView arrivalTimeView) {

            final String departureTime = FlightDetailsUtils.parseDateTime(departureDateTime,
                    FlightDetailsUtils.flightTimeInputFormat,
                    FlightDetailsUtils.flightTimeOutputFormat2);
            final String arrivalTime = FlightDetailsUtils.parseDateTime(arrivalDateTime,
                    FlightDetailsUtils.flightTimeInputFormat,
                    FlightDetailsUtils.flightTimeOutputFormat2);

            departureTimeView.setText(departureTime);
            arrivalTimeView.setText(arrivalTime);
        }

    }
}
