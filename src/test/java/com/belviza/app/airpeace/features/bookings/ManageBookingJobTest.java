/*
 * Robolectric tests that drive the manage-booking flow from the home screen's my-booking button
 * through the booking lookup to the booking, its passenger list and its contact screen, against
 * the test backend. Before each test, setUp makes a fresh ticketed booking for surname Bello.
 * lookUp is the shared entry point: it fills in and sends the lookup form and returns the lookup
 * screen, so a caller can either expect the next screen or read an error dialog through error().
 * ChangeFlightJobTest reuses lookUp.
 */
package com.belviza.app.airpeace.features.bookings;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static com.belviza.app.airpeace.testing.BookingFlow.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.bookings.bookedpassengers.BookedPassengersActivity;
import com.belviza.app.airpeace.features.bookings.updatecontact.UpdateContactActivity;
import com.belviza.app.airpeace.features.getbooking.GetBookingsActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.testing.Bookings;
import com.belviza.app.airpeace.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the home screen's my-booking button to the booking, its passengers and contact. */
@RunWith(RobolectricTestRunner.class)
public class ManageBookingJobTest {

    /**
     * Reference of the booking made in setUp; it is new for each test, and screen text is checked
     * against it.
     */
    private String pnr;

    @Before
    public void setUp() {
        // The backend is started before the booking is created, so the booking exists before any
        // screen looks it up.
        TestBackend.ensureStarted();
        // The third argument is null here, where CheckInJobTest passes a return date, so this
        // booking has a single leg six days out.
        pnr = Bookings.ticketed("Bello", Bookings.inDays(6), null);
    }

    /** Home → my booking → the lookup screen, filled in and sent. */
    public static GetBookingsActivity lookUp(String reference, String surname) {
        // setup() takes a new home screen through its create, start and resume steps, so each
        // lookup begins from a fresh home rather than one left over from an earlier call.
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        click(home, R.id.myBookingFab);
        // The fields are filled only after the lookup screen exists, and the button is pressed
        // last. The caller receives the lookup screen, not the result.
        GetBookingsActivity lookup = next(home, GetBookingsActivity.class);
        ((EditText) lookup.findViewById(R.id.editBookingRefView)).setText(reference);
        ((EditText) lookup.findViewById(R.id.editSurnameView)).setText(surname);
        click(lookup, R.id.getBookingButton);
        return lookup;
    }

    /** The message of the next dialog that shows an error, once one shows. */
    private static String error() {
        // Both checks are needed: getLatestDialog is null before any dialog shows, and a dialog
        // without the message view does not end the wait.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView)).getText().toString();
    }

    @Test
    public void findBookingAndSeeItsPassengers() {
        // Reference and surname are given in lower case, while the subtitle must show the
        // reference as stored, so lookup must not depend on case.
        BookingsActivity booking = next(lookUp(pnr.toLowerCase(), "bello"), BookingsActivity.class);
        assertEquals("Reference: " + pnr, ((TextView) booking.findViewById(R.id.subtitle_text_view)).getText().toString());
        TextView flight = row(booking.findViewById(R.id.bookingsRv), 0).findViewById(R.id.flightNoTextView);
        assertEquals("NJ-104", flight.getText().toString());

        // The click goes back to the same booking screen object, which stays usable after it
        // starts the next activity.
        click(booking, R.id.passengersView);
        BookedPassengersActivity passengers = next(booking, BookedPassengersActivity.class);
        android.view.View lead = row(passengers.findViewById(R.id.passengersRv), 0);
        assertEquals("Mr Ada Bello", ((TextView) lead.findViewById(R.id.passengerNameView)).getText().toString());
        // The lead passenger's status is compared with the app's own string resource, not with
        // fixed text.
        assertEquals(booking.getString(R.string.lead_passenger),
                ((TextView) lead.findViewById(R.id.passengerStatusView)).getText().toString());

        click(booking, R.id.updateContactView);
        UpdateContactActivity contact = next(booking, UpdateContactActivity.class);
        assertEquals("ada@example.com", ((TextView) contact.findViewById(R.id.editEmailView)).getText().toString());
    }

    @Test
    public void wrongSurnameIsRefusedAndUnknownReferenceShowsTheError() {
        // The reference is right and only the surname is wrong, yet the message must be the same
        // one given for an unknown reference.
        GetBookingsActivity lookup = lookUp(pnr, "Okafor");
        assertEquals("No booking matches that reference and surname", error());
        // No started activity means the lookup stayed on its own screen.
        assertNull(shadowOf(lookup).getNextStartedActivity());

        // The reset clears the latest dialog. Without it, error() would return at once with the
        // first dialog's message.
        ShadowDialog.reset();
        lookup = lookUp("ZZZZZZ", "Bello");
        assertEquals("No booking matches that reference and surname", error());
        assertNull(shadowOf(lookup).getNextStartedActivity());
    }
}
