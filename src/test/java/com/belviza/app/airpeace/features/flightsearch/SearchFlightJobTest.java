/*
 * Walks the search screens through to the passengers screen with BookingFlow helpers, then
 * inspects the booking JSON that the passengers screen receives in its intent. One test runs a
 * one-way search and switches date tabs. One runs a return search through the outbound and inbound
 * result screens and checks the gap required between flights. One replays a recent search from
 * home and then clears the list.
 */
package com.belviza.app.airpeace.features.flightsearch;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static com.belviza.app.airpeace.testing.BookingFlow.pickDate;
import static com.belviza.app.airpeace.testing.BookingFlow.pickFlight;
import static com.belviza.app.airpeace.testing.BookingFlow.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flightresult.views.FlightIncomingResultActivity;
import com.belviza.app.airpeace.features.flightresult.views.FlightResultActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.passengers.PassengersActivity;
import com.belviza.app.airpeace.testing.BookingFlow;
import com.belviza.app.airpeace.testing.TestBackend;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchFlightJobTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The booking being built, as the passengers screen received it. */
    private static JsonObject booking(android.app.Activity passengers) {
        // The request travels as a JSON string extra; parsing it shows what the result screens put
        // together.
        return JsonParser.parseString(passengers.getIntent().getStringExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT")).getAsJsonObject();
    }

    private static String flight(JsonObject booking, String leg) {
        JsonObject f = booking.getAsJsonArray(leg).get(0).getAsJsonObject();
        // Joins departure code, flight number and arrival code, so LOS, 100 and ABV give
        // LOS100ABV. Only the leg's first flight is used.
        return f.get("departureCode").getAsString() + f.get("flightNumber").getAsString() + f.get("arrivalCode").getAsString();
    }

    @Test
    public void oneWaySearchGoesToThePassengersScreen() {
        SearchFlightActivity search = BookingFlow.searchScreen(BookingFlow.home(), "LOS", "ABV");
        pickDate(search, R.id.departureDateView, 3);
        click(search, R.id.searchFlightButton);
        FlightResultActivity results = next(search, FlightResultActivity.class);
        // The day-after tab searches that day again.
        String day = text(results, R.id.flightSummaryTextView);
        ((TabLayout) results.findViewById(R.id.date_tab_layout)).getTabAt(2).select();
        // The summary read before the tab switch changes only once the other day's results are
        // shown, so pickFlight acts on the new list.
        TestBackend.waitUntil(() -> !text(results, R.id.flightSummaryTextView).equals(day));
        pickFlight(results, 0, 0);
        click(results, R.id.continueButton);
        JsonObject body = booking(next(results, PassengersActivity.class));
        assertEquals(1, body.get("adult").getAsInt());
        // The outbound must run from LOS to ABV whatever flight was picked, and a one-way booking
        // has no inbound key at all.
        assertTrue(flight(body, "outbound").matches("LOS.*ABV"));
        assertNull(body.get("inbound"));
    }

    @Test
    public void returnSearchGoesThroughBothResultScreensKeepingTwoHoursBetweenFlights() {
        SearchFlightActivity search = BookingFlow.searchScreen(BookingFlow.home(), "LOS", "ABV");
        ((TabLayout) search.findViewById(R.id.type_tab_layout)).getTabAt(1).select();
        pickDate(search, R.id.departureDateView, 3);
        // The return date can be picked because tab 1 of the trip type was selected above.
        pickDate(search, R.id.returnDateView, 3);
        click(search, R.id.searchFlightButton);
        FlightResultActivity results = next(search, FlightResultActivity.class);
        pickFlight(results, 0, 0);  // NJ100 07:00, lands 08:10
        click(results, R.id.continueButton);
        FlightIncomingResultActivity incoming = next(results, FlightIncomingResultActivity.class);

        // NJ101 leaves Abuja 70 minutes after the outbound lands: refused.
        RecyclerView list = incoming.findViewById(R.id.flightResultRv);
        // The dialog count is taken before the refused tap, to show the tap opened no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(row(list, 0).findViewById(R.id.clickableView));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Inbound flight departure time"));
        // The toast is the only response to the refused tap; the dialog count is unchanged.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        pickFlight(incoming, 1, 0);  // NJ103 13:50
        click(incoming, R.id.continueButton);
        JsonObject body = booking(next(incoming, PassengersActivity.class));
        // Both legs are checked in order: out from LOS on 100, back from ABV on 103.
        assertEquals("LOS100ABV", flight(body, "outbound"));
        assertEquals("ABV103LOS", flight(body, "inbound"));
    }

    @Test
    public void aRecentSearchRunsAgainAndIsCleared() {
        PassengersActivity passengers = BookingFlow.passengersScreen(1, 0, 0);
        BookingFlow.addPassenger(passengers, "Ada", "Obi", "8031234567", "ada@example.com", -1, -1);
        // Leaving the passengers screen this way is expected to keep the search in home's recent
        // list.
        passengers.onBackPressed();

        Main2Activity home = BookingFlow.home();
        RecyclerView recent = home.findViewById(R.id.recentlySearchedRv);
        // The recent list fills asynchronously, so its count is awaited instead of read once.
        TestBackend.waitUntil(() -> recent.getAdapter().getItemCount() == 1);
        click(row(recent, 0).findViewById(R.id.clickableView));
        SearchFlightActivity search = next(home, SearchFlightActivity.class);
        // From and to end with the airport code in brackets, restored from the stored search.
        assertTrue(text(search, R.id.fromTextView).endsWith("(LOS)"));
        assertTrue(text(search, R.id.destinationTextView).endsWith("(ABV)"));
        pickDate(search, R.id.departureDateView, 3);
        click(search, R.id.searchFlightButton);
        FlightResultActivity results = next(search, FlightResultActivity.class);
        pickFlight(results, 0, 0);
        click(results, R.id.continueButton);
        // The passenger entered before is restored.
        PassengersActivity again = next(results, PassengersActivity.class);
        // A visible checkInButton on the new passengers screen is the evidence that the earlier
        // passenger came back.
        assertEquals(View.VISIBLE, again.findViewById(R.id.checkInButton).getVisibility());

        // Clearing is done on the home screen built earlier, against the same list it observed.
        click(home, R.id.clearTextView);
        TestBackend.waitUntil(() -> recent.getAdapter().getItemCount() == 0);
        // An empty list hides the whole recently searched section, not just its rows.
        assertEquals(View.GONE, home.findViewById(R.id.recently_searched_layout).getVisibility());
    }
}
