/*
 * Drives checkout end to end under Robolectric. Each test builds the basket screen from a JSON
 * booking request, waits for its amount, confirms checkout and takes the CheckOutActivity it
 * starts, then exercises card payment, bank transfer, booking on hold, the terms check, retries
 * with the server down, and session expiry. Screens that checkout starts are built by hand in
 * answer, which passes their result code and intent back to the caller, so a payment completes
 * only through that call. Dialog views are found newest first among ShadowDialog's shown dialogs.
 * The retry test stops TestBackend and restarts it in a finally block.
 */
package com.belviza.app.airpeace.features.checkout;

import static com.belviza.app.airpeace.testing.BookingFlow.started;
import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static com.belviza.app.airpeace.testing.BookingFlow.idle;
import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.cardpayment.CardPaymentActivity;
import com.belviza.app.airpeace.features.checkin.CheckInActivity;
import com.belviza.app.airpeace.features.flightbasket.FlightBasketActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.upcomingtrip.room.Trip;
import com.belviza.app.airpeace.features.upcomingtrip.room.TripRepository;
import com.belviza.app.airpeace.testing.TestBackend;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.flutterwave.raveandroid.RavePayActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import co.paystack.android.PaystackSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/** Checkout from a booking the basket screen creates, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckOutJobTest {

    @Before
    public void setUp() {
        // Every test creates a booking through the backend, so the backend has to be running
        // before the first screen is built.
        TestBackend.ensureStarted();
    }

    /** The basket creates one adult's booking on LOS-ABV flight 104 in ten days; its checkout opens this screen. */
    private static CheckOutActivity checkout(String currency) {
        // The body is built by string concatenation, so the currency must not contain a quote or
        // backslash. The departure date is LocalDate's yyyy-MM-dd text, counted from today so the
        // flight lies ahead whenever the test runs. The counts of 1 adult, 0 children and 0
        // infants match the single ADLT passenger.
        String body = "{\"adult\":1,\"child\":0,\"infant\":0,\"preferredCurrency\":\"" + currency + "\",\"passengers\":[{"
                + "\"passengerType\":\"ADLT\",\"title\":\"MR\",\"firstName\":\"Ada\",\"lastName\":\"Obi\",\"gender\":\"M\","
                + "\"email\":\"ada@example.com\",\"phoneNumber\":\"+2348012345678\"}],\"outbound\":[{\"flightNumber\":\"104\","
                + "\"departureDateTime\":\"" + LocalDate.now().plusDays(10) + "\",\"bookingClass\":{\"resBookDesigCode\":\"Y\"}}]}";
        // setup() takes the basket through create, start and resume, so its views exist before
        // checkout reads them.
        return checkout(Robolectric.buildActivity(FlightBasketActivity.class,
                new Intent().putExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT", body)).setup().get());
    }

    private static CheckOutActivity checkout(FlightBasketActivity basket) {
        TextView amount = basket.findViewById(R.id.amountOutstandingTextView);
        // The regex accepts any text holding at least one digit, such as a formatted total; the
        // wait treats that as the sign that the booking has been priced before checkout is tapped.
        TestBackend.waitUntil(() -> amount.getText().toString().matches(".*\\d.*"));
        click(basket, R.id.checkoutButton);
        // Checkout asks for confirmation in an AlertDialog taken as the newest dialog, so no other
        // dialog may appear between the checkout tap and this line.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Both a new booking and the pay-now path from pending payment reach checkout through this
        // method.
        return next(basket, CheckOutActivity.class);
    }

    @Test
    public void cardPaymentTheGatewayApprovesEndsTicketedWithTheTripStored() {
        CheckOutActivity checkout = checkout("NGN");
        // The approval is set inside beforePay, right before pay now, so it applies to this test's
        // charge.
        payByCard(checkout, PaystackSdk::approveNextCharge);
        // The reference view is absent until checkout completes, so its appearance marks success.
        TestBackend.waitUntil(() -> checkout.findViewById(R.id.bookingReferenceView) != null);
        String pnr = text(checkout, R.id.bookingReferenceView);
        // Only the first stored trip for the reference is checked for its flight id.
        assertEquals("NJ-104", trips(pnr).get(0).getFlightId());

        click(checkout, R.id.ticketButtonView);
        next(checkout, CheckInActivity.class);
        // The shared DataManager booking data is read once check-in opens, to show that ticketing
        // went through and not just payment.
        assertEquals("TICKETED", DataManager.getAirBookingData().getTicketInfo().getPricingType());
    }

    @Test
    public void unpaidGatewayAnswerEndsInTheErrorWithNoTicket() {
        // Not in naira: straight to Rave, which answers cancelled unless a test approves it.
        CheckOutActivity checkout = checkout("USD");
        click(checkout, R.id.termsAndConditionCheckBox);
        click(checkout, R.id.creditCardPayment);
        // The empty consumer leaves the Rave screen untouched. Whatever result it finishes with
        // goes back to checkout, whose error dialog must show the cancelled message.
        answer(checkout, RavePayActivity.class, rave -> { });
        assertEquals("Payment was cancelled", shownText(R.id.messageTextView));
        // No reference view means no booking was completed after the unpaid answer.
        assertNull(checkout.findViewById(R.id.bookingReferenceView));
    }

    @Test
    public void bankTransferOpensTheBankGatewaysWhichOnlyClose() {
        CheckOutActivity checkout = checkout("NGN");
        click(checkout, R.id.termsAndConditionCheckBox);
        click(checkout, R.id.payWithBankView);
        // The first bank option is compared with a string resource, so the expected label follows
        // the app's resources.
        assertEquals(checkout.getString(R.string.monnify), shownText(R.id.option1Tv));
        click(shown(R.id.option1View));
        // Closed, with no payment started: that would show its progress dialog over the sheet.
        assertTrue(checkout.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void bookOnHoldShowsTheTimeLimitAndKeepsTheTrip() {
        // Accepts the terms and books on hold on a new NGN booking.
        CheckOutActivity checkout = hold();
        String pnr = text(checkout, R.id.bookingReferenceView);
        // The pattern dd MMM, gives a two-digit day, a short month name and a trailing comma and
        // space. Matching only this prefix leaves the printed time out of the comparison.
        String limit = ZonedDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM, ", Locale.getDefault()));
        String info = text(checkout, R.id.bookingInformationLabel);
        // The message is the assertion text, so a failure shows what the screen said.
        assertTrue(info, info.contains(pnr) && info.contains("before " + limit));
        // Exactly one stored trip for the reference, so the hold stores it once and no more.
        assertEquals(1, trips(pnr).size());
    }

    @Test
    public void heldBookingOpensPendingPaymentWhosePayNowLeadsToCheckoutWithoutHold() {
        CheckOutActivity held = hold();
        String pnr = text(held, R.id.bookingReferenceView);
        click(held, R.id.ticketButtonView);
        CheckInActivity checkIn = next(held, CheckInActivity.class);
        // Check-in shows a dialog naming the held booking's reference.
        assertTrue(shownText(R.id.messageTextView).contains(pnr));

        click(shown(R.id.payNowButtonView));
        // Pay now reopens the basket, which goes through the same checkout steps as a new booking.
        CheckOutActivity checkout = checkout(next(checkIn, FlightBasketActivity.class));
        // A booking coming from pending payment no longer offers the hold option.
        assertEquals(View.GONE, checkout.findViewById(R.id.bookOnHoldView).getVisibility());
    }

    @Test
    public void nothingGoesOnUntilTheTermsAreAccepted() {
        CheckOutActivity checkout = checkout("NGN");
        // With the terms box unticked, each of the three actions is tapped once.
        for (int id : new int[]{R.id.creditCardPayment, R.id.payWithBankView, R.id.bookOnHoldView}) {
            click(checkout, id);
        }
        // One toast per tap; only the latest one's text is checked.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Accept terms and condition to continue", ShadowToast.getTextOfLatestToast());
        // No fragment was added and no activity started, so no action got past the terms check.
        assertTrue(checkout.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    @Test
    public void completingTheBookingIsTriedThreeTimesAtMost() {
        CheckOutActivity checkout = checkout("NGN");
        try {
            // The card is charged, then the server can't be reached.
            payByCard(checkout, () -> {
                PaystackSdk.approveNextCharge();
                TestBackend.stop();
            });
            // left counts the retries still allowed: 2, then 1, then 0. Retry must be enabled only
            // while left > 0. Tapping it at 2 and at 1 gives three completion attempts in all, the
            // first one coming from the payment itself.
            for (int left = 2; left >= 0; left--) {
                String tries = left > 0 ? checkout.getString(R.string.you_allowed_a_maximum, left)
                        : checkout.getString(R.string.number_of_trials_exceeded);
                // The trials view lives in a dialog that may not exist yet, so find is
                // null-checked first; shownText would fail at once instead of waiting.
                TestBackend.waitUntil(() -> find(R.id.noOfTrialsTextView) != null && tries.equals(shownText(R.id.noOfTrialsTextView)));
                View retry = shown(R.id.retryActionButton);
                assertEquals(left > 0, retry.isEnabled());
                if (left > 0) click(retry);
            }
            // With the backend down throughout, no attempt completes and no reference view
            // appears.
            assertNull(checkout.findViewById(R.id.bookingReferenceView));
        } finally {
            // Restarting in finally keeps the backend up for later tests even when an assertion
            // here fails.
            TestBackend.ensureStarted();
        }
    }

    @Test
    public void sessionExpiresAfterTheTimerAndGoesHome() {
        CheckOutActivity checkout = checkout("NGN");
        // Idling the main looper for ten minutes runs the session timer's delayed callbacks
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        click(shown(R.id.okButtonView));
        assertTrue(checkout.isFinishing());
        // OK both finishes checkout and starts the home screen.
        assertEquals(Main2Activity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }

    private static CheckOutActivity hold() {
        CheckOutActivity checkout = checkout("NGN");
        click(checkout, R.id.termsAndConditionCheckBox);
        click(checkout, R.id.bookOnHoldView);
        return checkout;
    }

    /** Terms, pay by card, Paystack; the card screen gets a valid card, then `beforePay`, then pay now. */
    public static void payByCard(CheckOutActivity checkout, Runnable beforePay) {
        click(checkout, R.id.termsAndConditionCheckBox);
        click(checkout, R.id.creditCardPayment);
        // The card options sit on a sheet dialog, so the option is found through shown and not on
        // the activity.
        click(shown(R.id.option2View));
        // The year field gets (current year + 3) % 100, the two-digit year three years on. All
        // fields are filled before beforePay runs, so a hook that stops the backend still finds a
        // complete card form.
        answer(checkout, CardPaymentActivity.class, card -> {
            ((TextView) card.findViewById(R.id.cardNumberTextBox)).setText("4084084084084081");
            ((TextView) card.findViewById(R.id.cardMonthViewTextBox)).setText("12");
            ((TextView) card.findViewById(R.id.cardYearViewTextBox)).setText(String.valueOf((LocalDate.now().getYear() + 3) % 100));
            ((TextView) card.findViewById(R.id.cardCVVViewTextBox)).setText("408");
            beforePay.run();
            click(card, R.id.payNowButton);
        });
    }

    /** The screen that `from` started, run through `onScreen` until it finishes; its result goes back to `from`. */
    public static <T extends Activity> void answer(Activity from, Class<T> cls, Consumer<T> onScreen) {
        // The intent that from started for cls is used both to build the screen and to route its
        // result back.
        Intent intent = started(from, cls);
        // The screen is built here because Robolectric does not run started activities by itself.
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        onScreen.accept(screen);
        // Payment screens can finish after background work, so finishing is awaited.
        TestBackend.waitUntil(screen::isFinishing);
        // The result code and data the screen set are delivered to from for the intent that
        // launched it.
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets from handle the result before the caller asserts.
        idle();
    }

    /** The view `id` in the newest showing dialog that has one, or null. */
    private static View find(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Dialogs are scanned from the end, newest shown first.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).findViewById(id);
            // A dismissed dialog that still holds the view is skipped, so a closed earlier dialog
            // can't answer for an open one.
            if (view != null && dialogs.get(i).isShowing()) return view;
        }
        return null;
    }

    public static View shown(int id) {
        View view = find(id);
        // The failure names the id's resource entry, so it shows which view no dialog held.
        assertTrue("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view != null);
        return view;
    }

    public static String shownText(int id) {
        return ((TextView) shown(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The upcoming trips stored for the booking `pnr`, as the app's repository reads them. */
    private static List<Trip> trips(String pnr) {
        LiveData<List<Trip>> all = new TripRepository(RuntimeEnvironment.getApplication()).getAllUpcomingTrips();
        // A LiveData from Room computes only while it has an active observer, so an empty observer
        // is attached for good.
        all.observeForever(t -> { });
        // The app stores trips off the main thread: wait until the booking's are in.
        TestBackend.waitUntil(() -> all.getValue() != null
                && all.getValue().stream().anyMatch(t -> pnr.equals(t.getReference())));
        // Only trips with this reference are kept, so other bookings in the store don't count.
        List<Trip> trips = new ArrayList<>();
        for (Trip t : all.getValue()) {
            if (pnr.equals(t.getReference())) trips.add(t);
        }
        return trips;
    }
}
