/*
 * Shows one row per ticket for a single flight segment, with the passenger's name, the segment's
 * route, date and fare group, and a mark when the ticket's coupon for that segment has status C.
 * The segment, fare info and segment reference id are shared by every row. They come from
 * setFlightSegment, which must run before rows are bound, because binding reads them without
 * checks. A click sends the row position and the segment reference id to the listener.
 */
package com.belviza.app.airpeace.features.flighttickets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flighttickets.listener.TicketClickListener;
import com.belviza.app.airpeace.model.response.createbooking.CouponInfo;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.matrix.Location;
import com.belviza.app.airpeace.model.response.search.FareInfo;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import java.util.List;
import java.util.Objects;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

    /**
     * Shared by all rows, and null until setFlightSegment is called.
     */
    private FlightSegment segment;
    private List<Ticket> data;
    private String segmentReferenceId;
    private FareInfo fareInfo;

    private final TicketClickListener listener;

    public TicketAdapter(List<Ticket> data, TicketClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_item, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        Ticket ticket = data.get(position);
        holder.bind(ticket);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views, which ButterKnife binds in the constructor; taps on the row's
     * clickable view go to onClick.
     */
    class TicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.passengerNameView)
        AppCompatTextView passengerNameView;
        @BindView(R.id.ticketClassView)
        AppCompatTextView ticketClassView;
        @BindView(R.id.ticketFlightDateView)
        AppCompatTextView ticketFlightDateView;
        @BindView(R.id.ticketFlightPathView)
        AppCompatTextView ticketFlightPathView;
        @BindView(R.id.checkInIndicator)
        AppCompatImageView checkInIndicator;
        @BindView(R.id.clickableView)
        View clickableView;

        TicketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            clickableView.setOnClickListener(this);
        }

        void bind(Ticket item) {
            // Joins the given name and surname, each in title case, with one space.
            String name = String.format("%s %s",
                    CommonUtils.toTitleCase(item.getAirTraveler().getPersonName().getGivenName()),
                    CommonUtils.toTitleCase(item.getAirTraveler().getPersonName().getSurname()));

            passengerNameView.setText(name);

            fillFlightInfo();
            setCheckInStatus(item);
        }

        private void setCheckInStatus(Ticket ticket) {
            String status = null;
            // If several coupons match the segment, the last one's status wins. With no match,
            // status stays null, Objects.equals returns false, and the mark is hidden.
            for (CouponInfo couponInfo : ticket.getCouponInfoList()) {
                if (couponInfo.getCouponFlightSegment().getReferenceID().equals(segmentReferenceId)) {
                    status = couponInfo.getCouponStatus();
                }
            }

            // The else branch also clears the mark on a recycled row that showed it for an earlier
            // ticket.
            if (Objects.equals(status, "C")) {
                checkInIndicator.setVisibility(View.VISIBLE);
            } else {
                checkInIndicator.setVisibility(View.GONE);
            }
        }

        private void fillFlightInfo() {
            // Every row shows the same route, date and fare group, because these come from the
            // shared segment rather than from the ticket.
            Location departure = segment.getDepartureAirport().getCityInfo().getCity();
            Location arrival = segment.getArrivalAirport().getCityInfo().getCity();

            // Converts the departure time string from the input pattern to the display pattern,
            // both held in FlightDetailsUtils.
            ticketFlightDateView.setText(FlightDetailsUtils.parseDateTime(segment.getDepartureDateTime(),
                    FlightDetailsUtils.flightTimeInputFormat, FlightDetailsUtils.flightDateOutputFormat5));
            ticketClassView.setText(fareInfo.getFareGroupName());
            ticketFlightPathView.setText(String.format("%s - %s", departure.getLocationCode(), arrival.getLocationCode()));
        }

        @Override
        public void onClick(View v) {
            // Passes the position and the segment reference id rather than the ticket itself;
            // getDataItem maps the position back to a ticket.
            listener.onTicketItemClicked(getAbsoluteAdapterPosition(), segmentReferenceId);
        }
    }

    public Ticket getDataItem(int position) {
        return data.get(position);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void updateData(List<Ticket> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already on screen keep the old segment values until they are
     * rebound. Calling it before updateData lets that redraw use the new values.
     */
    public void setFlightSegment(FlightSegment flightSegment, FareInfo fareInfo, String segmentReferenceId) {
        this.fareInfo = fareInfo;
        this.segment = flightSegment;
        this.segmentReferenceId = segmentReferenceId;
    }
}
