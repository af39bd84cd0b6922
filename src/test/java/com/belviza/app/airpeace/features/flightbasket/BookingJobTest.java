/*
 * Checks the basket screen that BookingFlow.createdBooking builds: the passenger counts it shows;
 * that the booking fetched back from the backend has those passengers and the totals the basket
 * displays; and that the session timer sends the user home.
 */
package com.belviza.app.airpeace.features.flightbasket;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.testing.BookingFlow;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class BookingJobTest {

    private static double amount(FlightBasketActivity basket, int id) {
        // Everything but digits and dots is stripped before parsing, so currency signs and
        // thousands separators drop out: "NGN 45,000.50" gives 45000.5. A text with no digits
        // throws NumberFormatException.
        return Double.parseDouble(((TextView) basket.findViewById(id)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    private static JsonObject booking(JsonObject response) {
        // Reads only the first booking in airBookingList.
        return response.getAsJsonObject("AirBookingResponse").getAsJsonArray("airBookingList").get(0).getAsJsonObject();
    }

    @Test
    public void passengersEnteredCreateTheBookingPricedByTheBackend() throws Exception {
        // With arguments 1 and 1, the basket shows 2 adults, 1 child and 1 infant, four passengers
        // in all.
        FlightBasketActivity basket = BookingFlow.createdBooking(1, 1);
        assertEquals("2", ((TextView) basket.findViewById(R.id.adultNoTextView)).getText().toString());
        assertEquals("1", ((TextView) basket.findViewById(R.id.childNoTextView)).getText().toString());
        assertEquals("1", ((TextView) basket.findViewById(R.id.infantNoTextView)).getText().toString());

        Intent checkout = BookingFlow.confirm(basket);
        JsonObject passed = JsonParser.parseString(checkout.getStringExtra("BOOKING_RESPONSE_DATA_OBJECT")).getAsJsonObject();
        // The reference is the first ID in bookingReferenceIDList of the response handed to
        // checkout.
        String pnr = passed.getAsJsonObject("airReservation").getAsJsonArray("bookingReferenceIDList").get(0)
                .getAsJsonObject().get("ID").getAsString();

        // The backend holds the booking with the four passengers, at the total the basket shows.
        String base = basket.getString(R.string.server_base_url);
        // The booking is fetched over HTTP with the surname used in the flow. The \\A delimiter
        // makes Scanner read the whole stream as one token.
        try (InputStream in = new URL(base + "get-booking?bookingId=" + pnr + "&surname=Obi").openStream()) {
            JsonObject held = booking(JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject());
            assertEquals(4, held.getAsJsonObject("ticketInfo").getAsJsonArray("ticketItemList").size());
            double total = held.getAsJsonObject("ticketInfo").getAsJsonObject("totalAmount").get("value").getAsDouble();
            assertEquals(total, amount(basket, R.id.amountOutstandingTextView), 0.001);
            // Base fare, tax and surcharge, shown separately, must add up to the same total within
            // 0.001.
            assertEquals(total, amount(basket, R.id.flightTotalBaseTv) + amount(basket, R.id.totalTaxTv)
                    + amount(basket, R.id.totalSurChargeTv), 0.001);
        }
    }

    @Test
    public void anExpiredSessionSendsTheUserHome() {
        FlightBasketActivity basket = BookingFlow.createdBooking(0, 0);
        // The Remote Config default session is ten minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        // The OK button is taken from the newest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okButtonView));
        Intent home = shadowOf(basket).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        assertTrue(basket.isFinishing());
    }
}
