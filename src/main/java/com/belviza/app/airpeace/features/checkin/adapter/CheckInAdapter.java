/*
 * Shows one card per flight segment in a RecyclerView: route codes and city names, flight number,
 * date, departure and arrival times, ticket count and a check-in strip. A full bind fills every
 * field and then the state part, while a bind carrying a FlightItemChanged payload redraws only
 * the spinner and the check-in strip. updateLoadingState and updateCheckinState change the Segment
 * inside the shared list and post that payload. Taps on the strip go back to the listener as an
 * adapter position.
 */
package com.belviza.app.airpeace.features.checkin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.checkin.listener.FlightItemClickListener;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.matrix.Location;
import com.belviza.app.airpeace.model.response.search.Airport;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import java.util.List;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.CheckInViewHolder> {

    /**
     * Kept by reference: the update methods change Segment objects inside this list, so the list
     * passed in sees the new flags.
     */
    private List<Segment> data;
    /**
     * Null until setTickets is called, and in that case each row shows 0 tickets.
     */
    private List<Ticket> tickets;
    private final FlightItemClickListener listener;

    public CheckInAdapter(List<Segment> data, FlightItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public CheckInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.check_in_item, parent, false);
        return new CheckInViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckInViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public void onBindViewHolder(CheckInViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, since the base class then calls the
        // two-argument onBindViewHolder. Only the first payload is inspected, and a payload of any
        // other type redraws nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (payloads.get(0) instanceof FlightItemChanged) {
                holder.bindStates(data.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<Segment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already on screen keep their old count until they are bound again.
     */
    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    /**
     * An index outside 0..size-1 is ignored: with three segments, index 2 updates the last row and
     * index 3 does nothing. The payload sends the row through the partial bind, so only its
     * spinner and check-in strip change.
     */
    public void updateLoadingState(int index, boolean isLoading) {
        if (index >= 0 && index < this.data.size()) {
            Segment updatedSegment = this.data.get(index);
            updatedSegment.setLoading(isLoading);
            this.data.set(index, updatedSegment);
            notifyItemChanged(index, new FlightItemChanged());
        }
    }

    public void updateCheckinState(int index) {
        if (index >= 0 && index < this.data.size()) {
            Segment updatedSegment = this.data.get(index);
            // Only sets check-in to true; nothing here turns it back off.
            updatedSegment.setCheckIn(true);
            this.data.set(index, updatedSegment);
            notifyItemChanged(index, new FlightItemChanged());
        }
    }

    /**
     * Not static, so rows read the adapter's listener and tickets directly.
     */
    class CheckInViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.checkInIndicatorView)
        View checkInIndicatorView;
        @BindView(R.id.checkInClickView)
        View checkInClickView;
        @BindView(R.id.checkInTextView)
        AppCompatTextView checkInTextView;
        @BindView(R.id.checkInImageView)
        AppCompatImageView checkInImageView;
        @BindView(R.id.checkInPb)
        ProgressBar checkInPb;

        CheckInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.checkInClickView)
        void onClickItem() {
            // While a layout update is pending this can be RecyclerView.NO_POSITION (-1), which
            // the update methods ignore if it is passed back to them.
            listener.onFlightItemClicked(getAbsoluteAdapterPosition());
        }

        void bind(Segment segmentModel) {
            // Every step of this chain must be non-null: a segment without a flight segment,
            // airport, city info or city throws here.
            FlightSegment flight = segmentModel.getFlightSegment();
            Airport departureAirportInfo = flight.getDepartureAirport();
            Airport arrivalAirport = flight.getArrivalAirport();
            Location departureLocation = departureAirportInfo.getCityInfo().getCity();
            Location arrivalAirportLocation = arrivalAirport.getCityInfo().getCity();
            fromTextView.setText(departureAirportInfo.getLocationCode());
            toTextView.setText(arrivalAirport.getLocationCode());
            fromLocationTextView.setText(departureLocation.getLocationName());
            toLocationTextView.setText(arrivalAirportLocation.getLocationName());
            flightNoTextView.setText(FlightDetailsUtils.getFlightNoFromFlightSegment(flight));
            // The date shown is taken from the departure time only, so an overnight flight shows
            // its departure day.
            fillFlightDate(flight.getDepartureDateTime(), dateTextView);
            fillFlightTime(flight.getDepartureDateTime(),
                    flight.getArrivalDateTime(),
                    departureTimeView, arrivalTimeView);
            fillNoOfTickets();
            // States go last and through the same method the partial bind uses, so both paths draw
            // them alike.
            bindStates(segmentModel);
        }

        public void bindStates(Segment segmentModel) {
            // Spinner visibility is independent of check-in, so the spinner can show over either
            // strip style.
            if (segmentModel.isLoading()) checkInPb.setVisibility(View.VISIBLE);
            else checkInPb.setVisibility(View.GONE);
            // When check-in is not open the strip is disabled, so onClickItem cannot fire for that
            // row.
            if (segmentModel.isCheckIn()) {
                fillCheckInAvailableView(checkInIndicatorView, checkInClickView,
                        checkInTextView, checkInImageView);
            } else fillCheckInUnavailableView(checkInIndicatorView, checkInClickView,
                    checkInTextView, checkInImageView);
        }

        /**
         * Reads the value in flightTimeInputFormat and rewrites it in flightDateOutputFormat2;
         * fillFlightTime does the same for both times with flightTimeOutputFormat2.
         */
        private void fillFlightDate(String date, AppCompatTextView dateView) {
            final String formattedDate = FlightDetailsUtils.parseDateTime(
                    date,
                    FlightDetailsUtils.flightTimeInputFormat, FlightDetailsUtils.flightDateOutputFormat2);
            dateView.setText(formattedDate);

        }

        private void fillFlightTime(String depDate,
                                    String arrivlDate,
                                    AppCompatTextView departureTime, AppCompatTextView arrivalTime) {
            String depTime = FlightDetailsUtils.parseDateTime(
                    depDate,
                    FlightDetailsUtils.flightTimeInputFormat, FlightDetailsUtils.flightTimeOutputFormat2);
            String arrivalTimeStr = FlightDetailsUtils.parseDateTime(
                    arrivlDate,
                    FlightDetailsUtils.flightTimeInputFormat, FlightDetailsUtils.flightTimeOutputFormat2);
            departureTime.setText(depTime);
            arrivalTime.setText(arrivalTimeStr);
        }

        /**
         * At the only call site, in bindStates, these parameters receive the holder's own fields,
         * so they name the same views.
         */
        private void fillCheckInAvailableView(View checkInIndicatorBackgroundView,
                                              View checkInClickView,
                                              AppCompatTextView checkInTextView,
                                              AppCompatImageView checkInImageView) {
            checkInIndicatorBackgroundView.setBackgroundResource(R.drawable.rounded_bottom_bg);
            checkInClickView.setEnabled(true);
            checkInTextView.setText(R.string.check_in_available);
            checkInTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.app_white));
            checkInImageView.setVisibility(View.VISIBLE);
        }

        private void fillCheckInUnavailableView(View checkInIndicatorBackgroundView,
                                                View checkInClickView,
                                                AppCompatTextView checkInTextView,
                                                AppCompatImageView checkInImageView) {
            checkInIndicatorBackgroundView.setBackgroundResource(R.drawable.rounded_disabled_bottom_bg);
            checkInClickView.setEnabled(false);
            checkInTextView.setText(R.string.check_in_unavailable);
            checkInTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.hint_text_color));
            checkInImageView.setVisibility(View.GONE);
        }

        private void fillNoOfTickets() {
            // Every row shows the size of the whole ticket list, not a per-segment count: with
            // five tickets, each card reads 5.
            int noOfTickets = (tickets != null) ? tickets.size() : 0;
            ticketCountView.setText(String.valueOf(noOfTickets));
        }

    }
}
