/*
 * Shows the passengers of one booking in a list. The booking arrives as a string extra and is
 * converted back to a booking object in onCreate. Its travellers, with infants appended, are
 * passed to BookedPassengerAdapter. If the booking or its traveller list cannot be used, an error
 * dialog opens instead, and its callback finishes the activity.
 */
package com.belviza.app.airpeace.features.bookings.bookedpassengers;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.bookings.bookedpassengers.adapter.BookedPassengerAdapter;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;

import java.util.List;

public class BookedPassengersActivity extends BaseActivity {

    @BindView(R.id.passengersRv)
    RecyclerView passengersRv;

    /**
     * Holds whatever stringToBookingResponse returned; initViews treats null as a failed load.
     */
    private AirBooking data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booked_passengers);

        fetchDataFromBundle();
        initViews();
    }

    private void fetchDataFromBundle() {
        final String dataObject = getIntent().getStringExtra("BOOKING_RESPONSE_DATA_OBJECT");
        data = DataUtils.stringToBookingResponse(dataObject);
    }

    private void initViews() {
        if (data == null) {
            showErrorDialog("An error occurred, could not fetch passengers list.");
            return;
        }
        List<AirTraveler> travellers = FlightDetailsUtils.getTravellers(data);
        if (travellers == null) {
            showErrorDialog("No available booked passengers.");
            return;
        }
        // An empty list gets the same message as a null one; infants are added only after this
        // check, so a booking whose only travellers are infants still ends here.
        if (travellers.isEmpty()) {
            showErrorDialog("No available booked passengers.");
            return;
        }

        final List<AirTraveler> infants = FlightDetailsUtils.getInfantPassenger(data);
        // Appends to the list getTravellers returned, placing infants after the other travellers;
        // the adapter labels position 0 of this combined list as lead passenger and resolves
        // assigned indexes against it.
        travellers.addAll(infants);
        initPassengerRv(travellers);
    }

    private void initPassengerRv(List<AirTraveler> travellers) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        passengersRv.setItemAnimator(new DefaultItemAnimator());
        passengersRv.setNestedScrollingEnabled(true);
        passengersRv.addItemDecoration(new RecyclerInsetsDecoration(10, 0));
        passengersRv.setLayoutManager(layoutManager);
        final BookedPassengerAdapter adapter = new BookedPassengerAdapter(travellers);
        passengersRv.setAdapter(adapter);

    }

    private void showErrorDialog(String message) {
        final AppSuccessErrorDialog errorDialog = new AppSuccessErrorDialog(this, "error", message);
        // When the dialog delivers its callback the activity finishes, so the error path never
        // leaves an empty list open.
        errorDialog.setOnCallbackResult(this::finish);
        errorDialog.showDialog();
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }
}
