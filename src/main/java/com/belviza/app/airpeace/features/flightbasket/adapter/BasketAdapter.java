/*
 * Shows the basket's flight segments in a RecyclerView, one row per Segment in data.
 * getItemViewType picks which of two holders onCreateViewHolder inflates: CASH_ITEM gets the
 * basket_item layout with a BasketViewHolder, and any other type gets basket_miles_item with a
 * BasketMilesViewHolder. onBindViewHolder then hands the segment at each position to whichever
 * holder it receives. setData swaps the whole list and redraws every row.
 */
package com.belviza.app.airpeace.features.flightbasket.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.search.FareInfo;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Read by position on every bind and by getItemCount, so it must not be null once the adapter
     * is attached.
     */
    private List<Segment> data;

    /**
     * View-type codes compared in onCreateViewHolder; any value other than CASH_ITEM selects the
     * miles layout.
     */
    public static int MILES_ITEM = 11;
    public static int CASH_ITEM = 22;

    public BasketAdapter(List<Segment> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CASH_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_item, parent, false);
            return new BasketViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_miles_item, parent, false);
            return new BasketMilesViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, decides which bind runs.
        if (holder instanceof BasketViewHolder) {
            ((BasketViewHolder) holder).bind(data.get(position));
        }if (holder instanceof BasketMilesViewHolder) {
            ((BasketMilesViewHolder) holder).bind(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports CASH_ITEM, so every row is built from basket_item with a
        // BasketViewHolder.
        return CASH_ITEM;
    }

    /**
     * The adapter does not say which entries changed, so notifyDataSetChanged rebinds all rows
     * without item animations.
     */
    public void setData(List<Segment> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    static class BasketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.departureLabelView)
        AppCompatTextView departureLabelView;
        @BindView(R.id.flightNoTextView)
        AppCompatTextView flightNoTextView;
        @BindView(R.id.departureTimeTextView)
        AppCompatTextView departureTimeTextView;
        @BindView(R.id.arrivalTimeTextView)
        AppCompatTextView arrivalTimeTextView;
        @BindView(R.id.fareTypeTextView)
        AppCompatTextView fareTypeTextView;

        BasketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Follows the departure and arrival airports down to each city's location name, so every
         * link in both chains, and the fare info, must be present. For example, a segment from
         * Lagos to Abuja shows "Lagos to Abuja", and FlightDetailsUtils reformats both times from
         * flightTimeInputFormat to flightDateOutputFormat3.
         */
        void bind(Segment item){
            FlightSegment flightSegment = item.getFlightSegment();
            FareInfo fareInfo = item.getFareInfo();

            String departureLocation = flightSegment.getDepartureAirport().getCityInfo().getCity().getLocationName();
            String arrivalLocation = flightSegment.getArrivalAirport().getCityInfo().getCity().getLocationName();
            departureLabelView.setText(String.format("%s to %s", departureLocation, arrivalLocation));

            flightNoTextView.setText(FlightDetailsUtils.getFlightNoFromFlightSegment(flightSegment));

            String departureTime = FlightDetailsUtils.parseDateTime(flightSegment.getDepartureDateTime(),
                    FlightDetailsUtils.flightTimeInputFormat,
                    FlightDetailsUtils.flightDateOutputFormat3);
            departureTimeTextView.setText(departureTime);

            String arrivalTime = FlightDetailsUtils.parseDateTime(flightSegment.getArrivalDateTime(),
                    FlightDetailsUtils.flightTimeInputFormat,
                    FlightDetailsUtils.flightDateOutputFormat3);
            arrivalTimeTextView.setText(arrivalTime);

            fareTypeTextView.setText(fareInfo.getFareGroupName());
        }
    }

    /**
     * Holder for the miles layout, with the same five views plus milesTextView and taxTextView.
     */
    static class BasketMilesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.departureLabelView)
        AppCompatTextView departureLabelView;
        @BindView(R.id.flightNoTextView)
        AppCompatTextView flightNoTextView;
        @BindView(R.id.departureTimeTextView)
        AppCompatTextView departureTimeTextView;
        @BindView(R.id.arrivalTimeTextView)
        AppCompatTextView arrivalTimeTextView;
        @BindView(R.id.fareTypeTextView)
        AppCompatTextView fareTypeTextView;
        @BindView(R.id.milesTextView)
        AppCompatTextView milesTextView;
        @BindView(R.id.taxTextView)
        AppCompatTextView taxTextView;

        public BasketMilesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Segment item) {
        }
    }
}
