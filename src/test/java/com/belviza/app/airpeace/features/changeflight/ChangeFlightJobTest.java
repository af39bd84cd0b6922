package com.belviza.app.airpeace.features.changeflight;

import static com.belviza.app.airpeace.testing.BookingFlow.started;
import static com.belviza.app.airpeace.features.bookings.ManageBookingJobTest.lookUp;
import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static com.belviza.app.airpeace.testing.BookingFlow.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.bookings.BookingsActivity;
import com.belviza.app.airpeace.features.changeflightbasket.ChangeFlightBasketActivity;
import com.belviza.app.airpeace.features.checkout.CheckOutActivity;
import com.belviza.app.airpeace.features.flightresult.views.FlightResultActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.model.app.Flight;
import com.belviza.app.airpeace.model.request.GetAvailableFlightRequestBody;
import com.belviza.app.airpeace.model.request.PriceBookingRequestBody;
import com.belviza.app.airpeace.model.response.getflight.FlightResponse;
import com.belviza.app.airpeace.model.response.getflight.GetFlightResponse;
import com.belviza.app.airpeace.testing.Bookings;
import com.belviza.app.airpeace.testing.TestBackend;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

/** J12: change a booked flight to another date, and the basket's rule that a fare difference is paid first. */
@RunWith(RobolectricTestRunner.class)
public class ChangeFlightJobTest {

    private String pnr;

    @Before
    public void setUp() {
        TestBackend.ensureStarted();
        pnr = Bookings.ticketed("Bello", Bookings.inDays(6), null);
    }

    private static String date(Activity bookings) {
        return ((TextView) row(bookings.findViewById(R.id.bookingsRv), 0).findViewById(R.id.dateTextView)).getText().toString();
    }

    /** A flight as a result screen hands it on: its segment id and booking class. */
    private static Flight flight(String segmentId, String bookingClass) {
        return new Gson().fromJson("{\"flightSegmentId\":\"" + segmentId + "\",\"bookingClass\":{\"resBookDesigCode\":\""
                + bookingClass + "\"}}", Flight.class);
    }

    /** Flight 104 of the search result, in its cheapest economy class. */
    private static Flight flight104(GetFlightResponse result) {
        for (List<FlightResponse> legs : result.getFlights()) {
            FlightResponse f = legs.get(0);
            if (legs.size() == 1 && f.getFlightDetails().getFlightNo().equals("104")) {
                return flight(f.getFlightAvailable().getFlightId().get(0), f.getFlightAvailable().getId().get(0));
            }
        }
        throw new AssertionError("no flight 104 in the result");
    }

    /** The basket, opened with the search request and the chosen flight. */
    private static ChangeFlightBasketActivity basket(GetAvailableFlightRequestBody request, Flight flight) {
        PriceBookingRequestBody chosen = new PriceBookingRequestBody();
        chosen.setAdult(1);
        chosen.setGoingFlight(Collections.singletonList(flight));
        Intent intent = new Intent().putExtra("FLIGHT_REQUEST_DATA_OBJECT", request)
                .putExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT", chosen);
        ChangeFlightBasketActivity basket = Robolectric.buildActivity(ChangeFlightBasketActivity.class, intent).setup().get();
        TextView amount = basket.findViewById(R.id.amountOutstandingTextView);
        TestBackend.waitUntil(() -> !amount.getText().toString().equals(basket.getString(R.string.dash_text)));
        click(basket, R.id.proceedButton);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return basket;
    }

    @Test
    public void changeFlightDateToNewFlight() {
        BookingsActivity booking = next(lookUp(pnr, "Bello"), BookingsActivity.class);
        String bookedDate = date(booking);
        click(booking, R.id.changeFlightView);
        ChangeFlightActivity change = next(booking, ChangeFlightActivity.class);
        assertEquals("Flight NJ104 - Class Y", ((TextView) row(change.findViewById(R.id.changeFlightRv), 0)
                .findViewById(R.id.flightNoTextView)).getText().toString());
        click(row(change.findViewById(R.id.changeFlightRv), 0).findViewById(R.id.checkboxView));
        click(row(change.findViewById(R.id.changeFlightRv), 0).findViewById(R.id.departureDateView));
        LocalDate day = Bookings.inDays(8);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(change, R.id.continueButton);
        Intent results = started(change, FlightResultActivity.class);

        // No screen joins the search result to the basket (see the report): pick flight 104 from it here.
        ChangeFlightBasketActivity basket = basket(results.getParcelableExtra("FLIGHT_REQUEST_DATA_OBJECT"),
                flight104(results.getParcelableExtra("FLIGHT_RESULT_DATA_OBJECT")));
        assertEquals(basket.getString(R.string.change_flight), ((TextView) basket.findViewById(R.id.proceedButton)).getText().toString());
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.okButtonView) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okButtonView));
        started(basket, Main2Activity.class);

        BookingsActivity changed = next(lookUp(pnr, "Bello"), BookingsActivity.class);
        assertNotEquals(bookedDate, date(changed));
    }

    @Test
    public void fareDifferenceGoesToCheckout() {
        GetAvailableFlightRequestBody request = new GetAvailableFlightRequestBody();
        request.setReference(pnr);
        request.setEmail("Ada@example.com");
        // The same flight in business class J costs more than the booked economy Y.
        String segment = "NJ104-" + Bookings.inDays(6).toString().replace("-", "");
        ChangeFlightBasketActivity basket = basket(request, flight(segment, "J"));
        Intent checkout = started(basket, CheckOutActivity.class);
        assertTrue(checkout.getBooleanExtra("IS_CHANGE_FLIGHT_TYPE_OBJECT", false));
    }
}
