/*
 * Date helpers built on SimpleDateFormat and Calendar. They re-format date text from one pattern
 * to another, format a year, month and day, and build padded labels for the day before, the chosen
 * day and the day after. They also convert between three-letter upper-case month names and
 * zero-based month indexes. Parsing and formatting both use the device's default locale, so month
 * and weekday names follow the device language.
 */
package com.belviza.app.airpeace.utils.app;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The patterns are public and non-final, so a change made anywhere alters every later use.
     */
    public static String datePattern = "yyyy-MM-dd'T'HH:mm:ss";
    public static String datePattern_2 = "dd-MMM-yyyy";
    public static String datePattern_3 = "dd MMM, yyyy";
    public static String datePattern_4 = "dd/MM/yyyy";
    public static String datePattern_5 = "yyyy-MM-dd";
    /**
     * Gives the short weekday, the two-digit day and the short month name with no year; the three
     * day labels below use it.
     */
    public static String datePattern_6 = "E dd MMM";
    public static String datePattern_7 = "E, dd MMM yyyy";
    public static String datePattern_8 = "ddMMMyy";

    /**
     * Returns "" for null or empty input and for text that does not parse. SimpleDateFormat is
     * lenient and parses only a prefix, so trailing text is ignored.
     */
    public static String parseDate(String dateInString, String from, String to) {
        if (TextUtils.isEmpty(dateInString)) return "";

        try {
            // With the default locale, "MMM" text parses only when its month names match the
            // device language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(from, Locale.getDefault());
            Date conversionDate = simpleDateFormat.parse(dateInString);

            // format date
            SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(to,
                    Locale.getDefault());

            if (conversionDate != null) {
                return newSimpleDateFormat.format(conversionDate);
            }
        } catch (Exception e) {
            // unparseable input falls through to an empty result
        }
        return "";
    }

    /**
     * month is zero-based, as in Calendar, so 0 is January, and the lenient Calendar rolls day 32
     * into the next month.
     */
    public static String formatDate(int year, int month, int day, String format) {
        Calendar calendar = Calendar.getInstance();
        // Clearing to zero resets the milliseconds, which set() below leaves alone, so none of the
        // current time carries into the result.
        calendar.setTimeInMillis(0);
        calendar.set(year, month, day, 0, 0, 0);
        Date chosenDate = calendar.getTime();

        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        return df.format(chosenDate);
    }

    /**
     * Only the year, month and day are taken, so the time of day in currentCalendar never reaches
     * the output.
     */
    public static String formatDate(Calendar currentCalendar, String format) {
        return formatDate(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DATE), format);
    }

    /**
     * Expects an upper-case three-letter abbreviation and returns the zero-based month. Unknown or
     * lower-case text falls into the default shared with "JAN" and gives 0, and null throws.
     */
    public static int getMonthInt(String monthInString) {
        switch (monthInString) {
            case "JAN":
            default:
                return 0;
            case "FEB":
                return 1;
            case "MAR":
                return 2;
            case "APR":
                return 3;
            case "MAY":
                return 4;
            case "JUN":
                return 5;
            case "JUL":
                return 6;
            case "AUG":
                return 7;
            case "SEP":
                return 8;
            case "OCT":
                return 9;
            case "NOV":
                return 10;
            case "DEC":
                return 11;
        }
    }

    /**
     * The day label in datePattern_6 for the day before, padded with three spaces on each side,
     * the same as getSelectedDate and getNextDate.
     */
    public static String getPreviousDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(year, month, day, 0, 0, 0);

        // add normalises across boundaries, so the first day of a month gives the last day of the
        // previous month.
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        SimpleDateFormat df = new SimpleDateFormat(datePattern_6, Locale.getDefault());
        String next = df.format(calendar.getTime());

        return String.format(Locale.getDefault(), "%s%s%s", "   ", next, "   ");
    }

    public static String getSelectedDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(year, month, day, 0, 0, 0);

        SimpleDateFormat df = new SimpleDateFormat(datePattern_6, Locale.getDefault());
        String selected = df.format(calendar.getTime());

        return String.format(Locale.getDefault(), "%s%s%s", "   ", selected, "   ");
    }

    public static String getNextDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(year, month, day, 0, 0, 0);

        calendar.add(Calendar.DAY_OF_YEAR, 1);

        SimpleDateFormat df = new SimpleDateFormat(datePattern_6, Locale.getDefault());
        String next = df.format(calendar.getTime());

        return String.format(Locale.getDefault(), "%s%s%s", "   ", next, "   ");
    }

    /**
     * The inverse of getMonthInt; any index outside 0 to 11 gives "JAN".
     */
    public static String getMonthString(int monthIndex) {
        switch (monthIndex) {
            case 0:
            default:
                return "JAN";
            case 1:
                return "FEB";
            case 2:
                return "MAR";
            case 3:
                return "APR";
            case 4:
                return "MAY";
            case 5:
                return "JUN";
            case 6:
                return "JUL";
            case 7:
                return "AUG";
            case 8:
                return "SEP";
            case 9:
                return "OCT";
            case 10:
                return "NOV";
            case 11:
                return "DEC";
        }
    }

}
