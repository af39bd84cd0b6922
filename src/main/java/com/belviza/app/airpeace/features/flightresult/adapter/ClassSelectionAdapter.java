/*
 * Lists the cabin classes of a flight as selectable rows, each with the class name, a price or
 * sold-out label, and a warning when few seats are left. The checked row comes from
 * lastSelectedPosition, fixed at construction; choosing a row only reports the section and its
 * position to the listener, and the adapter never moves its own selection. Sold-out rows are
 * disabled so they cannot be chosen.
 */
package com.belviza.app.airpeace.features.flightresult.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.app.FlightClassSection;
import com.belviza.app.airpeace.utils.app.CurrencyUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import java.util.List;

public class ClassSelectionAdapter extends RecyclerView.Adapter<ClassSelectionAdapter.ClassSelectionHolder> {
    /**
     * The row whose radio is checked on bind; a value outside 0 to size minus one, such as -1,
     * leaves every row unchecked.
     */
    private final int lastSelectedPosition;
    private final List<FlightClassSection> data;
    private final FlightClassItemClickListener listener;

    public ClassSelectionAdapter(int lastSelectedPosition, List<FlightClassSection> data, FlightClassItemClickListener listener) {
        this.lastSelectedPosition = lastSelectedPosition;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ClassSelectionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.class_item, viewGroup, false);
        return new ClassSelectionHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassSelectionHolder viewHolder, int i) {
        FlightClassSection classSection = data.get(i);
        // The selected flag is worked out on every bind, so a recycled holder always gets the
        // right checked state.
        viewHolder.bind(i, classSection, lastSelectedPosition == i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ClassSelectionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flightCabinTextView)
        AppCompatTextView flightCabinTextView;

        @BindView(R.id.flightSeatTextView)
        AppCompatTextView flightSeatTextView;

        @BindView(R.id.classIndicator)
        View classIndicator;

        @BindView(R.id.classRadio)
        RadioButton classRadio;

        @BindView(R.id.classAmountView)
        AppCompatTextView classAmountView;

        ClassSelectionHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; this has to happen before bind uses any of
            // them.
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, FlightClassSection classSection, boolean selected) {

            flightCabinTextView.setText(classSection.getSectionName());

            // Price and seat display both branch on the sold-out flag, so a recycled holder is
            // fully reset either way.
            doShowFlightAmount(classSection.getCurrency(),
                    classSection.isSoldOut(), classSection.getSectionAmount());

            doShowFlightSeats(classSection.isSoldOut(), classSection.getSectionSeatLeft());

            // The old listener is removed before setChecked; otherwise checking a recycled row
            // would fire the previous section's listener and report a choice the user never made.
            classRadio.setOnCheckedChangeListener(null);
            classRadio.setChecked(selected);

            // Only the change to checked is reported; unchecking is ignored.
            classRadio.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    listener.clickOnFlightClassItem(classSection, position);
                }
            });

            // A tap anywhere on the row reports the same as checking the radio; on sold-out rows
            // itemView is disabled, so such taps do not reach the listener.
            itemView.setOnClickListener(view -> listener.clickOnFlightClassItem(classSection, position));
        }

        private void doShowFlightAmount(String currency, boolean isSoldOut, double amount) {
            String amountView = FlightDetailsUtils.parseAmount(amount);
            if (isSoldOut) {
                classIndicator.setBackgroundResource(R.color.sold_out_indicator);
                classAmountView.setText(R.string.sold_out);
                // Both the radio and the row are disabled here and enabled again in the else
                // branch, because a holder recycled from a sold-out section would otherwise stay
                // disabled.
                classRadio.setEnabled(false);
                itemView.setEnabled(false);
            } else {
                classRadio.setEnabled(true);
                itemView.setEnabled(true);
                classIndicator.setBackgroundResource(R.color.smoke_white);
                // The symbol and the formatted amount are joined with nothing between them; for
                // example, "$" and "120.00" give "$120.00".
                CharSequence amountText = String.format("%1$s%2$s", CurrencyUtils.getCurrencySymbol(currency), amountView);
                classAmountView.setText(amountText);
            }
        }

        private void doShowFlightSeats(boolean isSoldOut, int classAvailability) {
            if (isSoldOut) {
                flightSeatTextView.setVisibility(View.GONE);
            } else {
                // only show the remaining seats when few are left
                if (classAvailability <= 5) {
                    Resources resources = itemView.getResources();
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument. For example, 3 gives "Last " followed by the plural text
                    // for 3, while 6 hides the view.
                    String seats = resources.getQuantityString(R.plurals.numberOfSeats, classAvailability, classAvailability);
                    CharSequence value = String.format("Last %1$s", seats);
                    flightSeatTextView.setText(value);
                    flightSeatTextView.setVisibility(View.VISIBLE);
                } else {
                    flightSeatTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Implemented by the adapter's owner; receives the chosen section and its adapter position.
     */
    public interface FlightClassItemClickListener {
        void clickOnFlightClassItem(FlightClassSection classSection, int position);
    }
}
