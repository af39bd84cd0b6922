/*
 * Shows one upcoming trip (route, departure date and time, flight number, gate closing time and a
 * live countdown to departure) and lets the user open its booking. The trip comes from the intent
 * extra set by UpcomingTripsListActivity. When that extra is absent, it comes from the first trip
 * TripViewModel reports as most recent. Filling the views also starts the countdown. The
 * view-booking click sends the trip's reference and surname to GetBookingsPresenter, which answers
 * through the GetBookingsView callbacks and ends by opening CheckInActivity.
 */
package com.belviza.app.airpeace.features.upcomingtrip;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.checkin.CheckInActivity;
import com.belviza.app.airpeace.features.getbooking.GetBookingsInteractor;
import com.belviza.app.airpeace.features.getbooking.GetBookingsPresenter;
import com.belviza.app.airpeace.features.getbooking.GetBookingsView;
import com.belviza.app.airpeace.features.upcomingtrip.model.TripViewModel;
import com.belviza.app.airpeace.features.upcomingtrip.room.Trip;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.LocationDataUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UpcomingTripActivity extends BaseActivity implements GetBookingsView {
    /**
     * Set from the intent in onCreate or later by the view-model observer. It stays null until one
     * of them supplies a trip, which is why the view-booking click checks it.
     */
    private Trip trip;
    private CustomProgressDialog customProgressDialog;
    private GetBookingsPresenter presenter;
    /**
     * Holds the single running countdown, so a refill can cancel it before starting another and
     * onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    /**
     * UpcomingTripActivity_ViewBinding assigns and clears these fields, so they are null before
     * binding and after unbind.
     */
    @BindView(R.id.title_text_view)
    AppCompatTextView titleTextView;
    @BindView(R.id.fromTextView)
    AppCompatTextView fromTextView;
    @BindView(R.id.fromLocationTextView)
    AppCompatTextView fromLocationTextView;
    @BindView(R.id.toTextView)
    AppCompatTextView toTextView;
    @BindView(R.id.toLocationTextView)
    AppCompatTextView toLocationTextView;
    @BindView(R.id.monthTextView)
    AppCompatTextView monthTextView;
    @BindView(R.id.timeTextView)
    AppCompatTextView timeTextView;
    @BindView(R.id.takeOffDayView)
    AppCompatTextView takeOffDayView;
    @BindView(R.id.takeOffTimeView)
    AppCompatTextView takeOffTimeView;
    @BindView(R.id.flightNoView)
    AppCompatTextView flightNoView;
    @BindView(R.id.daysCountTextView)
    AppCompatTextView daysCountTextView;
    @BindView(R.id.hoursCountTextView)
    AppCompatTextView hoursCountTextView;
    @BindView(R.id.minsCountTextView)
    AppCompatTextView minsCountTextView;
    @BindView(R.id.secsCountTextView)
    AppCompatTextView secsCountTextView;
    @BindView(R.id.gateClosedTimeView)
    AppCompatTextView gateClosedTimeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_trip);

        initHelpers();
        fetchDataFromBundle();
        checkDataState();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new GetBookingsPresenter(this, new GetBookingsInteractor());
    }

    private void fetchDataFromBundle() {
        // The key must match the one UpcomingTripsListActivity uses when it starts this screen.
        // Without the extra, trip stays null and checkDataState falls back to the view model.
        trip = getIntent().getParcelableExtra("UPCOMING_TRIP_OBJECT");
    }

    private void checkDataState() {
        if (trip == null) {
            initViewModel();
        } else {
            fillUpcomingTripViews(trip);
        }
    }

    private void initViewModel() {
        TripViewModel tripViewModel = ViewModelProviders.of(this).get(TripViewModel.class);

        // The observer can fire again whenever the stored trips change, so each call refills the
        // views and restarts the timer. An empty list means there is no upcoming trip, and the
        // screen closes itself.
        tripViewModel.getRecentUpcomingTrip().observe(this, trips -> {
            if (trips.isEmpty()) {
                onBackPressed();
            } else {
                trip = trips.get(0);
                fillUpcomingTripViews(trips.get(0));
            }
        });
    }

    /**
     * The departure date and time each appear twice, once in the month/time pair and once in the
     * take-off pair, using the same two formats.
     */
    private void fillUpcomingTripViews(Trip trip) {
        titleTextView.setText(LocationDataUtils.getNameForAirportCode(trip.getArrival()));
        fromTextView.setText(trip.getDeparture());
        fromLocationTextView.setText(LocationDataUtils.getNameForAirportCode(trip.getDeparture()));
        toTextView.setText(trip.getArrival());
        toLocationTextView.setText(LocationDataUtils.getNameForAirportCode(trip.getArrival()));
        monthTextView.setText(FlightDetailsUtils.parseLongDate(trip.getDepartureDateTime(), FlightDetailsUtils.flightDateOutputFormat2));
        timeTextView.setText(FlightDetailsUtils.parseLongDate(trip.getDepartureDateTime(), FlightDetailsUtils.flightTimeOutputFormat2));
        takeOffDayView.setText(FlightDetailsUtils.parseLongDate(trip.getDepartureDateTime(), FlightDetailsUtils.flightDateOutputFormat2));
        takeOffTimeView.setText(FlightDetailsUtils.parseLongDate(trip.getDepartureDateTime(), FlightDetailsUtils.flightTimeOutputFormat2));
        flightNoView.setText(trip.getFlightId());
        fillGateClosedTimeView(trip.getDepartureDateTime());
        startTimer(trip.getDepartureDateTime());

    }

    /**
     * The gate closing time is thirty minutes before departure, and Calendar rolls back across
     * midnight. For example, a departure at 00:10 on the 1st becomes 23:40 on the previous day.
     */
    private void fillGateClosedTimeView(long departureDate) {
        Date date = new Date(departureDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, -30);
        departureDate = calendar.getTime().getTime();
        gateClosedTimeView.setText(FlightDetailsUtils.parseLongDate(departureDate, FlightDetailsUtils.flightDateOutputFormat3));
    }

    /**
     * Counts down from now to countTime, ticking every second. If the departure has already
     * passed, the length handed to the timer is zero or negative. Any earlier timer is cancelled
     * first so that two timers never write to the same views.
     */
    private void startTimer(long countTime) {
        Date futureDate = new Date(countTime);
        Date today = Calendar.getInstance().getTime();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(futureDate.getTime() - today.getTime(), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each field is what remains after the larger unit is removed. Example with
                // 90,061,000 ms left: whole hours are 25, so days = 1; hours = 25 − 24 = 1;
                // minutes = 1501 − 1500 = 1; seconds = 90061 − 90060 = 1. The display reads 01 01
                // 01 01. Days is padded to two digits but not capped, so 120 days shows as 120.
                daysCountTextView.setText(String.format(Locale.getDefault(), "%02d",
                        TimeUnit.HOURS.toDays(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));

                hoursCountTextView.setText(String.format(Locale.getDefault(), "%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))));

                minsCountTextView.setText(String.format(Locale.getDefault(), "%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));

                secsCountTextView.setText(String.format(Locale.getDefault(), "%02d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Nothing resets the counters at the end, so they keep whatever the last tick wrote.
            @Override
            public void onFinish() {

            }
        }.start();
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.viewBookingView)
    void onViewBookingViewClicked() {
        // Ignores a click that arrives before the view model has delivered a trip.
        if (trip == null) return;
        presenter.processGetUserBooking(trip.getReference(), trip.getSurname());
    }

    @Override
    public void showProgress(boolean isVisible) {
        if (isVisible) {
            customProgressDialog.showDialog();
        } else {
            customProgressDialog.hideDialog();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        new AppSuccessErrorDialog(this, "error", message).showDialog();
    }

    /**
     * Stores the booking in DataManager before starting CheckInActivity. onDestroy later resets it
     * to null.
     */
    @Override
    public void showUsersBookingView(AirBooking airBooking) {
        DataManager.storeAirBookingData(airBooking);
        startActivity(new Intent(UpcomingTripActivity.this, CheckInActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from writing to the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.onDestroy();
        DataManager.storeAirBookingData(null);
        super.onDestroy();
    }
}
