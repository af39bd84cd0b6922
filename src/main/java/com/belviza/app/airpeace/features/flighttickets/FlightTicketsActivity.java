/*
 * Shows the tickets on the stored booking for one flight segment and lets the user pick a seat,
 * check in, or fetch a boarding pass for a chosen ticket. onCreate builds the helpers, loads the
 * booking from DataManager, picks the segment by the index passed in the intent, then builds the
 * list and header. That order matters because initViews calls into the adapter that
 * initRecyclerView creates. Tapping a ticket opens TicketOptionDialog, whose callbacks either
 * start SeatSelectionActivity or hand the booking, segment and ticket to the presenter. The
 * presenter reports back through the FlightTicketsView methods, which show progress, errors or a
 * check-in confirmation, or open the boarding pass screen.
 */
package com.belviza.app.airpeace.features.flighttickets;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.boardingpass.BoardingPassActivity;
import com.belviza.app.airpeace.features.flighttickets.adapter.TicketAdapter;
import com.belviza.app.airpeace.features.flighttickets.dialog.CheckInSuccessDialog;
import com.belviza.app.airpeace.features.flighttickets.dialog.TicketOptionDialog;
import com.belviza.app.airpeace.features.flighttickets.listener.TicketClickListener;
import com.belviza.app.airpeace.features.seatselection.SeatSelectionActivity;
import com.belviza.app.airpeace.model.response.boardingpass.AirBoardingCard;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.PersonName;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.search.FareInfo;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.manager.RefreshManager;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;

import java.util.List;

public class FlightTicketsActivity extends BaseActivity implements TicketClickListener, FlightTicketsView,
        TicketOptionDialog.CallbackResult {

    @BindView(R.id.subtitle_text_view)
    AppCompatTextView subtitleTextView;
    @BindView(R.id.ticketsRv)
    RecyclerView ticketsRv;

    private TicketAdapter mAdapter;
    /**
     * Ticket list read from the booking; it is given to the adapter at creation and reloaded when
     * onResume sees the tickets refresh flag.
     */
    private List<Ticket> tickets;
    private CustomProgressDialog customProgressDialog;

    private FlightTicketsPresenter presenter;
    /**
     * Stays null when the booking has no segments, so initViews, getSeat, processCheckInInfo and
     * onClickSelectSeat return early on null.
     */
    private Segment segment;
    private AirBooking data;
    /**
     * Set in onClickCheckIn so that processCheckInInfo can name the traveler, because the success
     * callback only receives the updated booking.
     */
    private Ticket selectedTicket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_tickets);

        // Helpers and data must exist before the list is built, and the adapter must exist before
        // initViews passes it the segment details.
        initHelpers();
        fetchDataFromBundle();
        initRecyclerView();
        initViews();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new FlightTicketsPresenter(this, new FlightTicketsInteractor());
    }

    private void fetchDataFromBundle() {
        Intent intent = getIntent();
        // Defaults to 0, the first segment, when the extra is absent.
        int segmentPosition = intent.getIntExtra("SEGMENT_POSITION_OBJECT", 0);

        // The booking comes from DataManager, not the intent, so calling this again after the
        // booking is stored picks up the new data.
        data = DataManager.getAirBookingData();
        tickets = FlightDetailsUtils.getFlightTickets(data);
        List<Segment> segments = FlightDetailsUtils.getAllBookingSegments(data);
        // With a null or empty segment list, segment keeps its previous value, which is null on
        // the first call.
        if (segments != null && !segments.isEmpty()) {
            segment = segments.get(segmentPosition);
        }
    }

    private void initViews() {
        if (segment == null) return;

        String referenceId = segment.getReferenceID();
        FareInfo fareInfo = segment.getFareInfo();
        FlightSegment flightSegment = segment.getFlightSegment();

        mAdapter.setFlightSegment(flightSegment, fareInfo, referenceId);

        String flightNumber = FlightDetailsUtils.getFlightNoFromFlightSegment(flightSegment);
        // For a flight number of "123", the subtitle reads "Flight 123".
        subtitleTextView.setText(String.format("Flight %s", flightNumber));
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ticketsRv.setItemAnimator(new DefaultItemAnimator());
        ticketsRv.addItemDecoration(new RecyclerInsetsDecoration(20, 0));
        ticketsRv.setLayoutManager(layoutManager);
        mAdapter = new TicketAdapter(tickets, this);
        ticketsRv.setAdapter(mAdapter);
    }

    private void showTicketOptionDialog(Ticket ticket, String seat, String travelerType, String referenceId) {
        TicketOptionDialog optionDialog = TicketOptionDialog.getInstance(ticket, seat, travelerType, referenceId);
        optionDialog.setOnCallbackResult(this);
        optionDialog.show(getSupportFragmentManager(), "TicketOptionDialog");
    }

    private void goToSeatSelectionScreen(Ticket ticket) {
        Intent intent = new Intent(this, SeatSelectionActivity.class);
        // Segment and ticket travel as strings made by DataUtils, so the seat screen must turn
        // them back into objects.
        intent.putExtra("FLIGHT_SEGMENT_OBJECT", DataUtils.segmentToString(segment));
        intent.putExtra("FLIGHT_TICKET_OBJECT", DataUtils.ticketToString(ticket));
        startActivity(intent);
    }

    /**
     * Looks up this ticket's seat for the current segment's reference id, and falls back to the
     * dash string resource when there is no segment or the lookup is empty.
     */
    private String getSeat(Ticket item) {
        if (segment == null) return getString(R.string.dash_text);

        String refId = segment.getReferenceID();
        String res = FlightDetailsUtils.getPassengerSeatNumber(item, refId);
        return TextUtils.isEmpty(res) ? getString(R.string.dash_text) : res;
    }

    private void showCheckInDialog(String subtitle) {
        new CheckInSuccessDialog(this, subtitle)
                .showDialog();
    }

    private void processCheckInInfo() {
        if (segment == null) return;

        FlightSegment flightSegment = segment.getFlightSegment();
        String flightNumber = FlightDetailsUtils.getFlightNoFromFlightSegment(flightSegment);
        // Reads the name of the ticket remembered in onClickCheckIn, so this must run only after a
        // check-in started from this screen.
        PersonName name = selectedTicket.getAirTraveler().getPersonName();

        // For a given name "A" and surname "B", this yields "A B".
        String fullName = String.format("%s %s", name.getGivenName(), name.getSurname());
        String subtitle = String.format("You have successfully checked in %s to Northwind Jets " +
                "Flight %s.", fullName, flightNumber);

        showCheckInDialog(subtitle);
    }

    /*
     **************************************************************************************************
     ************************************ UI LISTENERS **************************
     **************************************************************************************************
     */

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onTicketItemClicked(int position, String segmentReferenceId) {
        Ticket item = mAdapter.getDataItem(position);
        // The adapter supplies the segment reference id with the click, so the dialog receives
        // that id rather than this screen's segment.
        showTicketOptionDialog(item, getSeat(item), item.getAirTraveler().getPassengerTypeCode(),
                segmentReferenceId);
    }

    /*
     **************************************************************************************************
     ************************************ TICKET LISTENERS **********************************
     **************************************************************************************************
     */

    @Override
    public void onClickSelectSeat(Ticket ticket) {
        // Without a segment there is nothing to pass to the seat screen, so the tap is ignored.
        if (segment == null) return;

        goToSeatSelectionScreen(ticket);
    }

    @Override
    public void onClickCheckIn(Ticket ticket) {
        // Remembered before the request starts, so the success callback can name this traveler.
        selectedTicket = ticket;
        presenter.doCheckInPassenger(data, segment, ticket);
    }

    @Override
    public void onClickBoardingPass(Ticket ticket) {
        presenter.doGetBoardingPass(data, segment, ticket);
    }

    /*
     **************************************************************************************************
     ************************************************* CALLBACKS **************************
     **************************************************************************************************
     */

    @Override
    public void showProgress(boolean shouldShow) {
        if (shouldShow) {
            customProgressDialog.showDialog();
        } else {
            customProgressDialog.hideDialog();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        new AppSuccessErrorDialog(this, "error", message)
                .showDialog();
    }

    @Override
    public void showCheckInSuccessDialog(AirBooking data) {
        // The booking is stored first, because fetchDataFromBundle reads it back from DataManager
        // to refresh the ticket and segment fields.
        DataManager.storeAirBookingData(data);
        // Raises the check-in refresh flag in RefreshManager; this screen never reads it.
        RefreshManager.setRefreshCheckIn(true);
        fetchDataFromBundle();
        // The list is redrawn from the booking the presenter returned.
        mAdapter.updateData(FlightDetailsUtils.getFlightTickets(data));
        processCheckInInfo();
    }

    @Override
    public void showBoardingPass(AirBoardingCard data) {
        Intent intent = new Intent(this, BoardingPassActivity.class);
        // The boarding card is passed as a string made by DataUtils.
        intent.putExtra("BOARDING_PASS_OBJECT", DataUtils.passToString(data));
        startActivity(intent);
    }

    /*
     **************************************************************************************************
     ************************************************* LIFECYCLE **************************
     **************************************************************************************************
     */

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity tears itself down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared after the reload, so the reload happens once for each time the flag
        // is set.
        if (RefreshManager.getRefreshTickets()) {
            fetchDataFromBundle();
            mAdapter.updateData(tickets);
            RefreshManager.setRefreshTickets(false);
        }
    }
}
