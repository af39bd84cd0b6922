/*
 * Checks the upcoming-trip screens built on trips stored in the local trip database. A booking
 * with two flights is created on the test backend. Three trips on it are stored: tomorrow at
 * 17:00, five days out at 19:20, and one already past. The home card must open NJ-104 with its
 * gate closing time and day count. The trips list must hold the two future trips, and its first
 * entry opens the booking on the check-in screen.
 */
package com.belviza.app.airpeace.features.upcomingtrip;

import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.checkin.CheckInActivity;
import com.belviza.app.airpeace.features.checkin.CheckInJobTest;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.upcomingtrip.room.Trip;
import com.belviza.app.airpeace.features.upcomingtrip.room.TripRepository;
import com.belviza.app.airpeace.testing.Bookings;
import com.belviza.app.airpeace.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The stored trips on the home screen, their list and one trip, which opens its booking for check-in. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingTripJobTest {

    /**
     * Builds a departure in Lagos time on a date some number of days from today; a negative count
     * gives a past departure.
     */
    private static ZonedDateTime departure(int days, String time) {
        return ZonedDateTime.of(Bookings.inDays(days), LocalTime.parse(time), ZoneId.of("Africa/Lagos"));
    }

    private static void store(String pnr, String flight, ZonedDateTime departure) {
        Trip trip = new Trip();
        trip.setReference(pnr);
        trip.setSurname("Bello");
        // NJ-104 is stored as LOS to ABV, and every other flight as ABV to LOS.
        trip.setDeparture(flight.equals("NJ-104") ? "LOS" : "ABV");
        trip.setArrival(flight.equals("NJ-104") ? "ABV" : "LOS");
        trip.setFlightId(flight);
        // The departure is stored as epoch milliseconds, so the zone used to build it matters only
        // for which instant it names.
        trip.setDepartureDateTime(departure.toInstant().toEpochMilli());
        // A new repository is made on the test application for each insert.
        new TripRepository((Application) RuntimeEnvironment.getApplication()).insert(trip);
    }

    @Test
    public void openStoredUpcomingTripAndItsBooking() {
        TestBackend.ensureStarted();
        String pnr = Bookings.ticketed("Bello", Bookings.inDays(1), Bookings.inDays(5));
        store(pnr, "NJ-104", departure(1, "17:00"));
        store(pnr, "NJ-105", departure(5, "19:20"));
        store(pnr, "NJ-101", departure(-1, "09:20"));

        // The home card shows the next trip to depart.
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TestBackend.waitUntil(() -> home.findViewById(R.id.upcomingTripCardView).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.upcomingTripCardView).performClick();
        UpcomingTripActivity latest = next(home, UpcomingTripActivity.class);
        // The flight number is awaited because the trip screen fills its views after it opens.
        TestBackend.waitUntil(() -> "NJ-104".contentEquals(((TextView) latest.findViewById(R.id.flightNoView)).getText()));
        ZonedDateTime dep = departure(1, "17:00");
        // The gate closes thirty minutes before departure and is shown in the device zone in
        // 12-hour form; 17:00 Lagos gives 04:30 PM when the device zone is Lagos.
        String gate = DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault())
                .format(dep.minusMinutes(30).withZoneSameInstant(ZoneId.systemDefault()));
        assertTrue(((TextView) latest.findViewById(R.id.gateClosedTimeView)).getText().toString().endsWith(gate));
        // The day count is the whole days from now to departure, floored by toDays and padded to
        // two digits; a departure 30 hours away gives 01.
        assertEquals(String.format(Locale.getDefault(), "%02d", Duration.between(ZonedDateTime.now(), dep).toDays()),
                ((TextView) latest.findViewById(R.id.daysCountTextView)).getText().toString());

        // The list holds only the trips still to come; the first opens with its booking for check-in.
        home.findViewById(R.id.moreTextView).performClick();
        UpcomingTripsListActivity list = next(home, UpcomingTripsListActivity.class);
        RecyclerView trips = list.findViewById(R.id.upcomingTripsRV);
        // Two of the three stored trips remain in the list, because NJ-101 departed yesterday.
        TestBackend.waitUntil(() -> trips.getAdapter().getItemCount() == 2);
        CheckInJobTest.row(trips, 0).performClick();
        UpcomingTripActivity first = next(list, UpcomingTripActivity.class);
        assertEquals("NJ-104", ((TextView) first.findViewById(R.id.flightNoView)).getText().toString());
        first.findViewById(R.id.viewBookingView).performClick();
        CheckInActivity checkIn = next(first, CheckInActivity.class);
        // The check-in screen's subtitle carries the booking reference of the stored trip.
        assertEquals("Reference: " + pnr, ((TextView) checkIn.findViewById(R.id.subtitle_text_view)).getText().toString());
    }
}
