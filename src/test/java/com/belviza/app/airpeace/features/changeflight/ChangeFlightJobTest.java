/*
 * Robolectric tests that move a paid booking's only leg to a later date, starting from the home
 * screen. results() goes from the booking to the change screen, ticks the leg, picks a new date
 * and opens flight results. basket() picks NJ-104 in a given cabin, waits for the price and
 * confirms. Economy costs nothing extra and changes the flight straight from the basket; business
 * costs more and goes through checkout. Screens are rebuilt from parcelled intents, and
 * bookedDate() is read before and after to see whether the booking changed.
 */
package com.belviza.app.airpeace.features.changeflight;

import static com.belviza.app.airpeace.features.bookings.ManageBookingJobTest.lookUp;
import static com.belviza.app.airpeace.features.checkout.CheckOutJobTest.answer;
import static com.belviza.app.airpeace.features.checkout.CheckOutJobTest.payByCard;
import static com.belviza.app.airpeace.features.checkout.CheckOutJobTest.shown;
import static com.belviza.app.airpeace.features.checkout.CheckOutJobTest.shownText;
import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static com.belviza.app.airpeace.testing.BookingFlow.row;
import static com.belviza.app.airpeace.testing.BookingFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.bookings.BookingsActivity;
import com.belviza.app.airpeace.features.changeflightbasket.ChangeFlightBasketActivity;
import com.belviza.app.airpeace.features.checkout.CheckOutActivity;
import com.belviza.app.airpeace.features.flightresult.views.FlightResultActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.testing.Bookings;
import com.belviza.app.airpeace.testing.TestBackend;

import co.paystack.android.PaystackSdk;
import com.flutterwave.raveandroid.RavePayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

/**
 * From the home screen, a paid booking's flight moves to another date: with nothing to pay
 * straight from the basket, with a fare difference through checkout's card payment.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeFlightJobTest {

    /**
     * Reference of the fresh booking made in setUp.
     */
    private String pnr;

    @Before
    public void setUp() {
        TestBackend.ensureStarted();
        // The booking is for Bello six days out. The tests later move it to eight days out.
        pnr = Bookings.ticketed("Bello", Bookings.inDays(6), null);
    }

    /**
     * Looks the booking up again from home each time it is called, so the date it reads comes from
     * the backend's current state.
     */
    private String bookedDate() {
        BookingsActivity booking = next(lookUp(pnr, "Bello"), BookingsActivity.class);
        return ((TextView) row(booking.findViewById(R.id.bookingsRv), 0).findViewById(R.id.dateTextView)).getText().toString();
    }

    /** The next screen that `from` started, from its intent as a device hands it on: parcelled and read back. */
    private static <T extends Activity> T nextParcelled(Activity from, Class<T> cls) {
        // The intent is written to a Parcel and read back, so extras that do not survive
        // parcelling fail here as they would on a device.
        Parcel parcel = Parcel.obtain();
        started(from, cls).writeToParcel(parcel, 0);
        // The position goes back to 0 so reading starts where writing began.
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(cls, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    /** Home, my booking, the booking's change control: its flight ticked and searched again on `day`. */
    private FlightResultActivity results(LocalDate day) {
        BookingsActivity booking = next(lookUp(pnr, "Bello"), BookingsActivity.class);
        click(booking, R.id.changeFlightView);
        ChangeFlightActivity change = next(booking, ChangeFlightActivity.class);
        // The leg is ticked before its date is picked.
        click(row(change.findViewById(R.id.changeFlightRv), 0).findViewById(R.id.checkboxView));
        click(row(change.findViewById(R.id.changeFlightRv), 0).findViewById(R.id.departureDateView));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from 0, so a March date is passed as month 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(change, R.id.continueButton);
        return nextParcelled(change, FlightResultActivity.class);
    }

    /** Flight 104 on the result screen in the fare section `section`, then the basket, priced and confirmed. */
    private static ChangeFlightBasketActivity basket(FlightResultActivity results, String section) {
        RecyclerView flights = results.findViewById(R.id.flightResultRv);
        View flight104 = null;
        // Every result row must carry one of the LOS–ABV flight numbers or be empty. If NJ-104
        // appears more than once, the last row wins; if it is absent, flight104 stays null and the
        // click below throws.
        for (int i = 0; i < flights.getAdapter().getItemCount(); i++) {
            String number = ((TextView) row(flights, i).findViewById(R.id.flightNoTextView)).getText().toString();
            // Only the changed leg's route, LOS to ABV, is searched.
            assertTrue(number, Arrays.asList("NJ-100", "NJ-102", "NJ-104", "").contains(number));
            if (number.equals("NJ-104")) flight104 = row(flights, i);
        }
        click(flight104.findViewById(R.id.clickableView));
        RecyclerView classes = ShadowDialog.getLatestDialog().findViewById(R.id.flightClassRV);
        // Clicks every cabin row whose text equals section, for example "BUSINESS". A section not
        // in the list is never clicked.
        for (int i = 0; i < classes.getAdapter().getItemCount(); i++) {
            if (((TextView) row(classes, i).findViewById(R.id.flightCabinTextView)).getText().toString().equals(section)) {
                click(row(classes, i));
            }
        }
        click(results, R.id.continueButton);
        ChangeFlightBasketActivity basket = nextParcelled(results, ChangeFlightBasketActivity.class);
        assertEquals("NJ-104", ((TextView) basket.findViewById(R.id.flightNoTextView)).getText().toString());
        assertEquals("1", ((TextView) basket.findViewById(R.id.adultNoTextView)).getText().toString());
        TextView amount = basket.findViewById(R.id.amountOutstandingTextView);
        // The outstanding amount shows the dash placeholder until pricing returns, so the wait
        // ends only once a real amount is displayed.
        TestBackend.waitUntil(() -> !amount.getText().toString().equals(basket.getString(R.string.dash_text)));
        click(basket, R.id.proceedButton);
        // Proceeding opens a confirmation dialog, and its positive button carries the change
        // through.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return basket;
    }

    /** The flight-changed message, closed: the screen goes home. */
    private static void flightChanged(Activity screen) {
        // The latest dialog may be null or lack a message view, so both are checked before its
        // text is compared with the success string.
        TestBackend.waitUntil(() -> {
            TextView message = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView);
            return message != null && screen.getString(R.string.change_flight_success_message).equals(message.getText().toString());
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okButtonView));
        // After OK, the screen is expected to have started the home screen.
        started(screen, Main2Activity.class);
    }

    @Test
    public void aFlightChangeWithNothingToPayIsMadeFromTheBasket() {
        String booked = bookedDate();
        ChangeFlightBasketActivity basket = basket(results(Bookings.inDays(8)), "ECONOMY");
        // With economy again there is nothing to pay, so the proceed button reads as the change
        // action itself rather than leading to payment.
        assertEquals(basket.getString(R.string.change_flight), ((TextView) basket.findViewById(R.id.proceedButton)).getText().toString());
        flightChanged(basket);
        // The booked date must differ from the one read before the change.
        assertNotEquals(booked, bookedDate());
    }

    /** Business class costs more than the booked economy: the basket sends the difference to checkout. */
    private CheckOutActivity checkoutForBusinessClass() {
        ChangeFlightBasketActivity basket = basket(results(Bookings.inDays(8)), "BUSINESS");
        CheckOutActivity checkout = nextParcelled(basket, CheckOutActivity.class);
        // The amount due is read from the basket and must match what checkout shows as payable.
        String due = ((TextView) basket.findViewById(R.id.amountOutstandingTextView)).getText().toString();
        assertEquals(due, ((TextView) checkout.findViewById(R.id.amountPayableTextView)).getText().toString());
        // Holding the booking is hidden for a fare difference.
        assertEquals(View.GONE, checkout.findViewById(R.id.bookOnHoldView).getVisibility());
        return checkout;
    }

    @Test
    public void aFareDifferencePaidAtCheckoutChangesTheFlight() {
        String booked = bookedDate();
        CheckOutActivity checkout = checkoutForBusinessClass();
        // Paystack is set to approve the next charge, so the card payment succeeds and the change
        // completes.
        payByCard(checkout, PaystackSdk::approveNextCharge);
        flightChanged(checkout);
        assertNotEquals(booked, bookedDate());
    }

    @Test
    public void aDeclinedChargeLeavesTheBookingAsItWas() {
        String booked = bookedDate();
        CheckOutActivity checkout = checkoutForBusinessClass();
        // Terms are accepted before the card payment is chosen. The first option in the shown
        // sheet selects the card flow.
        click(checkout, R.id.termsAndConditionCheckBox);
        click(checkout, R.id.creditCardPayment);
        click(shown(R.id.option1View));
        // The Flutterwave screen is answered with an empty callback, which checkout reports as a
        // cancelled payment.
        answer(checkout, RavePayActivity.class, rave -> { });
        assertEquals("Payment was cancelled", shownText(R.id.messageTextView));
        // After the failed payment, the booked date is unchanged.
        assertEquals(booked, bookedDate());
    }
}
