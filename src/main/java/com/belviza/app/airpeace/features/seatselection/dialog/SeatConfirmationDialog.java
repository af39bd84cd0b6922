/*
 * Shows a bottom sheet that asks the user to confirm a chosen seat for a ticket. getInstance turns
 * the ticket and seat into strings and stores them in the fragment arguments. onCreate reads them
 * back, and onViewCreated writes the passenger name and seat number into the views that
 * onCreateView bound. Tapping confirm notifies the registered callback, if there is one, and then
 * dismisses the sheet.
 */
package com.belviza.app.airpeace.features.seatselection.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.seatmap.Seat;
import com.belviza.app.airpeace.shared.base.RoundedBottomSheetDialogFragment;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.DataUtils;

public class SeatConfirmationDialog extends RoundedBottomSheetDialogFragment {

    /**
     * Invoked only from the confirm button, just before the sheet dismisses itself.
     */
    public interface CallbackResult {
        void onConfirmedSeat();
    }

    @BindView(R.id.passengerNameTextView)
    AppCompatTextView passengerNameTextView;
    @BindView(R.id.seatDescTextView)
    AppCompatTextView seatDescTextView;
    @BindView(R.id.seatNoTextView)
    AppCompatTextView seatNoTextView;

    private Ticket ticket;
    private Seat seat;

    private CallbackResult callbackResult;

    /**
     * The callback lives only in this field, not in the arguments, so a recreated instance has
     * none until it is set again.
     */
    public void setOnCallbackResult(CallbackResult callbackResult) {
        this.callbackResult = callbackResult;
    }

    /**
     * Both objects are stored as strings so they fit in the argument Bundle; these keys must match
     * the ones read in fillFromBundle.
     */
    public static SeatConfirmationDialog getInstance(Ticket ticket, Seat seat) {
        SeatConfirmationDialog fragment = new SeatConfirmationDialog();
        Bundle args = new Bundle();
        args.putString("FLIGHT_TICKET_OBJECT", DataUtils.ticketToString(ticket));
        args.putString("FLIGHT_SEAT_OBJECT", DataUtils.seatToString(seat));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring here, before onCreateView, means ticket and seat are ready by the time
        // fillViews runs.
        fillFromBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bottom_sheet_seat_confirmation, container, false);
        // This binds the annotated text views, which fillViews dereferences later in
        // onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillViews();
    }

    private void fillFromBundle() {
        if (getArguments() != null) {
            ticket = DataUtils.stringToTicket(getArguments().getString("FLIGHT_TICKET_OBJECT"));
            seat = DataUtils.stringToSeat(getArguments().getString("FLIGHT_SEAT_OBJECT"));
        }
    }

    private void fillViews() {
        // If either object could not be restored, for example when there were no arguments, every
        // view keeps its layout text.
        if (ticket == null || seat == null) return;
        // Only cabin type "F" replaces the description text; any other cabin keeps the text from
        // the layout.
        if (seat.getCabinInfo().getCabinType().equals("F")) {
            seatDescTextView.setText(getString(R.string.standard_business_seat_with_maximum_comfort));
        }
        // The name is built from the given name and the surname, each passed through
        // CommonUtils.toTitleCase and joined with a single space.
        passengerNameTextView.setText(String.format("%s %s",
                CommonUtils.toTitleCase(ticket.getAirTraveler().getPersonName().getGivenName()),
                CommonUtils.toTitleCase(ticket.getAirTraveler().getPersonName().getSurname())));
        // For example, seat number "12A" is shown as "Seat 12A".
        seatNoTextView.setText(String.format("Seat %s", seat.getSeatNumber()));
    }

    @OnClick(R.id.confirmSeatButton)
    void onClickConfirmationButton() {
        // The null check lets the sheet work without a callback; dismiss runs either way.
        if (callbackResult != null) callbackResult.onConfirmedSeat();
        dismiss();
    }
}
