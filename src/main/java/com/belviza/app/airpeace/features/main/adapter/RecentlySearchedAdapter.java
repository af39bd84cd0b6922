/*
 * Lists recent flight searches, one row each, showing departure, arrival, trip type and traveller
 * count, and reports taps by position. updateData swaps the whole list and redraws every row.
 * getItemAt lets the listener turn a reported position back into a search, and its bounds check
 * returns null instead of throwing.
 */
package com.belviza.app.airpeace.features.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.listener.RecentSearchItemClickListener;
import com.belviza.app.airpeace.features.main.room.RecentSearch;

import java.util.List;

public class RecentlySearchedAdapter extends RecyclerView.Adapter<RecentlySearchedAdapter.RecentlySearchedHolder>{
    private List<RecentSearch> data;
    private final RecentSearchItemClickListener listener;

    public RecentlySearchedAdapter(List<RecentSearch> data, RecentSearchItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecentlySearchedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_searched_item, parent, false);
        return new RecentlySearchedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentlySearchedHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void updateData(List<RecentSearch> data) {
        this.data = data;
        // Without this call the RecyclerView would keep showing stale rows and an old item count.
        notifyDataSetChanged();
    }

    public RecentSearch getItemAt(int position) {
        // Returns null for any index outside 0 to size-1, including -1, which getAdapterPosition
        // gives for a row that is no longer placed.
        if (position < 0 || position >= data.size()) return null;
        return data.get(position);
    }

    class RecentlySearchedHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.clickableView)
        View clickableView;

        @BindView(R.id.departureView)
        AppCompatTextView departureView;

        @BindView(R.id.arrivalView)
        AppCompatTextView arrivalView;

        @BindView(R.id.infoView)
        AppCompatTextView infoView;

        @BindView(R.id.passengerInfoView)
        AppCompatTextView passengerInfoView;

        RecentlySearchedHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only clickableView takes taps, not the whole item view.
            clickableView.setOnClickListener(this);
        }

        void bind(RecentSearch item) {
           departureView.setText(item.getDeparture());
           arrivalView.setText(item.getArrival());

           // Example: 2 adults, 1 child and 1 infant give 4.
           int totalPassengerCount = item.getAdult() + item.getChild()+  item.getInfant();

            // The count is passed twice, once to choose the plural form and once as the format
            // argument placed into the text.
            String message = itemView.getContext().getResources().getQuantityString(R.plurals.numberOfTravellers, totalPassengerCount,  totalPassengerCount);
            passengerInfoView.setText(message);

           // Any flight type other than ONE_WAY is shown as a round trip.
           if (item.getFlightType().equals("ONE_WAY")) {
               infoView.setText(itemView.getContext().getString(R.string.one_way_no_space));
           } else{
               infoView.setText(itemView.getContext().getString(R.string.round_trip_no_space));
           }

        }

        @Override
        public void onClick(View view) {
            // Only the position is passed; the listener can map it back to a search with
            // getItemAt.
            listener.onRecentItemClicked(getAdapterPosition());
        }
    }
}
