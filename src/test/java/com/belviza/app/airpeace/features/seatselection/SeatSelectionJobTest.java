/*
 * Walks from a ticketed booking into seat selection and back. The booking is created on the test
 * backend and opened through the check-in test's helpers. The seat map is scrolled in steps; taken
 * seats are tapped to show they open no confirmation sheet, and a free seat is remembered. Tapping
 * that seat must open the sheet naming it, and confirming must show a dialog with the passenger's
 * name. After a pause and resume, the tickets screen must show the seat with its select button
 * hidden.
 */
package com.belviza.app.airpeace.features.seatselection;

import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.checkin.CheckInJobTest;
import com.belviza.app.airpeace.features.flighttickets.FlightTicketsActivity;
import com.belviza.app.airpeace.testing.Bookings;
import com.belviza.app.airpeace.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A passenger of a paid booking picks a free seat on the seat map; taken seats can't be picked. */
@RunWith(RobolectricTestRunner.class)
public class SeatSelectionJobTest {

    /**
     * A seat's state is told by the resource id its background drawable was created from, such as
     * seat_taken or seat_available.
     */
    private static boolean shows(View view, int drawable) {
        return shadowOf(view.getBackground()).getCreatedFromResId() == drawable;
    }

    @Test
    public void pickFreeSeat() {
        TestBackend.ensureStarted();
        String pnr = Bookings.ticketed("Eze", Bookings.inDays(1), null);
        ActivityController<FlightTicketsActivity> tickets = CheckInJobTest.openTickets(CheckInJobTest.openCheckIn(pnr, "Eze"));
        CheckInJobTest.ticketOptions(tickets.get()).findViewById(R.id.selectSeatView).performClick();
        SeatSelectionActivity seats = next(tickets.get(), SeatSelectionActivity.class);
        RecyclerView map = seats.findViewById(R.id.seatRv);
        TestBackend.waitUntil(() -> map.getAdapter() != null);

        // Scrolling down the map as a user would, every taken seat on the way is tapped; a free one is kept.
        View free = null;
        // Forty steps of 100 pixels each scroll up to 4000 pixels of map, and each step inspects
        // only the cells laid out at that moment.
        for (int step = 0; step < 40; step++) {
            map.scrollBy(0, 100);
            for (int i = 0; i < map.getChildCount(); i++) {
                View cell = map.getChildAt(i), style = cell.findViewById(R.id.seatViewSelector);
                // Cells whose seat view is not visible are skipped and are neither tapped nor
                // kept.
                if (cell.findViewById(R.id.seatView).getVisibility() != View.VISIBLE) continue;
                if (shows(style, R.drawable.seat_taken)) cell.performClick();
                // free ends as the last available seat seen in any step. If none is seen, it stays
                // null and reading its code below throws.
                if (shows(style, R.drawable.seat_available)) free = cell;
            }
        }
        // Idling runs anything the taken-seat taps posted, so a sheet they opened would be found
        // by the check that follows.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(seats.getSupportFragmentManager().findFragmentByTag("SeatConfirmationDialog"));

        String number = ((TextView) free.findViewById(R.id.seatCodeView)).getText().toString();
        free.performClick();
        View sheet = CheckInJobTest.sheet(seats, "SeatConfirmationDialog");
        assertEquals("Seat " + number, ((TextView) sheet.findViewById(R.id.seatNoTextView)).getText().toString());
        sheet.findViewById(R.id.confirmSeatButton).performClick();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.titleTextView) != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView)).getText().toString();
        assertTrue(message, message.contains("Ada Eze"));

        // Back on the tickets screen, the ticket holds the seat.
        tickets.pause().resume();
        // The ticket options are read only after the pause and resume above, which is when the
        // screen is expected to show the new seat.
        View options = CheckInJobTest.ticketOptions(tickets.get());
        assertEquals(number, ((TextView) options.findViewById(R.id.seatNoTextView)).getText().toString());
        assertEquals(View.GONE, options.findViewById(R.id.selectSeatView).getVisibility());
    }
}
