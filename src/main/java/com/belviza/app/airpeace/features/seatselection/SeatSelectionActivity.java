/*
 * Screen that loads the seat map for one flight segment and lets the user pick a seat for one
 * ticket. onCreate reads the booking from DataManager and the ticket and segment from intent
 * strings, then asks the presenter for the seats. The presenter is given this activity, which
 * implements the view methods showProgress, showErrorDialog, doProcessSeatData and
 * doProcessSeatSelected. A seat tap opens a confirmation dialog whose callback sends the
 * selection. On success the returned booking replaces the stored one, the check-in and ticket
 * screens are flagged for refresh, and a success dialog closes this screen.
 */
package com.belviza.app.airpeace.features.seatselection;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.seatselection.adapter.SeatSelectionAdapter;
import com.belviza.app.airpeace.features.seatselection.dialog.SeatConfirmationDialog;
import com.belviza.app.airpeace.features.seatselection.listener.SeatSelectionListener;
import com.belviza.app.airpeace.model.app.SeatArrangement;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.model.response.seatmap.Seat;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.manager.RefreshManager;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;

public class SeatSelectionActivity extends BaseActivity implements SeatSelectionListener, SeatSelectionView {
    @BindView(R.id.subtitle_text_view)
    AppCompatTextView subtitleTextView;
    @BindView(R.id.availableSeatTextView)
    AppCompatTextView availableSeatTextView;
    @BindView(R.id.seatRv)
    RecyclerView seatRv;

    private AirBooking data;
    private Segment segment;
    private Ticket ticket;

    private CustomProgressDialog customProgressDialog;
    private SeatSelectionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_selection);

        // Order matters: the presenter must exist before the fetch below, and segment must be read
        // before initViews uses it.
        initHelpers();
        fillDataFromBundle();
        initViews();

        // The fetch runs even when segment is null; only initViews checks for that.
        BookingReferenceId bookingReferenceId = FlightDetailsUtils.getBookingReference(data);
        presenter.doFetchFlightSeats(bookingReferenceId, segment);
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new SeatSelectionPresenter(this, new SeatSelectionInteractor());
    }

    private void fillDataFromBundle() {
        data = DataManager.getAirBookingData();
        // Ticket and segment arrive as strings under these extra keys and are turned back into
        // objects by DataUtils.
        ticket = DataUtils.stringToTicket(getIntent().getStringExtra("FLIGHT_TICKET_OBJECT"));
        segment = DataUtils.stringToSegment(getIntent().getStringExtra("FLIGHT_SEGMENT_OBJECT"));
    }

    private void initViews() {
        // Without a segment the subtitle keeps whatever the layout gives it.
        if (segment == null) return;

        FlightSegment flightSegment = segment.getFlightSegment();
        subtitleTextView.setText(String.format("Flight %s",
                FlightDetailsUtils.getFlightNoFromFlightSegment(flightSegment)));
    }

    /**
     * Called from doProcessSeatData each time seat data arrives; each call adds another inset
     * decoration and replaces the adapter and layout manager.
     */
    private void initRecyclerView(SeatArrangement seatArrangement) {
        SeatSelectionAdapter adapter = new SeatSelectionAdapter(seatArrangement, this);

        seatRv.addItemDecoration(new RecyclerInsetsDecoration(10));
        seatRv.setNestedScrollingEnabled(true);
        seatRv.setAdapter(adapter);

        // The span count is the arrangement's column count, so with 6 columns the grid wraps after
        // every sixth item.
        GridLayoutManager manager = new GridLayoutManager(this, seatArrangement.getColumn(), RecyclerView.VERTICAL, false);
        seatRv.setLayoutManager(manager);
    }

    private void doProcessSeatSelection(Seat seat) {
        // Uses the booking read in onCreate; the booking stored after a selection is not read back
        // into data.
        BookingReferenceId bookingReferenceId = FlightDetailsUtils.getBookingReference(data);
        presenter.doSelectSeat(segment, bookingReferenceId, ticket, seat);
    }

    private void processMessageAndShowSuccessDialog() {
        String flightNo = FlightDetailsUtils.getFlightNoFromFlightSegment(segment.getFlightSegment());
        // Given name and surname are each title-cased by CommonUtils and joined by one space.
        String passengerName = String.format("%s %s", CommonUtils.toTitleCase(ticket.getAirTraveler().getPersonName().getGivenName()), CommonUtils.toTitleCase(ticket.getAirTraveler().getPersonName().getSurname()));
        String messageToUser = String.format("You have successfully selected a seat for %s in Air Peace Flight %s.", passengerName, flightNo);
        doShowSuccessErrorDialog("success", messageToUser, true);
    }

    private void doShowSuccessErrorDialog(String dialogType, String message, boolean dismissScreen) {
        AppSuccessErrorDialog dialog = new AppSuccessErrorDialog(this, dialogType, message);
        // Only when dismissScreen is set does closing the dialog finish the activity; otherwise
        // the user stays on the screen.
        if (dismissScreen) dialog.setOnCallbackResult(this::finish);
        dialog.showDialog();
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onSeatSelected(Seat seat) {
        // Nothing is sent until the user confirms; the lambda captures the tapped seat for
        // doProcessSeatSelection.
        SeatConfirmationDialog seatConfirmationDialog = SeatConfirmationDialog.getInstance(ticket, seat);
        seatConfirmationDialog.setOnCallbackResult(() -> doProcessSeatSelection(seat));
        seatConfirmationDialog.show(getSupportFragmentManager(), "SeatConfirmationDialog");
    }

    @Override
    public void showProgress(boolean show) {
        if (show) customProgressDialog.showDialog();
        else customProgressDialog.hideDialog();
    }

    @Override
    public void showErrorDialog(String message, boolean dismissScreen) {
        doShowSuccessErrorDialog("error", message, dismissScreen);
    }

    @Override
    public void doProcessSeatData(SeatArrangement seatArrangement) {
        initRecyclerView(seatArrangement);
    }

    @Override
    public void doProcessSeatSelected(AirBooking airBooking) {
        // The stored booking is replaced so other screens read the new seat, and the two flags
        // mark the check-in and ticket screens for refresh.
        DataManager.storeAirBookingData(airBooking);
        RefreshManager.setRefreshCheckIn(true);
        RefreshManager.setRefreshTickets(true);
        processMessageAndShowSuccessDialog();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
