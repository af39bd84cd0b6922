/*
 * Shows one stored booking: its flight segments in a list, its reference and, for a booking with a
 * ticket time limit, a pending-payment dialog. The booking is read from DataManager into the data
 * field, which every handler reads, and onResume reloads it when RefreshManager's flag is set. Pay
 * now goes through BookingsPresenter, which fetches the ticketed booking and calls back through
 * BookingsView to open the price basket. Passengers, update contact and change flight open other
 * screens. The first two pass the booking as a string from DataUtils, and change flight passes an
 * object rebuilt from JSON.
 */
package com.belviza.app.airpeace.features.bookings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.belviza.app.airpeace.features.bookings.adapter.BookingAdapter;
import com.belviza.app.airpeace.features.bookings.bookedpassengers.BookedPassengersActivity;
import com.belviza.app.airpeace.features.bookings.updatecontact.UpdateContactActivity;
import com.belviza.app.airpeace.features.changeflight.ChangeFlightActivity;
import com.belviza.app.airpeace.features.flightbasket.FlightBasketActivity;
import com.belviza.app.airpeace.model.response.completebooking.CompleteBookingResponseDeleted;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.createbooking.BookOriginDestinationOptions;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BookingsActivity extends BaseActivity implements BookingsView {

    @BindView(R.id.warning_button)
    View warningButton;

    @BindView(R.id.bookingsRv)
    RecyclerView bookingsRv;

    @BindView(R.id.subtitle_text_view)
    AppCompatTextView referenceTextView;

    private BookingsPresenter presenter;

    private CustomProgressDialog customProgressDialog;

    private BookingAdapter adapter;

    private AirBooking data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookings);

        // Order matters here. The presenter and progress dialog must exist before any handler
        // runs, data must be loaded before anything reads it, and initBookingsRv must create the
        // adapter before initFlightViews fills it.
        initHelpers();
        fetchDataFromBundle();
        initBookingsRv();
        initFlightViews();
        initViews();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new BookingsPresenter(this, new BookingsInteractor());
    }

    private void fetchDataFromBundle() {
        data = DataManager.getAirBookingData();
    }

    private void initBookingsRv() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        bookingsRv.setItemAnimator(new DefaultItemAnimator());
        bookingsRv.addItemDecoration(new RecyclerInsetsDecoration(25, 0));
        bookingsRv.setNestedScrollingEnabled(false);
        bookingsRv.setLayoutManager(manager);
        // The list starts empty; initFlightViews supplies the segments once data is known.
        adapter = new BookingAdapter(new ArrayList<Segment>());
        bookingsRv.setAdapter(adapter);
    }

    private void initViews() {
        // With no booking, the hold check and the reference text are skipped, so the layout keeps
        // its own values.
        if (data == null) return;

        checkBookOnHoldStatus();
        referenceTextView.setText(String.format("Reference: %s", FlightDetailsUtils.getBookingReference(data).getId()));
    }

    // Bookings on hold have a ticket time limit; show the pending payment dialog for them right away.
    private void checkBookOnHoldStatus() {
        if (TextUtils.isEmpty(FlightDetailsUtils.getTicketTimeLimit(data))) {
            warningButton.setVisibility(View.GONE);
        } else {
            // This opens the dialog at once; the button is not hidden on this path, so it can
            // reopen the dialog later.
            onWarningButtonClicked();
        }
    }

    private void initFlightViews() {
        if (data == null) return;

        // A null or empty segment list leaves the adapter unchanged and the passenger count unset.
        // On first load the list stays empty; on a refresh it keeps the segments it showed before.
        List<Segment> list = FlightDetailsUtils.getAllBookingSegments(data);
        if (list == null) return;

        if (list.isEmpty()) return;
        fillNoOfPassengers();
        adapter.setData(list);
    }

    private void fillNoOfPassengers() {
        if (data == null) return;

        List<AirTraveler> travellers = FlightDetailsUtils.getTravellers(data);
        // The count is the travellers (0 when the list is null) plus the infants, e.g. 2
        // travellers and 1 infant give 3.
        int count = travellers == null ? 0 : travellers.size();
        int infantCount = FlightDetailsUtils.getInfantCount(data);
        adapter.setNoOfPassengers(count + infantCount);
    }

    private void showPendingPaymentDialog(final String reference, String expireTime) {

        // The string resource is filled with the reference and then the formatted expiry time, in
        // that order.
        PendingPaymentDialog dialog = new PendingPaymentDialog(this,
                String.format(getString(R.string.bold_on_hold_payment_info), reference, expireTime));

        dialog.setCallBack(new PendingPaymentDialog.CallBack() {
            @Override
            public void onCopyClicked() {
                // The booking reference is copied under the payment reference label, and that
                // label is also the toast text.
                copyContent(getString(R.string.payment_reference), reference);
            }

            @Override
            public void onPayNowClicked() {
                doProcessPayNow();
            }
        });

        dialog.showDialog();
    }

    private void doProcessPayNow() {
        if (data == null) return;

        // The presenter shows progress, and the result arrives in doShowPriceBasket or
        // showErrorDialog.
        presenter.getTicketedBooking(
                FlightDetailsUtils.getBookingReference(data)
        );
    }

    private void copyContent(String title, String content) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(title, content);
        // When the clipboard service is unavailable, nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            showInfoMessageToast(title);
        }
    }

    private void showBookedPassengersScreen() {
        Intent intent = new Intent(this, BookedPassengersActivity.class);
        // The booking travels to the passengers screen as a string made by DataUtils.
        intent.putExtra("BOOKING_RESPONSE_DATA_OBJECT", DataUtils.bookingResponseToString(data));
        startActivity(intent);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.warning_button)
    void onWarningButtonClicked() {
        if (data == null) return;
        // Without a ticket time limit nothing opens, which matches checkBookOnHoldStatus hiding
        // the button.
        if (TextUtils.isEmpty(FlightDetailsUtils.getTicketTimeLimit(data))) return;

        String expireTime = FlightDetailsUtils.getTicketTimeLimit(data);
        // The limit is reparsed from the flight-time input format into output format 3 for
        // display.
        showPendingPaymentDialog(FlightDetailsUtils.getBookingReference(data).getId(),
                FlightDetailsUtils.parseDateTime(expireTime, FlightDetailsUtils.flightTimeInputFormat, FlightDetailsUtils.flightDateOutputFormat3));
    }

    @OnClick(R.id.passengersView)
    void onPassengersViewClicked() {

        if (data == null) {
            showErrorDialog("An error occurred, could not fetch passengers list.");
            return;
        }

        List<AirTraveler> travellers = FlightDetailsUtils.getTravellers(data);

        // A null list and an empty list give the same message.
        if (travellers == null) {
            showErrorDialog("No available booked passengers.");
            return;
        }

        if (travellers.isEmpty()) {
            showErrorDialog("No available booked passengers.");
            return;
        }
        showBookedPassengersScreen();
    }

    @OnClick(R.id.updateContactView)
    void onUpdateContactViewClicked() {
        Intent intent = new Intent(this, UpdateContactActivity.class);
        intent.putExtra("BOOKING_RESPONSE_DATA_OBJECT", DataUtils.bookingResponseToString(data));
        startActivity(intent);
    }

    @OnClick(R.id.changeFlightView)
    void onChangeFlightViewClicked() {
        if (data == null) return;
        Intent intent = new Intent(this, ChangeFlightActivity.class);
        // Change flight uses a different extra key and receives the object built by
        // toChangeFlightData, not a DataUtils string.
        intent.putExtra("COMPLETE_BOOKING_RESPONSE_DATA_OBJECT", toChangeFlightData(data));
        startActivity(intent);
    }

    /**
     * The booking in the form the change-flight screen reads: reference, contact email, the
     * passengers' types and one itinerary row per flight. A journey's first flight opens a group
     * (no cnx), its later ones continue it.
     */
    private static CompleteBookingResponseDeleted toChangeFlightData(AirBooking data) {
        JsonArray itinerary = new JsonArray();
        for (BookOriginDestinationOptions journey : data.getAirReservation().getAirItinerary()
                .getBookOriginDestinationOptions().getBookOriginDestinationOptionList()) {
            for (Segment segment : journey.getBookFlightSegmentList()) {
                FlightSegment flight = segment.getFlightSegment();
                JsonObject row = new JsonObject();
                row.addProperty("AirID", flight.getAirline().getCode());
                row.addProperty("FltNo", flight.getFlightNumber());
                row.addProperty("Class", segment.getBookingClass().getResBookDesigCode());
                // Only the first ten characters of the departure date-time string are kept.
                row.addProperty("DepDate", flight.getDepartureDateTime().substring(0, 10));
                row.addProperty("Depart", flight.getDepartureAirport().getLocationCode());
                row.addProperty("Arrive", flight.getArrivalAirport().getLocationCode());
                // This is a reference comparison with the journey's first segment: in a journey of
                // flights A then B, A gets no cnx and B gets "c".
                if (segment != journey.getBookFlightSegmentList().get(0)) row.addProperty("cnx", "c");
                itinerary.add(row);
            }
        }
        JsonArray passengers = new JsonArray();
        List<AirTraveler> travellers = FlightDetailsUtils.getTravellers(data);
        if (travellers != null) {
            for (AirTraveler traveler : travellers) {
                passengers.add(passengerOfType(traveler.getPassengerTypeCode()));
            }
        }
        // Infants come from a separate count, and one INFT entry is appended for each. For
        // example, 2 travellers and 1 infant give three entries, the last being INFT.
        for (int i = FlightDetailsUtils.getInfantCount(data); i > 0; i--) {
            passengers.add(passengerOfType("INFT"));
        }
        JsonObject contacts = new JsonObject();
        contacts.addProperty("primaryEmail", FlightDetailsUtils.getBookingContactEmail(data));
        JsonObject booking = new JsonObject();
        booking.addProperty("reference", FlightDetailsUtils.getBookingReference(data).getId());
        booking.add("contacts", contacts);
        booking.add("Itinerary", itinerary);
        booking.add("passengers", passengers);
        // Gson maps the tree onto CompleteBookingResponseDeleted by field name, and keys with no
        // matching field are dropped.
        return new Gson().fromJson(booking, CompleteBookingResponseDeleted.class);
    }

    private static JsonObject passengerOfType(String type) {
        JsonObject passenger = new JsonObject();
        passenger.addProperty("PaxType", type);
        return passenger;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The screen reloads only when RefreshManager's flag is set. The flag is then cleared so
        // the next resume does not reload again.
        if (RefreshManager.getRefreshBooking()) {
            fetchDataFromBundle();
            initFlightViews();
            if (data != null) {
                // Unlike initViews, this sets the warning button's visibility either way and does
                // not reopen the payment dialog.
                warningButton.setVisibility(TextUtils.isEmpty(FlightDetailsUtils.getTicketTimeLimit(data)) ? View.GONE : View.VISIBLE);
                referenceTextView.setText(String.format("Reference: %s", FlightDetailsUtils.getBookingReference(data).getId()));
            }
            RefreshManager.setRefreshBooking(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter detaches this view and disposes any running request before the activity is
        // torn down, so late results do not reach it.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean status) {
        if (status) {
            customProgressDialog.showDialog();
        } else {
            customProgressDialog.hideDialog();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        AppSuccessErrorDialog errorDialog = new AppSuccessErrorDialog(this, "error", message);
        errorDialog.showDialog();
    }

    /**
     * The presenter calls this with the ticketed booking returned by the server, not the one
     * stored in DataManager.
     */
    @Override
    public void doShowPriceBasket(AirBooking data) {
        Intent intent = new Intent(this, FlightBasketActivity.class);
        intent.putExtra("BOOKING_RESPONSE_DATA_OBJECT", DataUtils.bookingResponseToString(data));
        startActivity(intent);
    }
}
