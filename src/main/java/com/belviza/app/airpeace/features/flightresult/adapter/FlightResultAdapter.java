/*
 * Shows a list of flight options as selectable rows and prices each one for the requested
 * passenger count. The adapter holds the options, the passenger count, the click listener and the
 * index of the selected row. onBindViewHolder hands one option to the holder's bind, which fills
 * the texts through FlightDetailsUtils and works out the cheapest bookable fare. Selection lives
 * only in the adapter: setSelectedItem records it and asks for the old and new rows to be rebound.
 * bind then paints a row red when its position matches and blue otherwise, and setData and
 * clearData reset the selection to -1.
 */
package com.belviza.app.airpeace.features.flightresult.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flightresult.listener.FlightItemClickListener;
import com.belviza.app.airpeace.model.response.search.BookingClass;
import com.belviza.app.airpeace.model.response.search.Bound;
import com.belviza.app.airpeace.model.response.search.FareComponent;
import com.belviza.app.airpeace.model.response.search.FareComponentGroup;
import com.belviza.app.airpeace.model.response.search.FareInfo;
import com.belviza.app.airpeace.model.response.search.OriginDestinationOption;
import com.belviza.app.airpeace.model.response.search.PassengerFareInfo;
import com.belviza.app.airpeace.model.response.search.PricingInfo;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.utils.app.CurrencyUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import java.util.List;
import java.util.Objects;

public class FlightResultAdapter extends RecyclerView.Adapter<FlightResultAdapter.FlightResultViewHolder> {

    private List<OriginDestinationOption> data;
    private final int noOfPassengers;
    /**
     * Index of the highlighted row; -1 means no row is selected.
     */
    private int mSelectedItem = -1;
    private final FlightItemClickListener flightItemClickListener;

    public FlightResultAdapter(int noOfPassengers, List<OriginDestinationOption> flightList,
                               FlightItemClickListener flightItemClickListener) {
        data = flightList;
        this.noOfPassengers = noOfPassengers;
        this.flightItemClickListener = flightItemClickListener;
    }

    @NonNull
    @Override
    public FlightResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_result_item, parent, false);
        return new FlightResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightResultViewHolder holder, int position) {
        holder.bind(data.get(position), noOfPassengers);
        // The click reports the position this row was bound with, together with the option found
        // at that position in the list at click time.
        holder.clickableView.setOnClickListener(v ->
                flightItemClickListener.onFlightItemClicked(position, data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the whole list and redraws every row; the selection is cleared because old indexes
     * may not point to the same flights in the new list.
     */
    public void setData(List<OriginDestinationOption> data) {
        this.mSelectedItem = -1;
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The list is emptied in place, and since the constructor and setData keep the given list
     * itself rather than a copy, the caller's list is emptied too.
     */
    public void clearData() {
        this.mSelectedItem = -1;
        data.clear();
        notifyDataSetChanged();
    }

    public void setSelectedItem(int position) {
        // Selecting the row that is already selected returns early and rebinds nothing.
        if (mSelectedItem == position) {
            return;
        }

        // The old index is kept so that row can be rebound without its highlight.
        int temp = mSelectedItem;
        mSelectedItem = position;

        // Redraw both the previously selected and the newly selected rows
        notifyItemChanged(temp);
        notifyItemChanged(position);
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    public OriginDestinationOption getItemAt(int position) {
        return data.get(position);
    }


    class FlightResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flightNoTextView)
        AppCompatTextView flightNoTextView;

        @BindView(R.id.durationTextView)
        AppCompatTextView durationTextView;

        @BindView(R.id.dayDurationTv)
        AppCompatTextView dayDurationTv;

        @BindView(R.id.noOfStopsTextView)
        AppCompatTextView noOfStopsTextView;

        @BindView(R.id.flightTimeTextView)
        AppCompatTextView flightTimeTextView;

        @BindView(R.id.amountTextView)
        AppCompatTextView amountTextView;

        @BindView(R.id.fromTextView)
        AppCompatTextView fromTextView;

        @BindView(R.id.clickableView)
        View clickableView;

        @BindView(R.id.selectableView)
        View selectableView;

        FlightResultViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every value comes from the option's fare component groups, and rows are recycled, so
         * each view's text and visibility are set on every bind and not only when data is present.
         */
        void bind(@NonNull OriginDestinationOption originDestinationOption, int noOfPassengers) {
            List<FareComponentGroup> componentGroupList = originDestinationOption.getFareComponentGroupList();

            String flightNo = FlightDetailsUtils.getFlightNo(componentGroupList);
            setTextToView(flightNoTextView, flightNo);
            // Hidden when no flight number is found, so an empty label takes no space.
            flightNoTextView.setVisibility(TextUtils.isEmpty(flightNo) ? View.GONE : View.VISIBLE);

            String flightDuration = FlightDetailsUtils.getTotalFlightDuration(componentGroupList);
            setTextToView(durationTextView, flightDuration);

            String noOfStops = FlightDetailsUtils.getFlightNoStopsWithComponents(itemView.getContext(), componentGroupList);
            setTextToView(noOfStopsTextView, noOfStops);

            String takeOffTime = FlightDetailsUtils.getFlightTakeOffTime(componentGroupList);
            String landingTime = FlightDetailsUtils.getFlightLandingTime(componentGroupList);
            // Both times go into one label, joined by a dash with spaces around it.
            setTextToView(flightTimeTextView, String.format("%s - %s", takeOffTime, landingTime));

            int componentsDaysDuration = FlightDetailsUtils.getComponentsDaysDuration(componentGroupList);
            doSetDaysDuration(componentsDaysDuration);

            doShowFlightAmount(componentGroupList, noOfPassengers);

            // Compares against the position the holder is bound at now, so after setSelectedItem
            // triggers a rebind, only the chosen row gets the red background.
            selectableView.setBackgroundResource(mSelectedItem == getBindingAdapterPosition()
                    ? R.drawable.selector_red_bg : R.drawable.selector_blue_bg);
        }

        /**
         * Zero days hides the label. For a positive count, the plural string for that count is
         * shown with a leading plus sign, so a count of 1 picks the singular form.
         */
        private void doSetDaysDuration(int componentsDaysDuration) {
            if (componentsDaysDuration == 0) {
                dayDurationTv.setVisibility(View.GONE);
            } else {
                String numberOfDays = itemView.getResources().getQuantityString(R.plurals.numberOfDays,
                        componentsDaysDuration, componentsDaysDuration);
                setTextToView(dayDurationTv, ("+" + numberOfDays));
                dayDurationTv.setVisibility(View.VISIBLE);
            }
        }

        /**
         * An empty formatted amount is treated as no bookable fare, which shows the no-seats text
         * and hides the "from" label.
         */
        private void doShowFlightAmount(List<FareComponentGroup> componentGroupList, int noOfPassengers) {
            double totalFlightAmount = getTotalFlightAmount(componentGroupList, noOfPassengers);
            String totalAmount = FlightDetailsUtils.parseAmount(totalFlightAmount);

            if (!TextUtils.isEmpty(totalAmount)) {
                fromTextView.setVisibility(View.VISIBLE);

                // The symbol is read only from the first group's first fare component, and that
                // one symbol is shown for the summed total of all groups.
                String currencySymbol = CurrencyUtils.getCurrencySymbol(componentGroupList.get(0)
                        .getFareComponentList().get(0).getPricingOverview().getTotalAmount()
                        .getCurrency().getCode());

                setTextToView(amountTextView, String.format("%1$s%2$s", currencySymbol, totalAmount));
            } else {
                amountTextView.setText(R.string.no_seats);
                fromTextView.setVisibility(View.GONE);
            }
        }

        private void setTextToView(@NonNull AppCompatTextView textView, String message) {
            textView.setText(message);
        }

        /**
         * Adds up the lowest open fare of each group; a group with no qualifying fare adds
         * nothing. Example with 2 passengers: group one has fares of 120 with 5 seats and 95 with
         * 1 seat, so 95 is skipped and 120 counts. Group two has 80 and 60, both with enough
         * seats, so 60 counts, and the result is 180. If no group qualifies, the result is 0.0.
         */
        private double getTotalFlightAmount(List<FareComponentGroup> componentGroupList, int noOfPassengers) {
            double totalFlightAmount = 0.0;

            for (FareComponentGroup fareComponentGroup : componentGroupList) {
                List<Bound> availBoundList = fareComponentGroup.getBoundList();
                List<FareComponent> fareComponentList = fareComponentGroup.getFareComponentList();

                // Seat availability is read only from the first segment of the group's first
                // bound.
                List<BookingClass> bookingClassList = availBoundList.get(0)
                        .getAvailFlightSegmentList().get(0).getBookingClassList();

                if (bookingClassList == null || fareComponentList == null) {
                    continue;
                }

                // Double.MAX_VALUE marks that no fare has been accepted yet, so the check after
                // the loop can tell whether any fare passed.
                double minGroupPrice = Double.MAX_VALUE;

                for (FareComponent fareComponent : fareComponentList) {
                    // For each component, only the first passenger fare entry and its first fare
                    // info are used.
                    PassengerFareInfo passengerFareInfo = fareComponent.getPassengerFareInfoList().get(0);
                    FareInfo fareInfo = passengerFareInfo.getFareInfoList().get(0);
                    PricingInfo passengerPricingInfo = passengerFareInfo.getPricingInfo();

                    BookingClass bookingClass = FlightDetailsUtils.getBookingClassForFareInfo(
                            fareInfo, bookingClassList);

                    // A fare counts only when its booking class is found, its status code equals
                    // "O", and it has at least as many seats as there are passengers.
                    if (bookingClass == null  || !Objects.equals(bookingClass.getResBookDesigStatusCode(), "O")
                            || noOfPassengers > bookingClass.getResBookDesigQuantity()) {
                        continue;
                    }

                    // The amount is taken as read, not multiplied by the passenger count; the
                    // passenger count is used only in the seat check above.
                    double totalAmount = passengerPricingInfo.getTotalFare().getAmount().getValue();

                    // Zero or negative prices are skipped so they cannot become the group minimum.
                    if (totalAmount <= 0) {
                        continue;
                    }

                    minGroupPrice = Math.min(minGroupPrice, totalAmount);
                }

                if (minGroupPrice != Double.MAX_VALUE) {
                    totalFlightAmount += minGroupPrice;
                }
            }
            return totalFlightAmount;
        }
    }
}
