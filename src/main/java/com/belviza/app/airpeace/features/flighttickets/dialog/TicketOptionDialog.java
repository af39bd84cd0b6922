/*
 * Bottom sheet that offers three actions for one passenger's ticket on one flight segment: select
 * seat, check in and boarding pass. getInstance packs the ticket, serialised to a String by
 * DataUtils, together with the seat, passenger type and segment id into the fragment arguments.
 * onCreate restores these values, onCreateView inflates the layout and binds the views, and
 * onViewCreated fills in the texts and hides the actions that do not apply. Which actions stay
 * visible depends on the passenger type "INFT", on whether the seat equals the dash string, and on
 * the coupon status for this segment. Each tap passes the ticket to an optional CallbackResult and
 * closes the sheet.
 */
package com.belviza.app.airpeace.features.flighttickets.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.createbooking.CouponInfo;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.shared.base.RoundedBottomSheetDialogFragment;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.DataUtils;

import java.util.Objects;

public class TicketOptionDialog extends RoundedBottomSheetDialogFragment {
    @BindView(R.id.selectSeatLabel)
    AppCompatTextView selectSeatLabel;
    @BindView(R.id.seatNoLabel)
    AppCompatTextView seatNoLabel;
    @BindView(R.id.seatNoTextView)
    AppCompatTextView seatNoTextView;
    @BindView(R.id.selectSeatView)
    View selectSeatView;
    @BindView(R.id.checkInViewDivider)
    View checkInViewDivider;
    @BindView(R.id.checkInView)
    View checkInView;
    @BindView(R.id.boardingPassViewDivider)
    View boardingPassViewDivider;
    @BindView(R.id.boardingPassView)
    View boardingPassView;
    @BindView(R.id.checkInTextView)
    AppCompatTextView checkInTextView;
    @BindView(R.id.ticketNoTextView)
    AppCompatTextView ticketNoTextView;
    @BindView(R.id.passengerNameTextView)
    AppCompatTextView passengerNameTextView;
    /**
     * Stays null when there are no arguments; fillViews and every click handler then return
     * without doing anything.
     */
    private Ticket ticket;
    private CallbackResult callbackResult;
    private String seatNo;
    private String segmentReferenceId;

    /**
     * The values travel as String arguments so that fillFromBundle can restore them when the
     * fragment is recreated; these keys must match the keys read there.
     */
    public static TicketOptionDialog getInstance(Ticket item, String seatNo, String passengerType, String segmentReferenceId) {
        TicketOptionDialog ticketOptionDialog = new TicketOptionDialog();
        Bundle args = new Bundle();
        args.putString("FLIGHT_TICKET_OBJECT", DataUtils.ticketToString(item));
        args.putString("FLIGHT_SEAT_OBJECT", seatNo);
        args.putString("FLIGHT_PASSENGER_TYPE_OBJECT", passengerType);
        args.putString("FLIGHT_SEGMENT_REFERENCE_OBJECT", segmentReferenceId);
        ticketOptionDialog.setArguments(args);
        return ticketOptionDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView and onViewCreated, so the fields are filled before fillViews
        // reads them.
        fillFromBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_ticket_option, container, false);
        // The bound fields are assigned here, which must happen before fillViews runs in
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
            seatNo = getArguments().getString("FLIGHT_SEAT_OBJECT");
            passengerType = getArguments().getString("FLIGHT_PASSENGER_TYPE_OBJECT");
            segmentReferenceId = getArguments().getString("FLIGHT_SEGMENT_REFERENCE_OBJECT");
        }
    }

    private void fillViews() {
        if (ticket == null) {
            return;
        }
        // Produces, for example, "Ticket No: " followed by the ticket document number.
        ticketNoTextView.setText(String.format("Ticket No: %s", ticket.getTicketDocumentNbr()));
        passengerNameTextView.setText(String.format("%s %s",
                CommonUtils.toTitleCase(ticket.getAirTraveler().getPersonName().getGivenName()),
                CommonUtils.toTitleCase(ticket.getAirTraveler().getPersonName().getSurname())));

        seatNoTextView.setText(seatNo);
        setCheckInStatus();

        // For an infant, seat selection and the seat label are both hidden and the check-in text
        // changes; the return skips the seat check below.
        if (passengerType.equals("INFT")) {
            hideSeatSelectionView();
            hideSeatLabelView();
            checkInTextView.setText(getString(R.string.check_in_infant));
            return;
        }

        // A seat equal to the dash string means no seat is assigned yet and seat selection stays
        // available; any other value hides the seat-selection row and its divider.
        if (!seatNo.equals(getString(R.string.dash_text))) {
            hideSeatSelectionView();
        }
    }

    /**
     * Read from the arguments in fillFromBundle and checked against "INFT" in fillViews.
     */
    private String passengerType;

    /**
     * Scans every coupon; when several match segmentReferenceId, the last one wins, and when none
     * match the status stays null.
     */
    private void setCheckInStatus() {
        String couponStatus = null;
        for (CouponInfo item : ticket.getCouponInfoList()) {
            if (item.getCouponFlightSegment().getReferenceID().equals(segmentReferenceId)) {
                couponStatus = item.getCouponStatus();
            }
        }

        // Objects.equals also covers a null status, which leads to the boarding-pass row being
        // hidden.
        if (Objects.equals(couponStatus, "C")) {
            showBoardingPassView();
        } else {
            hideBoardingPassView();
        }
    }

    private void hideSeatLabelView() {
        // INVISIBLE keeps the space these views take in the layout, whereas GONE in the other
        // helpers removes it.
        seatNoLabel.setVisibility(View.INVISIBLE);
        seatNoTextView.setVisibility(View.INVISIBLE);
    }

    private void hideSeatSelectionView() {
        selectSeatView.setVisibility(View.GONE);
        checkInViewDivider.setVisibility(View.GONE);
    }

    private void hideBoardingPassView() {
        boardingPassView.setVisibility(View.GONE);
        boardingPassViewDivider.setVisibility(View.GONE);
    }

    /**
     * Hides seat selection, check-in and both dividers; it does not change the visibility of
     * boardingPassView itself.
     */
    private void showBoardingPassView() {
        selectSeatView.setVisibility(View.GONE);
        checkInView.setVisibility(View.GONE);
        boardingPassViewDivider.setVisibility(View.GONE);
        checkInViewDivider.setVisibility(View.GONE);
    }


    /**
     * While no callback is set, each action only dismisses the sheet.
     */
    public void setOnCallbackResult(final CallbackResult callbackResult) {
        this.callbackResult = callbackResult;
    }

    public interface CallbackResult {
        void onClickSelectSeat(Ticket ticket);

        void onClickCheckIn(Ticket ticket);

        void onClickBoardingPass(Ticket ticket);
    }

    @OnClick(R.id.selectSeatView)
    void clickSelectSeat() {
        // Without a ticket the tap is ignored and the sheet stays open; the other two handlers
        // follow the same pattern.
        if (ticket == null) {
            return;
        }

        if (callbackResult != null) {
            callbackResult.onClickSelectSeat(ticket);
        }
        dismiss();
    }

    @OnClick(R.id.checkInView)
    void clickCheckIn() {
        if (ticket == null) {
            return;
        }

        if (callbackResult != null) {
            callbackResult.onClickCheckIn(ticket);
        }
        dismiss();
    }

    @OnClick(R.id.boardingPassView)
    void clickBoardingPass() {
        if (ticket == null) {
            return;
        }

        if (callbackResult != null) {
            callbackResult.onClickBoardingPass(ticket);
        }
        dismiss();
    }
}
