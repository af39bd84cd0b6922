/*
 * Shows passengers in a RecyclerView, one row each with a name and a status line, and reports edit
 * taps to a listener by adapter position. The list is held by reference. Adding and updating
 * change it in place and send insert or change notices, while setData replaces it and redraws
 * every row. Updates carry a PassengerItemChanged payload, so only the affected row is rebound. A
 * row's status can name another passenger by index into the same list.
 */
package com.belviza.app.airpeace.features.passengers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.passengers.listener.PassengerItemClickListener;
import com.belviza.app.airpeace.model.app.Passenger;
import com.belviza.app.airpeace.utils.app.CommonUtils;

import java.util.List;

/**
 * RecyclerView Adapter for Passenger data.
 */
public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.PassengerDataViewHolder> {
    /**
     * Callers share this list through getData and setData, so any change they make to it directly
     * needs its own notify call.
     */
    private List<Passenger> data;
    private final PassengerItemClickListener passengerItemClickListener;

    /**
     * Instantiates a new PassengerAdapter.
     *
     * @param data <tt>List&lt;Passenger&gt;</tt> that contains passenger data to be displayed.
     */
    public PassengerAdapter(final List<Passenger> data, final PassengerItemClickListener passengerItemClickListener) {
        this.data = data;
        this.passengerItemClickListener = passengerItemClickListener;
    }

    @NonNull
    @Override
    public PassengerDataViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.passenger_item, viewGroup, false);
        return new PassengerDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PassengerDataViewHolder holder, final int position) {
        holder.bind(data.get(position));
    }

    @Override
    public void onBindViewHolder(final @NonNull PassengerDataViewHolder holder, final int position,
                                 final @NonNull List<Object> payloads) {
        // With no payloads, super passes the call to the two-argument onBindViewHolder, which does
        // a full rebind.
        if (payloads.isEmpty()) {
            // Perform a full update
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Perform a partial update
            if (payloads.get(0) instanceof PassengerItemChanged) {
                // Only the first payload is checked, and a payload of any other type leaves the
                // row unchanged.
                holder.bind(data.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<Passenger> getData() {
        return data;
    }

    public void setData(final @NonNull List<Passenger> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addPassengerItem(final Passenger passenger) {
        data.add(passenger);
        // If no equal passenger appears earlier, indexOf returns the new last position, for
        // example 3 after the list grows to 4.
        notifyItemInserted(data.indexOf(passenger));
    }

    public void updatePassengerItem(final Passenger passenger, int index) {
        // An out-of-range index is ignored and nothing is notified.
        if (index >= 0 && index < data.size()) {
            data.set(index, passenger);
            // The payload sends this change through the payload branch of onBindViewHolder.
            notifyItemChanged(index, new PassengerItemChanged());
        }
    }

    public Passenger getPassengerItem(int index) {
        // Unlike updatePassengerItem, a bad index throws IndexOutOfBoundsException.
        return data.get(index);
    }

    /**
     * ViewHolder for the RecyclerView to hold passenger data.
     */
    class PassengerDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.passengerNameView)
        AppCompatTextView passengerNameView;
        @BindView(R.id.passengerStatusView)
        AppCompatTextView passengerStatusView;

        /**
         * Binding fills the two text fields and routes taps on editButtonView to
         * onClickEditButton.
         */
        PassengerDataViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows passenger data in the item and sets the passenger status.
         *
         * @param item Passenger Data to show.
         */
        void bind(final Passenger item) {
            passengerNameView.
                    setText(String.format("%s %s", item.getTitle(),
                            CommonUtils.getUserFullName(item.getFirstName(), item.getLastName())));

            // The row at position 0 is always labelled as the lead passenger, whatever its
            // assigned index is.
            if (getAbsoluteAdapterPosition() == 0) {
                passengerStatusView.setText(itemView.getContext().getString(R.string.lead_passenger));
                passengerStatusView.setVisibility(View.VISIBLE);
            } else if (item.getAssignedIndex() == -1) {
                passengerStatusView.setVisibility(View.GONE);
            } else {
                // Any other assigned index is a position in data. For example, 0 shows the lead
                // passenger's name as the assigned adult.
                final Passenger assignedPassenger = data.get(item.getAssignedIndex());

                passengerStatusView.setText(String.format(
                        "Assigned Adult: %s",
                        CommonUtils.getUserFullName(assignedPassenger.getFirstName(), assignedPassenger.getLastName())));

                passengerStatusView.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.editButtonView)
        void onClickEditButton() {
            // This passes RecyclerView.NO_POSITION (-1) if the holder is no longer tied to an
            // item.
            passengerItemClickListener.passengerEditButtonClicked(getAbsoluteAdapterPosition());
        }
    }
}
