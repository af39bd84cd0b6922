package com.belviza.app.airpeace.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.checkout.CheckOutActivity;
import com.belviza.app.airpeace.features.flightbasket.FlightBasketActivity;
import com.belviza.app.airpeace.features.flightresult.views.FlightResultActivity;
import com.belviza.app.airpeace.features.flightsearch.SearchFlightActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.onboarding.OnboardingActivity;
import com.belviza.app.airpeace.features.passengers.PassengersActivity;
import com.belviza.app.airpeace.features.splashscreen.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Drives the app's own screens as a user would, against the backend stand-in: splash to the home
 * screen, a flight search, the passengers screen and the basket that creates a booking.
 */
public final class BookingFlow {

    private BookingFlow() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next screen that `from` starts, once it has started one. */
    public static Intent started(Activity from) {
        Intent[] holder = new Intent[1];
        TestBackend.waitUntil(() -> (holder[0] = shadowOf(from).getNextStartedActivity()) != null);
        return holder[0];
    }

    /** The intent of the next screen that `from` starts, which must be of class `cls`. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen that `from` started, which must be of class `cls`, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** Clicks the view `id` of the activity's window and runs what the click posted. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lays the list out and returns the row at `position`. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Splash (and onboarding on a first run) to the home screen, with the route matrix cached. */
    public static Main2Activity home() {
        TestBackend.ensureStarted();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        Intent intent = started(splash);
        if (intent.getComponent().getClassName().equals(OnboardingActivity.class.getName())) {
            OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
            click(onboarding, R.id.skipButton);
            click(onboarding, R.id.skipLocationButton);
            return next(onboarding, Main2Activity.class);
        }
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    /** Picks the airport `code` in the picker the home or search screen shows. */
    public static void pickAirport(Activity activity, String code) {
        RecyclerView list = activity.findViewById(R.id.locationRv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            if (((TextView) item.findViewById(R.id.cityTextView)).getText().toString().endsWith("(" + code + ")")) {
                click(item);
                return;
            }
        }
        throw new AssertionError("no airport " + code + " in the picker");
    }

    /** Home screen: departure and arrival pickers, which open the search screen. */
    public static SearchFlightActivity searchScreen(Main2Activity home, String from, String to) {
        click(home, R.id.departureView);
        pickAirport(home, from);
        click(home, R.id.arrivalView);
        pickAirport(home, to);
        return next(home, SearchFlightActivity.class);
    }

    /** Sets a date through the date picker that the view `id` opens, `days` from today. */
    public static void pickDate(Activity activity, int id, int days) {
        click(activity, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Presses a passenger counter's + button `times` times. */
    public static void press(Activity search, int buttonId, int times) {
        for (int i = 0; i < times; i++) click(search, buttonId);
    }

    /**
     * Home to the passengers screen: a one-way LOS to ABV search three days ahead for the given
     * party, the first flight, its first fare class.
     */
    public static PassengersActivity passengersScreen(int adults, int children, int infants) {
        return passengersScreen(home(), adults, children, infants);
    }

    /** The same from this home screen. */
    public static PassengersActivity passengersScreen(Main2Activity home, int adults, int children, int infants) {
        SearchFlightActivity search = searchScreen(home, "LOS", "ABV");
        pickDate(search, R.id.departureDateView, 3);
        press(search, R.id.increaseAdultButton, adults - 1);
        press(search, R.id.increaseChildrenButton, children);
        press(search, R.id.increaseInfantButton, infants);
        click(search, R.id.searchFlightButton);
        FlightResultActivity results = next(search, FlightResultActivity.class);
        pickFlight(results, 0, 0);
        click(results, R.id.continueButton);
        return next(results, PassengersActivity.class);
    }

    /**
     * Fills the open add-passenger form and saves it. Phone and email are for adults (null to
     * leave empty); a date of birth `dobDaysAgo` days back is picked unless it is negative; an
     * infant's adult is picked at `assignee` (0 = none) unless it is negative.
     */
    public static void addPassenger(Activity passengers, String first, String last, String phone, String email,
                                    int dobDaysAgo, int assignee) {
        ((TextView) passengers.findViewById(R.id.editFirstNameView)).setText(first);
        ((TextView) passengers.findViewById(R.id.editLastNameView)).setText(last);
        if (phone != null) ((TextView) passengers.findViewById(R.id.editPhoneNumberView)).setText(phone);
        if (email != null) ((TextView) passengers.findViewById(R.id.editEmailView)).setText(email);
        if (dobDaysAgo >= 0) pickDate(passengers, R.id.dobViewWrapper, -dobDaysAgo);
        if (assignee >= 0) {
            Spinner spinner = passengers.findViewById(R.id.assigneeSpinnerView);
            spinner.setSelection(assignee);
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, assignee, assignee);
        }
        click(passengers, R.id.addPassengerButton);
    }

    /**
     * Home to a booking created on the backend: two adults, then the children (about five years
     * old) and infants (about half a year old, each with the next adult). Waits for the basket's total.
     */
    public static FlightBasketActivity createdBooking(int children, int infants) {
        return createdBooking(home(), children, infants);
    }

    /** The same from this home screen. */
    public static FlightBasketActivity createdBooking(Main2Activity home, int children, int infants) {
        PassengersActivity passengers = passengersScreen(home, 2, children, infants);
        addPassenger(passengers, "Ada", "Obi", "8031234567", "ada@example.com", -1, -1);
        click(passengers, R.id.addPassengerView);
        addPassenger(passengers, "Bayo", "Obi", "8031234568", "bayo@example.com", -1, -1);
        for (int i = 0; i < children; i++) {
            click(passengers, R.id.addPassengerView);
            addPassenger(passengers, "Chidi", "Obi", null, null, 5 * 365, -1);
        }
        for (int i = 0; i < infants; i++) {
            click(passengers, R.id.addPassengerView);
            addPassenger(passengers, "Dayo", "Obi", null, null, 180, i + 1);
        }
        click(passengers, R.id.checkInButton);
        FlightBasketActivity basket = next(passengers, FlightBasketActivity.class);
        TestBackend.waitUntil(() -> ((TextView) basket.findViewById(R.id.amountOutstandingTextView)).getText().toString().matches(".*[0-9].*"));
        return basket;
    }

    /** Checkout on the basket, confirmed: the intent of the checkout screen it starts. */
    public static Intent confirm(FlightBasketActivity basket) {
        click(basket, R.id.checkoutButton);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent checkout = shadowOf(basket).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), checkout.getComponent().getClassName());
        return checkout;
    }

    /** Taps the flight row at `position` of a result screen and picks the fare class `fareClass`. */
    public static void pickFlight(Activity results, int position, int fareClass) {
        click(row(results.findViewById(R.id.flightResultRv), position).findViewById(R.id.clickableView));
        RecyclerView classes = ShadowDialog.getLatestDialog().findViewById(R.id.flightClassRV);
        click(row(classes, fareClass));
    }
}
