/*
 * Tests the search rules at two levels: RequestBodyValidator called directly on a
 * SearchRequestBody, and the search screen's counters, date pickers, empty-day handling and result
 * date tabs under Robolectric. The screen is mostly built straight from an intent carrying two
 * airport codes. The date-tab test instead goes from home through BookingFlow so that results can
 * open. Days without flights are found by weekday arithmetic from today, and the no-result dialog
 * is recognised by its message text.
 */
package com.belviza.app.airpeace.features.flightsearch;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static com.belviza.app.airpeace.testing.BookingFlow.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flightresult.views.FlightResultActivity;
import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.testing.BookingFlow;
import com.belviza.app.airpeace.testing.TestBackend;
import com.belviza.app.airpeace.utils.app.RequestBodyValidator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    private static SearchFlightActivity searchScreen(String from, String to) {
        // The screen talks to the backend, so the backend must be up before the activity is built.
        TestBackend.ensureStarted();
        Intent intent = new Intent().putExtra("FLIGHT_DEPARTURE_OBJECT", from).putExtra("FLIGHT_ARRIVAL_OBJECT", to);
        return Robolectric.buildActivity(SearchFlightActivity.class, intent).setup().get();
    }

    private static String text(SearchFlightActivity search, int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }

    private static void waitForNoResultDialog(android.app.Activity activity) {
        String message = activity.getString(R.string.no_result_message);
        TestBackend.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog == null ? null : dialog.findViewById(R.id.messageTextView);
            // The newest dialog counts only while it is showing and holds the no-result message.
            // contentEquals compares against the view's CharSequence whatever its type.
            return view != null && dialog.isShowing() && message.contentEquals(view.getText());
        });
    }

    @Test
    public void validatorRefusesSameAirportNoDateInfantsOverAdultsAndMoreThanNine() {
        SearchRequestBody body = new SearchRequestBody();
        body.setOriginCode("LOS");
        body.setDestinationCode("ABV");
        body.setTripType("ROUND_TRIP");
        body.setDepartureDate("2031-03-10");
        body.setReturnDate("2031-03-12");
        body.setAdult(2);
        body.setChild(7);
        body.setInfant(2);
        // Baseline: 2 adults, 7 children and 2 infants pass, so the nine limit counts adults and
        // children (2 + 7 = 9) and leaves infants out.
        assertTrue(RequestBodyValidator.isRequestBodyValid(body));

        body.setDestinationCode("LOS");
        // The same airport at both ends fails.
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
        body.setDestinationCode("ABV");
        body.setReturnDate(null);
        // A round trip without a return date fails; switching to ONE_WAY makes the same body pass.
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
        body.setTripType("ONE_WAY");
        assertTrue(RequestBodyValidator.isRequestBodyValid(body));
        body.setDepartureDate(null);
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
        body.setDepartureDate("2031-03-10");
        body.setInfant(3);
        // 3 infants against 2 adults fails.
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
        body.setInfant(0);
        body.setChild(8);
        // With infants at 0, 2 adults and 8 children make 10 seats, one over nine.
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
    }

    @Test
    public void countersKeepInfantsWithinAdultsAndSeatsWithinNine() {
        SearchFlightActivity search = searchScreen("LOS", "ABV");
        // The count ends at 1 infant, so the second tap is refused with the toast checked next.
        press(search, R.id.increaseInfantButton, 2);
        assertEquals("1", text(search, R.id.infantCountTextView));
        assertEquals("The number of infant can't be more than the number of adult", ShadowToast.getTextOfLatestToast());
        press(search, R.id.increaseChildrenButton, 3);
        // After 3 children, nine adult taps stop at 6, since 6 adults and 3 children fill nine
        // seats.
        press(search, R.id.increaseAdultButton, 9);
        assertEquals("6", text(search, R.id.adultCountTextView));
        press(search, R.id.increaseInfantButton, 9);
        // Infants rise to 6, equal to the adults, without being limited by the nine seats.
        assertEquals("6", text(search, R.id.infantCountTextView));
        // One adult fewer takes an infant with it.
        press(search, R.id.decreaseAdultButton, 1);
        assertEquals("5", text(search, R.id.infantCountTextView));
    }

    @Test
    public void aDayWithoutFlightsShowsTheNoResultDialog() {
        SearchFlightActivity search = searchScreen("LOS", "ENU");
        // Lagos to Enugu does not fly on Sundays.
        int sunday = (Calendar.SUNDAY + 7 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) % 7;
        BookingFlow.pickDate(search, R.id.departureDateView, sunday == 0 ? 7 : sunday);
        click(search, R.id.searchFlightButton);
        waitForNoResultDialog(search);
        // No results screen is started for a day without flights.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aReturnDateNeverFallsBeforeTheDeparture() {
        SearchFlightActivity search = searchScreen("LOS", "ABV");
        ((TabLayout) search.findViewById(R.id.type_tab_layout)).getTabAt(1).select();
        BookingFlow.pickDate(search, R.id.departureDateView, 10);
        // The return date set when the departure was picked is kept to compare later.
        String returnDate = text(search, R.id.returnDateTextView);
        // Day 5 is before the departure on day 10, so the pick is refused with a toast.
        BookingFlow.pickDate(search, R.id.returnDateView, 5);
        assertEquals("The return date can't be earlier than the departure date", ShadowToast.getTextOfLatestToast());
        // Picking the departure moved the return a week past it.
        BookingFlow.pickDate(search, R.id.returnDateView, 17);
        // The return set by the departure pick is day 10 + 7 = 17, so choosing 17 leaves the text
        // as it was.
        assertEquals(returnDate, text(search, R.id.returnDateTextView));
    }

    @Test
    public void aDateTabWithoutFlightsDropsTheChosenFlight() {
        SearchFlightActivity search = BookingFlow.searchScreen(BookingFlow.home(), "LOS", "ENU");
        // The day before a Sunday, when Lagos to Enugu does not fly.
        int saturday = (Calendar.SATURDAY + 7 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) % 7;
        BookingFlow.pickDate(search, R.id.departureDateView, saturday == 0 ? 7 : saturday);
        click(search, R.id.searchFlightButton);
        FlightResultActivity results = BookingFlow.next(search, FlightResultActivity.class);
        BookingFlow.pickFlight(results, 0, 0);
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(results.findViewById(R.id.bottom_sheet));
        // Choosing a flight brings up the bottom sheet.
        assertFalse(sheet.getState() == BottomSheetBehavior.STATE_HIDDEN);
        ((TabLayout) results.findViewById(R.id.date_tab_layout)).getTabAt(2).select();
        // Tab 2 moves to the Sunday after, which has no flights.
        waitForNoResultDialog(results);
        // An empty day hides the sheet, dropping the flight chosen before.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
    }
}
