/*
 * Checks that switching the display currency on the home screen changes how prices appear in the
 * next flight search. A helper opens the currency picker from the home label and taps the row
 * whose name ends in the wanted code. For each of two currencies, the test then searches LOS to
 * ABV three days out and compares the first fare's leading symbol with the expected one. The label
 * must first read NGN, so each choice is a real change from the starting currency.
 */
package com.belviza.app.airpeace.features.main;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static com.belviza.app.airpeace.testing.BookingFlow.row;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flightresult.views.FlightResultActivity;
import com.belviza.app.airpeace.features.flightsearch.SearchFlightActivity;
import com.belviza.app.airpeace.testing.BookingFlow;
import com.belviza.app.airpeace.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The display currency, chosen on the home screen's label, prices the next search. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyJobTest {

    private static void choose(Main2Activity home, String code) {
        click(home, R.id.currencyFlagTextView);
        // The picker is looked up by its fragment tag after the label click, so the cast and the
        // dialog lookup depend on it being shown under exactly this tag.
        DialogFragment picker = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CurrencyPickerDialog");
        RecyclerView list = picker.getDialog().findViewById(R.id.currencyRv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row matches when its name ends with the code in parentheses; for GBP, a name
            // ending in "(GBP)" matches. The first match is clicked and the method returns at
            // once.
            if (((TextView) row(list, i).findViewById(R.id.currencyName)).getText().toString().endsWith("(" + code + ")")) {
                click(row(list, i));
                return;
            }
        }
        // The test reaches this line only when no row matched, and it fails naming the missing
        // code.
        throw new AssertionError("no currency " + code + " in the picker");
    }

    @Test
    public void aCurrencyChosenOnTheLabelPricesTheNextSearch() {
        Main2Activity home = BookingFlow.home();
        TextView label = home.findViewById(R.id.currencyFlagTextView);
        TestBackend.waitUntil(() -> label.getText().toString().equals("NGN"));
        for (String[] currency : new String[][]{{"GBP", "£"}, {"USD", "$"}}) {
            choose(home, currency[0]);
            assertEquals(currency[0], label.getText().toString());
            SearchFlightActivity search = BookingFlow.searchScreen(home, "LOS", "ABV");
            BookingFlow.pickDate(search, R.id.departureDateView, 3);
            click(search, R.id.searchFlightButton);
            FlightResultActivity results = next(search, FlightResultActivity.class);
            RecyclerView flights = results.findViewById(R.id.flightResultRv);
            TestBackend.waitUntil(() -> flights.getAdapter() != null && flights.getAdapter().getItemCount() > 0);
            String price = ((TextView) row(flights, 0).findViewById(R.id.amountTextView)).getText().toString();
            // Only the first character is compared, so a fare shown as £ followed by digits passes
            // for GBP; the full price string is the failure message.
            assertEquals(price, currency[1], price.substring(0, 1));
        }
    }
}
