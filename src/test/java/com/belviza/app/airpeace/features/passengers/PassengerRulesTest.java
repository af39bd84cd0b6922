/*
 * Checks the validation rules of the passengers screen. A helper opens the screen with a booking
 * request for one adult, one child and one infant, passed as JSON in the intent. The tests feed
 * forms through addPassenger. A refusal is read from a field error or a toast, and an acceptance
 * from the growing number of rows in the passengers list.
 */
package com.belviza.app.airpeace.features.passengers;

import static com.belviza.app.airpeace.testing.BookingFlow.addPassenger;
import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static com.belviza.app.airpeace.testing.BookingFlow.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Each test builds its own passengers screen, so no entered passenger carries over from one test
 * to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerRulesTest {

    /** The passengers screen for one adult, one child and one infant; it opens the adult's form. */
    private static PassengersActivity passengersScreen() {
        // The booking request travels as a JSON string under this extra key.
        Intent intent = new Intent().putExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT", "{\"adult\":1,\"child\":1,\"infant\":1}");
        return Robolectric.buildActivity(PassengersActivity.class, intent).setup().get();
    }

    private static int entered(PassengersActivity passengers) {
        // The row count of the passengers list is used as the count of passengers the form
        // accepted.
        return ((RecyclerView) passengers.findViewById(R.id.passengersRv)).getAdapter().getItemCount();
    }

    private static CharSequence error(PassengersActivity passengers, int id) {
        return ((TextView) passengers.findViewById(id)).getError();
    }

    /**
     * Compares calendar years only and ignores month and day: a limit in year Y minus 2, read
     * during year Y, gives 2.
     */
    private static int yearsBack(long millis) {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        // The current year is read before this call because the same Calendar is then moved to the
        // given time.
        date.setTimeInMillis(millis);
        return year - date.get(Calendar.YEAR);
    }

    @Test
    public void formRefusesAMissingAdultEmailNamesWithDigitsAndAChildOutsideTwoToTwelve() {
        PassengersActivity passengers = passengersScreen();
        addPassenger(passengers, "Ada", "Obi", "8031234567", null, -1, -1);
        assertNotNull(error(passengers, R.id.editEmailView));
        addPassenger(passengers, "Ada1", "Obi", null, "ada@example.com", -1, -1);
        assertNotNull(error(passengers, R.id.editFirstNameView));
        // Neither of the two refused adult attempts added a row.
        assertEquals(0, entered(passengers));
        addPassenger(passengers, "Ada", "Obi", null, null, -1, -1);
        // The third attempt, with digit-free names, is accepted and becomes the first row.
        assertEquals(1, entered(passengers));

        click(passengers, R.id.addPassengerView);
        addPassenger(passengers, "Chidi", "Obi 2", null, null, -1, -1);
        // A digit in the last name is refused on its field, in the same way as a digit in the
        // first name.
        assertNotNull(error(passengers, R.id.editLastNameView));
        addPassenger(passengers, "Chidi", "Obi", null, null, -1, -1);
        // Valid names with no birth date are refused on the date field.
        assertNotNull(error(passengers, R.id.editDobView));
        // The child's birth date can only be picked between twelve and two years back.
        click(passengers, R.id.dobViewWrapper);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, yearsBack(picker.getDatePicker().getMaxDate()));
        assertEquals(12, yearsBack(picker.getDatePicker().getMinDate()));
        picker.dismiss();
        // Dismissing the picker leaves the child unsaved, so only the adult is listed.
        assertEquals(1, entered(passengers));
    }

    @Test
    public void anInfantIsRefusedWithoutAnAdult() {
        PassengersActivity passengers = passengersScreen();
        addPassenger(passengers, "Ada", "Obi", "8031234567", "ada@example.com", -1, -1);
        click(passengers, R.id.addPassengerView);
        addPassenger(passengers, "Chidi", "Obi", null, null, 5 * 365, -1);
        click(passengers, R.id.addPassengerView);
        // The infant's first attempt, with 0 as the last argument, is refused with a toast and
        // adds no row. The retry with 1 is accepted as the third row.
        addPassenger(passengers, "Dayo", "Obi", null, null, 100, 0);
        assertEquals("Kindly assign an adult to this infant", ShadowToast.getTextOfLatestToast());
        assertEquals(2, entered(passengers));
        addPassenger(passengers, "Dayo", "Obi", null, null, -1, 1);
        assertEquals(3, entered(passengers));
    }

    @Test
    public void editingAPassengerShowsTheSavedGender() {
        PassengersActivity passengers = passengersScreen();
        ((Spinner) passengers.findViewById(R.id.genderSpinnerView)).setSelection(1);
        addPassenger(passengers, "Ada", "Obi", "8031234567", "ada@example.com", -1, -1);
        click(row(passengers.findViewById(R.id.passengersRv), 0).findViewById(R.id.editButtonView));
        assertEquals("Female", ((Spinner) passengers.findViewById(R.id.genderSpinnerView)).getSelectedItem());
    }
}
