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
import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.testing.BookingFlow;
import com.belviza.app.airpeace.testing.TestBackend;
import com.belviza.app.airpeace.utils.app.RequestBodyValidator;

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
        TestBackend.ensureStarted();
        Intent intent = new Intent().putExtra("FLIGHT_DEPARTURE_OBJECT", from).putExtra("FLIGHT_ARRIVAL_OBJECT", to);
        return Robolectric.buildActivity(SearchFlightActivity.class, intent).setup().get();
    }

    private static String text(SearchFlightActivity search, int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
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
        assertTrue(RequestBodyValidator.isRequestBodyValid(body));

        body.setDestinationCode("LOS");
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
        body.setDestinationCode("ABV");
        body.setReturnDate(null);
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
        body.setTripType("ONE_WAY");
        assertTrue(RequestBodyValidator.isRequestBodyValid(body));
        body.setDepartureDate(null);
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
        body.setDepartureDate("2031-03-10");
        body.setInfant(3);
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
        body.setInfant(0);
        body.setChild(8);
        assertFalse(RequestBodyValidator.isRequestBodyValid(body));
    }

    @Test
    public void countersKeepInfantsWithinAdultsAndSeatsWithinNine() {
        SearchFlightActivity search = searchScreen("LOS", "ABV");
        press(search, R.id.increaseInfantButton, 2);
        assertEquals("1", text(search, R.id.infantCountTextView));
        assertEquals("The number of infant can't be more than the number of adult", ShadowToast.getTextOfLatestToast());
        press(search, R.id.increaseChildrenButton, 3);
        press(search, R.id.increaseAdultButton, 9);
        assertEquals("6", text(search, R.id.adultCountTextView));
        press(search, R.id.increaseInfantButton, 9);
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
        String message = search.getString(R.string.no_result_message);
        TestBackend.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog == null ? null : dialog.findViewById(R.id.messageTextView);
            return view != null && dialog.isShowing() && message.contentEquals(view.getText());
        });
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
