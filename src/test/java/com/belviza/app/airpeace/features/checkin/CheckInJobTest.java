/*
 * Robolectric tests that run check-in from the home screen's check-in button through the booking
 * lookup to the checked-in passenger's boarding pass. The booking has one leg tomorrow, inside the
 * check-in window, and one in five days, outside it. Public static helpers wait for lazily
 * laid-out list rows and bottom sheets, then walk from the check-in list to the tickets screen and
 * its option sheet. The test checks in once, reopens the sheet to reach the boarding pass, decodes
 * the pass's QR code with ZXing, and checks the share intent.
 */
package com.belviza.app.airpeace.features.checkin;

import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static com.belviza.app.airpeace.testing.BookingFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.boardingpass.BoardingPassActivity;
import com.belviza.app.airpeace.features.flighttickets.FlightTicketsActivity;
import com.belviza.app.airpeace.features.getbooking.GetBookingsActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.testing.Bookings;
import com.belviza.app.airpeace.testing.TestBackend;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the home screen's check-in button to the checked-in passenger's boarding pass.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobTest {

    /**
     * Reference of the booking made fresh in setUp.
     */
    private String pnr;

    @Before
    public void setUp() {
        // The backend is started before Bookings.ticketed creates the booking.
        TestBackend.ensureStarted();
        // Tomorrow's flight is inside the 48-hour check-in window, the return in five days is not.
        pnr = Bookings.ticketed("Okafor", Bookings.inDays(1), Bookings.inDays(5));
    }

    /**
     * A RecyclerView has no view holder for a position until it lays that row out. This waits for
     * the holder, since reading it at once could return null and throw.
     */
    public static View row(RecyclerView rv, int position) {
        TestBackend.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View sheet(FragmentActivity activity, String tag) {
        // The lambda cannot assign a local variable, so the one-element array carries out the
        // fragment's view found during the wait.
        View[] holder = new View[1];
        TestBackend.waitUntil(() -> {
            DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            // The wait ends only when the fragment with this tag exists and has created its view.
            return (holder[0] = f == null ? null : f.getView()) != null;
        });
        return holder[0];
    }

    /** Home → check-in button → booking lookup → the booking's flights, each asked about check-in. */
    public static CheckInActivity openCheckIn(String pnr, String surname) {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        home.findViewById(R.id.checkInFab).performClick();
        GetBookingsActivity lookup = next(home, GetBookingsActivity.class);
        ((EditText) lookup.findViewById(R.id.editBookingRefView)).setText(pnr.toLowerCase());
        ((EditText) lookup.findViewById(R.id.editSurnameView)).setText(surname);
        lookup.findViewById(R.id.getBookingButton).performClick();
        return next(lookup, CheckInActivity.class);
    }

    /** Tomorrow's flight row → its tickets screen → the option sheet of its only ticket. */
    public static ActivityController<FlightTicketsActivity> openTickets(CheckInActivity checkIn) {
        View open = row(checkIn.findViewById(R.id.checkInRv), 0).findViewById(R.id.checkInClickView);
        // The row is disabled until it becomes clickable, so clicking earlier would do nothing.
        TestBackend.waitUntil(open::isEnabled);
        open.performClick();
        // The tickets screen is built from the intent the check-in screen started. The controller
        // is returned so a caller can reach the activity or drive its lifecycle.
        return Robolectric.buildActivity(FlightTicketsActivity.class,
                started(checkIn, FlightTicketsActivity.class)).setup();
    }

    public static View ticketOptions(FlightTicketsActivity tickets) {
        row(tickets.findViewById(R.id.ticketsRv), 0).findViewById(R.id.clickableView).performClick();
        // The option sheet is found by its fragment tag after the first ticket row is clicked.
        return sheet(tickets, "TicketOptionDialog");
    }

    @Test
    public void checkInPassengerAndShareBoardingPass() throws Exception {
        CheckInActivity checkIn = openCheckIn(pnr, "okafor");
        RecyclerView flights = checkIn.findViewById(R.id.checkInRv);
        // The flight in five days is not open for check-in: its row can't be clicked.
        View later = row(flights, 1);
        // The row's progress bar must be gone first, so the disabled state is read once the row
        // has settled.
        TestBackend.waitUntil(() -> later.findViewById(R.id.checkInPb).getVisibility() == View.GONE);
        assertFalse(later.findViewById(R.id.checkInClickView).isEnabled());

        FlightTicketsActivity tickets = openTickets(checkIn).get();
        View options = ticketOptions(tickets);
        // Not checked in yet: no boarding pass option.
        assertEquals(View.GONE, options.findViewById(R.id.boardingPassView).getVisibility());
        // Checking in leads to a dialog with an OK button, which names the passenger and flight
        // 104.
        options.findViewById(R.id.checkInView).performClick();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.okButtonView) != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView)).getText().toString();
        assertTrue(message, message.contains("ADA OKAFOR") && message.contains("104"));

        // The sheet is opened again so it reflects the checked-in state: the check-in option is
        // hidden and the boarding pass option is available.
        options = ticketOptions(tickets);
        assertEquals(View.GONE, options.findViewById(R.id.checkInView).getVisibility());
        options.findViewById(R.id.boardingPassView).performClick();
        BoardingPassActivity pass = next(tickets, BoardingPassActivity.class);
        assertEquals(pnr, ((TextView) pass.findViewById(R.id.referenceTextView)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) pass.findViewById(R.id.qrCodeView)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Pixels are copied row by row with a stride of the bitmap's width, giving the ARGB array
        // that RGBLuminanceSource needs.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String seat = ((TextView) pass.findViewById(R.id.seatTextView)).getText().toString();
        String barcode = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text starts with "M1" and SURNAME/FIRST, has the reference followed by the
        // LOS to ABV route, and contains the seat's last character, for example "A" from "12A".
        assertTrue(barcode, barcode.startsWith("M1OKAFOR/ADA") && barcode.contains(pnr + " LOSABV")
                && barcode.contains(seat.substring(seat.length() - 1)));

        pass.findViewById(R.id.share_button).performClick();
        // Lets Butter Knife's click debouncing, static across tests, take clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        // The share button starts a chooser, and the actual ACTION_SEND intent is wrapped inside
        // its EXTRA_INTENT.
        Intent chooser = shadowOf(pass).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image must come through the app's file provider.
        assertEquals("com.belviza.app.airpeace.fileprovider", image.getAuthority());
        // The image must also have been written, non-empty, under the cache directory.
        assertTrue(new File(pass.getCacheDir(), "images/image.png").length() > 0);
    }
}
