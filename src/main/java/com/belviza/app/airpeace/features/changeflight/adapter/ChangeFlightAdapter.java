/*
 * Shows a list of itinerary groups as selectable rows, with at most one row marked as chosen, and
 * reports taps on a row's date area to a listener. The adapter keeps the list and the index of the
 * selected row; each holder reads that index when bound to decide whether its checkbox is checked
 * and its date hint shown. Tapping a row's checkbox area changes the index and asks the old and
 * new rows to rebind, so only those two rows redraw. Callers read the choice through
 * getSelectedItem and getItemAt, and can redraw one row with updateItemAt.
 */
package com.belviza.app.airpeace.features.changeflight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.changeflight.listener.ChangeFlightItemListener;
import com.belviza.app.airpeace.features.changeflight.model.BookingItineraryGroup;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.LocationDataUtils;

import java.util.List;

public class ChangeFlightAdapter extends RecyclerView.Adapter<ChangeFlightAdapter.ChangeFlightViewHolder> {
    private List<BookingItineraryGroup> data;
    private final ChangeFlightItemListener listener;
    /**
     * Adapter position of the chosen row, or -1 when none has been chosen yet.
     */
    private int mSelectedItem = -1;

    public ChangeFlightAdapter(List<BookingItineraryGroup> data, ChangeFlightItemListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChangeFlightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.change_flight_item, parent, false);
        return new ChangeFlightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeFlightViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Takes the caller's list as is and redraws all rows; the selected index is not reset, so it
     * then points at whatever item sits at that position.
     */
    public void setData(List<BookingItineraryGroup> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private void setSelectedItem(int position) {
        // A tap on the row that is already chosen does nothing, so a selection can be moved but
        // not cleared here.
        if (mSelectedItem == position) return;

        int previouslySelectedPosition = mSelectedItem;
        mSelectedItem = position;

        // Example: row 2 is chosen and row 0 is tapped. The index becomes 0 and rows 2 and 0
        // rebind; row 0 shows checked with its date hint, and row 2 shows unchecked without it.
        notifyItemChanged(previouslySelectedPosition);
        notifyItemChanged(mSelectedItem);
    }

    public BookingItineraryGroup getItemAt(int selectedPosition) {
        return data.get(selectedPosition);
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    public void updateItemAt(int selectedPosition) {
        notifyItemChanged(selectedPosition);
    }

    class ChangeFlightViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flightCheckbox)
        AppCompatCheckBox flightCheckbox;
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
        @BindView(R.id.departureDateTextView)
        AppCompatTextView departureDateTextView;
        @BindView(R.id.departureDateInfoView)
        AppCompatTextView departureDateInfoView;

        ChangeFlightViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BookingItineraryGroup itineraryGroup){
            fromTextView.setText(itineraryGroup.getDeparture());
            toTextView.setText(itineraryGroup.getArrive());

            // String.format turns a null airport name into the text "null".
            fromLocationTextView.setText(String.format("%s", LocationDataUtils.getNameForAirportCode(itineraryGroup.getDeparture())));
            toLocationTextView.setText(String.format("%s", LocationDataUtils.getNameForAirportCode(itineraryGroup.getArrive())));

            flightNoTextView.setText(String.format("Flight %s - Class %s", itineraryGroup.getGroupFlightNo(), itineraryGroup.getFlightClass()));

            fillFlightDate(itineraryGroup.getDepartureDate(), departureDateTextView);

            // The check state is set on every bind because holders are reused for other rows and
            // would otherwise keep a previous row's state.
            if (mSelectedItem == getAdapterPosition()){
                departureDateInfoView.setVisibility(View.VISIBLE);
                flightCheckbox.setChecked(true);
            }else {
                departureDateInfoView.setVisibility(View.GONE);
                flightCheckbox.setChecked(false);
            }

        }

        private void fillFlightDate(String flightDate, AppCompatTextView flightDateTextView) {
            flightDateTextView.setText(FlightDetailsUtils.parseDateTime(flightDate, FlightDetailsUtils.flightDateInputFormat, FlightDetailsUtils.flightDateOutputFormat));
        }

        @OnClick(R.id.checkboxView)
        void onClickCheckBox() {
            setSelectedItem(getAdapterPosition());
        }

        @OnClick(R.id.departureDateView)
        void onClickDateView(){
            // Only the position is passed; the listener decides what to do, and updateItemAt is
            // there to redraw that row afterwards.
            listener.onDateSelectorClicked(getAdapterPosition());
        }
    }
}
