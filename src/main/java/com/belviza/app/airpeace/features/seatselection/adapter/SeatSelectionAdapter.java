/*
 * Draws a seat map as a grid of row times column cells. Each adapter position maps to a seat row
 * and a 1-based column, and the seat is looked up in that row's cabin seat map. Positions with no
 * row, no seat, an aisle entry or an empty seat number are hidden. Any other seat gets a
 * background chosen from its status and sell code, and only free seats report a click to the
 * listener.
 */
package com.belviza.app.airpeace.features.seatselection.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.seatselection.listener.SeatSelectionListener;
import com.belviza.app.airpeace.model.app.FlightSeat;
import com.belviza.app.airpeace.model.app.SeatArrangement;
import com.belviza.app.airpeace.model.response.seatmap.Seat;

import java.util.Objects;

public class SeatSelectionAdapter extends RecyclerView.Adapter<SeatSelectionAdapter.SeatSelectionViewHolder> {

    private final SeatArrangement data;
    private final SeatSelectionListener listener;

    public SeatSelectionAdapter(SeatArrangement data, SeatSelectionListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SeatSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_seat_item, parent, false);
        return new SeatSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeatSelectionViewHolder holder, int position) {
        // A recycled cell must not keep the click handler of the free seat it showed before.
        holder.itemView.setOnClickListener(null);
        // Map the flat grid position to a seat row and a 1-based column
        int row = position / data.getColumn();
        // For example, with 6 columns position 13 gives row 13 / 6 = 2 and column 13 % 6 + 1 = 2.
        // The cabin seat map is keyed by this 1-based number.
        int column = position % data.getColumn() + 1;

        // getItemCount uses getRow, which can exceed the number of seat rows in the list, so the
        // extra cells are shown blank.
        if (row >= data.getFlightSeatList().size()) {
            holder.hideAllViews();
            return;
        }
        FlightSeat seat = data.getFlightSeatList().get(row);

        if (!seat.getCabinSeatMap().containsKey(column)) {
            holder.hideAllViews();
            return;
        }

        Seat _seat = seat.getCabinSeatMap().get(Integer.valueOf(column));

        if (_seat == null) {
            holder.hideAllViews();
            return;
        }

        // Aisle entries take up a grid column but are drawn as a gap.
        if (Objects.equals(_seat.getSeatTypeCode(), "AISLE")) {
            holder.hideAllViews();
            return;
        }

        // showSeatBox resets the text colour, so a recycled cell that last showed an unavailable
        // seat loses its black text.
        if (!TextUtils.isEmpty(_seat.getSeatNumber())) {
            holder.showSeatBox(_seat.getSeatNumber());

            // C0 uses the taken background and FR the available one, or the emergency one when the
            // sell code is EX. Every other status uses the unavailable background.
            if (Objects.equals(_seat.getStatus(), "C0")) {
                holder.showSeatTaken();
            } else if (Objects.equals(_seat.getStatus(), "FR")) {
                if (Objects.equals(_seat.getSellCode(), "EX")) {
                    holder.showEmergencySeatIndicator();
                } else {
                    holder.showSeatAvailable();
                }
            } else {
                holder.showSeatUnavailable();
            }

            setViewClickListener(holder, _seat);
        } else {
            holder.hideAllViews();
        }
    }

    /**
     * Only FR seats, including EX ones, become clickable. Others keep the null listener set at the
     * start of binding.
     */
    private void setViewClickListener(@NonNull SeatSelectionViewHolder holder, Seat seat) {
        if (Objects.equals(seat.getStatus(), "FR")) {
            holder.itemView.setOnClickListener(view -> {
                listener.onSeatSelected(seat);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts every grid cell, including ones that onBindViewHolder hides.
        return data.getRow() * data.getColumn();
    }

    static class SeatSelectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seatCodeView)
        AppCompatTextView seatCodeView;
        @BindView(R.id.labelSeatRow)
        AppCompatTextView labelSeatRow;
        @BindView(R.id.seatView)
        View seatView;
        @BindView(R.id.seatViewSelector)
        View seatViewSelector;
        /**
         * Captured once so that showSeatBox can undo the colour showSeatUnavailable applies on a
         * recycled cell.
         */
        private final ColorStateList defaultSeatCodeColors;

        SeatSelectionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow the bind call, which is what assigns seatCodeView.
            defaultSeatCodeColors = seatCodeView.getTextColors();
        }

        void showSeatTaken() {
            seatViewSelector.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.seat_taken));
        }

        void showEmergencySeatIndicator() {
            seatViewSelector.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.seat_emergency));
        }

        void showSeatAvailable() {
            seatViewSelector.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.seat_available));
        }

        void showSeatUnavailable() {
            seatViewSelector.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.seat_unavailable));
            seatCodeView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.app_black_seat));
        }

        void showSeatBox(String codeViewText) {
            seatCodeView.setText(codeViewText);
            seatCodeView.setTextColor(defaultSeatCodeColors);
            labelSeatRow.setVisibility(View.GONE);
            seatView.setVisibility(View.VISIBLE);
        }

        /**
         * Only visibility changes here; the selector background and seat text stay as they were
         * until the next showSeatBox.
         */
        void hideAllViews() {
            labelSeatRow.setVisibility(View.GONE);
            seatView.setVisibility(View.GONE);
        }
    }
}
