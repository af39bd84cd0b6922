/*
 * Lists booked passengers, one row per traveller, each with a formatted name and a status line.
 * The first row is labelled lead passenger. Other rows name their assigned adult, looked up by
 * index in the same list the adapter displays. The edit button is hidden in every row.
 */
package com.belviza.app.airpeace.features.bookings.bookedpassengers.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.utils.app.CommonUtils;

import java.util.List;

import static com.belviza.app.airpeace.utils.app.CommonUtils.toTitleCase;

public class BookedPassengerAdapter extends RecyclerView.Adapter<BookedPassengerAdapter.BookedPassengerViewHolder> {

    /**
     * Rows read this list both for their own traveller and for an assigned adult, so its order
     * decides which entry an assigned index points to.
     */
    private final List<AirTraveler> data;

    public BookedPassengerAdapter(List<AirTraveler> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public BookedPassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.passenger_item, parent, false);

        return new BookedPassengerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookedPassengerViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class BookedPassengerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.passengerNameView)
        AppCompatTextView passengerNameView;
        @BindView(R.id.passengerStatusView)
        AppCompatTextView passengerStatusView;
        @BindView(R.id.editButtonView)
        AppCompatImageButton editButtonView;

        BookedPassengerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(AirTraveler item) {

            editButtonView.setVisibility(View.GONE);

            // Without a title only given name and surname appear; with one, the title-cased title
            // comes first, separated by a space.
            if (TextUtils.isEmpty(item.getPersonName().getNameTitle())) {
                passengerNameView.setText(CommonUtils.getUserFullName(
                        toTitleCase(item.getPersonName().getGivenName()),
                        toTitleCase(item.getPersonName().getSurname())
                ));
            } else {
                passengerNameView.setText(String.format("%s %s",
                        toTitleCase(item.getPersonName().getNameTitle()),
                        CommonUtils.getUserFullName(
                                toTitleCase(item.getPersonName().getGivenName()),
                                toTitleCase(item.getPersonName().getSurname()))));
            }


            // The lead label follows list position, not traveller data, so whichever traveller is
            // first gets it.
            if (getAbsoluteAdapterPosition() == 0) {
                passengerStatusView.setText(itemView.getContext().getString(R.string.lead_passenger));
                passengerStatusView.setVisibility(View.VISIBLE);
            } else {
                // -1 means no assigned adult and hides the status line, which matters because the
                // view may be recycled from a row that showed one. Any other value is read 1-based
                // from data, so assigned index 1 reads data.get(0), the row labelled lead
                // passenger.
                if (item.getAssignedIndex() == -1) {
                    passengerStatusView.setVisibility(View.GONE);
                } else {
                    // assigned index is 1-based
                    AirTraveler traveler = data.get(item.getAssignedIndex() - 1);
                    passengerStatusView.setText(String.format("Assigned Adult: %s %s",
                            toTitleCase(traveler.getPersonName().getNameTitle()),
                            CommonUtils.getUserFullName(
                                    toTitleCase(traveler.getPersonName().getGivenName()),
                                    toTitleCase(traveler.getPersonName().getSurname()))
                    ));
                    // Set visible explicitly because a recycled view may have been hidden by an
                    // earlier bind.
                    passengerStatusView.setVisibility(View.VISIBLE);
                }
            }

        }


    }
}
