/*
 * Exercises DateUtils under Robolectric with a plain Application: one test pins the padded day-tab
 * labels across year and month ends, the other round-trips month names and checks parseDate on
 * valid, unreadable and null input.
 */
package com.belviza.app.airpeace.utils.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The date rules that the search's date tabs and the booking's dates rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    @Test
    public void dayTabsCrossMonthAndYearEnds() {
        // The expected weekday and month abbreviations are English, so the default locale is set
        // before anything is formatted.
        Locale.setDefault(Locale.UK);
        assertEquals("   Sun 31 Dec   ", DateUtils.getPreviousDate(2024, 0, 1));
        assertEquals("   Wed 01 Jan   ", DateUtils.getSelectedDate(2025, 0, 1));
        // Months are zero-based: 2025 is not a leap year, so the day after 28 February (month 1)
        // is Saturday 1 March.
        assertEquals("   Sat 01 Mar   ", DateUtils.getNextDate(2025, 1, 28));
    }

    @Test
    public void monthNamesRoundTripAndBadDatesGiveEmptyText() {
        for (int month = 0; month < 12; month++) {
            assertEquals(month, DateUtils.getMonthInt(DateUtils.getMonthString(month)));
        }
        assertEquals("05-Mar-2025", DateUtils.parseDate("2025-03-05T10:30:00", DateUtils.datePattern, DateUtils.datePattern_2));
        assertEquals("", DateUtils.parseDate("not a date", DateUtils.datePattern, DateUtils.datePattern_2));
        assertEquals("", DateUtils.parseDate(null, DateUtils.datePattern, DateUtils.datePattern_2));
    }
}
