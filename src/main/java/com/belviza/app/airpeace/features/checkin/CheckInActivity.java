/*
 * Shows a booking's flight segments as rows and asks the presenter to check check-in availability
 * for each one, then updates each row's loading and checked-in state from position-based
 * callbacks. The booking comes from DataManager rather than the intent. When the booking has a
 * ticket time limit, a pending-payment dialog lets the user copy the reference or request the
 * ticketed booking, which then opens the basket screen. onCreate runs in a fixed order: helpers,
 * data, an empty adapter, filled rows, header, then check-in requests, so row updates land on rows
 * that exist. onResume repeats the data-dependent steps when RefreshManager's check-in flag is
 * set.
 */
package com.belviza.app.airpeace.features.checkin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.checkin.adapter.CheckInAdapter;
import com.belviza.app.airpeace.features.checkin.listener.FlightItemClickListener;
import com.belviza.app.airpeace.features.flightbasket.FlightBasketActivity;
import com.belviza.app.airpeace.features.flighttickets.FlightTicketsActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.shared.dialogs.PendingPaymentDialog;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.manager.RefreshManager;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;

import java.util.ArrayList;
import java.util.List;

public class CheckInActivity extends BaseActivity implements
        CheckInView, FlightItemClickListener {
    @BindView(R.id.warning_button)
    View warningButton;
    @BindView(R.id.checkInRv)
    RecyclerView checkInRv;
    @BindView(R.id.subtitle_text_view)
    AppCompatTextView referenceTextView;

    /**
     * Progress dialog toggled by showProgress for the pay-now booking request only; per-row
     * check-in loading goes through the adapter instead.
     */
    private CustomProgressDialog customProgressDialog;
    private CheckInAdapter adapter;
    /**
     * Booking read from DataManager; it can be null, so every method that reads it checks first.
     */
    private AirBooking data;
    /**
     * Decides what back navigation does; taken from the intent extra, defaulting to false.
     */
    private boolean isNewActivityFlag;
    private CheckInPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        // Must run first because later steps use the presenter and the progress dialog.
        initHelpers();
        fetchDataFromBundle();
        // The adapter has to exist before initFlightViews fills it and before check-in callbacks
        // address its rows.
        initCheckInRv();
        initFlightViews();
        initViews();
        // Runs last so the isLoadingCheckIn and setCheckInStatus positions refer to rows already
        // in the adapter.
        doCheckFlightsCheckIn();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new CheckInPresenter(this, new CheckInInteractor());
    }

    private void fetchDataFromBundle() {
        data = DataManager.getAirBookingData();
        isNewActivityFlag = getIntent().getBooleanExtra("NEW_ACTIVITY_OBJECT", false);
    }

    private void initCheckInRv() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        checkInRv.setItemAnimator(new DefaultItemAnimator());
        checkInRv.addItemDecoration(new RecyclerInsetsDecoration(25, 0));
        checkInRv.setNestedScrollingEnabled(false);
        checkInRv.setLayoutManager(layoutManager);
        // Starts empty; initFlightViews supplies the tickets and segments.
        adapter = new CheckInAdapter(new ArrayList<>(), this);
        checkInRv.setAdapter(adapter);
    }

    private void initViews() {
        if (data == null) {
            return;
        }
        // With a time limit present, this opens the pending-payment dialog as soon as the screen
        // loads.
        checkBookOnHoldStatus();
        referenceTextView.setText(String.format("Reference: %s",
                FlightDetailsUtils.getBookingReference(data).getId()));
    }

    private void checkBookOnHoldStatus() {
        if (TextUtils.isEmpty(FlightDetailsUtils.getTicketTimeLimit(data))) {
            warningButton.setVisibility(View.GONE);
        } else {
            // Reuses the click handler, so the dialog appears without a tap and the button stays
            // visible to reopen it.
            onWarningButtonClicked();
        }
    }

    private void initFlightViews() {
        if (data == null) {
            return;
        }
        List<Segment> segments = FlightDetailsUtils.getAllBookingSegments(data);
        // A null or empty segment list leaves the adapter empty; doCheckFlightsCheckIn applies the
        // same checks, so no requests start either.
        if (segments == null) {
            return;
        }
        if (segments.isEmpty()) {
            return;
        }
        adapter.setTickets(FlightDetailsUtils.getFlightTickets(data));
        adapter.setData(segments);
    }

    /**
     * The reference and the formatted time limit fill the string resource's placeholders in that
     * order.
     */
    private void showPendingPaymentDialog(String reference, String timeLimit) {
        final PendingPaymentDialog dialog = new PendingPaymentDialog(this,
                String.format(getString(R.string.bold_on_hold_payment_info), reference, timeLimit));
        dialog.setCallBack(new PendingPaymentDialog.CallBack() {
            @Override
            public void onCopyClicked() {
                copyContent(getString(R.string.payment_reference), reference);
            }

            @Override
            public void onPayNowClicked() {
                // Requests the ticketed booking; on success the presenter calls doShowPriceBasket
                // to open the basket.
                doProcessPayNow();
            }
        });
        dialog.showDialog();
    }

    private void doProcessPayNow() {
        if (data == null) {
            return;
        }
        presenter.getTicketedBooking(FlightDetailsUtils.getBookingReference(data));
    }

    /**
     * When the clipboard service is unavailable, this returns with no copy and no toast. The toast
     * shows the title, not the copied text.
     */
    private void copyContent(String copyTitle, String copyContent) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(copyTitle, copyContent);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(clip);
        showInfoMessageToast(copyTitle);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.warning_button)
    void onWarningButtonClicked() {
        if (data == null) {
            return;
        }
        // Without a time limit a tap does nothing. Otherwise the raw time is reformatted from
        // flightTimeInputFormat to flightDateOutputFormat3 for display.
        if (TextUtils.isEmpty(FlightDetailsUtils.getTicketTimeLimit(data))) {
            return;
        }
        String time = FlightDetailsUtils.getTicketTimeLimit(data);
        showPendingPaymentDialog(FlightDetailsUtils.getBookingReference(data).getId(),
                FlightDetailsUtils.parseDateTime(time, FlightDetailsUtils
                        .flightTimeInputFormat, FlightDetailsUtils
                        .flightDateOutputFormat3));
    }

    /**
     * position is the clicked segment's row index, passed on as SEGMENT_POSITION_OBJECT. A booking
     * with no tickets gets an error dialog instead.
     */
    private void goToTicketsScreen(int position) {
        if (data == null) {
            return;
        }
        if (FlightDetailsUtils.getFlightTickets(data).isEmpty()) {
            showErrorDialog(getString(R.string.no_ticket_for_flight));
            return;
        }
        Intent intent = new Intent(this,
                FlightTicketsActivity.class);
        intent.putExtra("SEGMENT_POSITION_OBJECT", position);
        startActivity(intent);
    }

    /**
     * Needs a booking, segments and travellers, all non-empty. If any is missing, no row enters
     * the loading state. Otherwise the presenter sends one request per segment.
     */
    private void doCheckFlightsCheckIn() {
        if (data == null) {
            return;
        }
        List<Segment> segments = FlightDetailsUtils.getAllBookingSegments(data);
        if (segments == null) {
            return;
        }
        if (segments.isEmpty()) {
            return;
        }
        List<AirTraveler> travelers = FlightDetailsUtils.getTravellers(data);
        if (travelers == null) {
            return;
        }
        if (travelers.isEmpty()) {
            return;
        }
        presenter.checkFlightsCheckIn(
                FlightDetailsUtils.getBookingReference(data),
                travelers, segments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the booking, then rebuilds the list, header and row check-in states.
        if (RefreshManager.getRefreshCheckIn()) {
            fetchDataFromBundle();
            // The flag is cleared right away, so later resumes skip the reload until something
            // sets it again.
            RefreshManager.setRefreshCheckIn(false);
            // A fresh adapter replaces the old one, which discards row loading and checked-in
            // states from the previous booking.
            adapter = new CheckInAdapter(new ArrayList<>(), this);
            checkInRv.setAdapter(adapter);
            initFlightViews();
            initViews();
            doCheckFlightsCheckIn();
        }
    }

    @Override
    protected void onDestroy() {
        // Called before super so the presenter drops its view and disposes in-flight requests
        // before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When flagged, back opens Main2Activity with CLEAR_TOP, removing the activities above an
        // existing instance, and finishes this screen. Otherwise the default back behaviour
        // applies.
        if (isNewActivityFlag) {
            Intent intent = new Intent(this,
                    Main2Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFlightItemClicked(int position) {
        goToTicketsScreen(position);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            customProgressDialog.showDialog();
        } else {
            customProgressDialog.hideDialog();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        new AppSuccessErrorDialog(this, "error",
                message).showDialog();
    }

    @Override
    public void isLoadingCheckIn(int position, boolean isLoading) {
        // position is the segment index the presenter received for that request, which matches the
        // adapter row.
        adapter.updateLoadingState(position, isLoading);
    }

    @Override
    public void setCheckInStatus(int position) {
        adapter.updateCheckinState(position);
    }

    @Override
    public void doShowPriceBasket(AirBooking airBooking) {
        Intent intent = new Intent(this,
                FlightBasketActivity.class);
        // The booking is serialized to a string with DataUtils and passed as an intent extra.
        intent.putExtra("BOOKING_RESPONSE_DATA_OBJECT",
                DataUtils
                        .bookingResponseToString(airBooking));
        startActivity(intent);
    }
}
