/*
 * Static helpers for text and form input: they case and validate names and emails, space phone
 * numbers for display, filter stray spaces while typing, pick passengers by type, take the last
 * part of an underscore-separated reference, and find the device country through telephony. The
 * methods keep no state. Only two of them call private helpers: formatForViewing strips whitespace
 * through cleanNumber, and getDeviceCountry tries the SIM country before the network country.
 */
package com.belviza.app.airpeace.utils.app;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;

import com.belviza.app.airpeace.model.app.Passenger;
import com.belviza.app.airpeace.shared.types.PassengerType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Capitalises the first non-whitespace character of each word and lowercases the rest, so
     * "hELLO  wORLD" becomes "Hello  World"; runs of whitespace are kept as they are, and null or
     * empty input gives "".
     */
    public static String toTitleCase(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(title);
        boolean capNext = true;

        for (int i = 0, len = sb.length(); i < len; i++) {
            char c = sb.charAt(i);
            if (capNext) {
                if (!Character.isWhitespace(c)) {
                    sb.setCharAt(i, Character.toTitleCase(c));
                    capNext = false;
                }
            } else if (Character.isWhitespace(c)) {
                capNext = true;
            } else {
                sb.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return sb.toString();
    }

    /**
     * Collects the display name of every ISO 3166 two-letter country code, skips codes that have
     * no name, and sorts the names in natural String order.
     */
    public static List<String> getListOfCountries() {
        List<String> list = new ArrayList<>();
        for (String strCountry : Locale.getISOCountries()) {
            Locale locale = new Locale("en", strCountry);
            String countryName = locale.getDisplayCountry();
            if (!countryName.isEmpty()) {
                list.add(countryName);
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * String.format prints a null part as "null", so a missing last name gives "Ann null".
     */
    public static String getUserFullName(String firstName, String lastName) {
        return String.format("%s %s", firstName, lastName);
    }

    public static boolean isEmailInvalid(String email) {
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Valid only when the input is one or more ASCII letters or spaces, so "Mary Jane" passes but
     * "O'Brien" and "" fail; the pattern is compiled on every call.
     */
    public static boolean isNameInvalid(String input) {
        Pattern p = Pattern.compile("^[ A-Za-z]+$");
        Matcher m = p.matcher(input);
        return !m.matches();
    }

    /**
     * True for null or empty input or for fewer characters than intLength; for example "abc" with
     * 4 is short.
     */
    public static boolean inputShort(String data, int intLength) {
        return TextUtils.isEmpty(data) || data.length() < intLength;
    }

    /**
     * Removes every whitespace character, including internal spaces and tabs, before the number is
     * split into groups.
     */
    private static String cleanNumber(String dirtyNum) {
        final String regex = "\\s";
        return dirtyNum.replaceAll(regex, "");
    }

    /*
     * Cleans the result returned and restructures the phone number
     * */
    public static String formatForViewing(String dirtyNum, int prefixLength) {
        String cleanedUpNumber = cleanNumber(dirtyNum);
        int numLength = cleanedUpNumber.length();

        // A number no longer than its prefix has nothing to group, and returning early keeps the
        // substring calls below in range.
        if (numLength <= prefixLength)
            return cleanedUpNumber;

        // Four single-space separators and four segment widths of 4 digits each: the number keeps
        // its prefix plus at most 16 more digits, and any digits past that are dropped.
        ArrayList<String> arrayList = new ArrayList<>();
        int[] segmentLength = new int[]{0, 0, 0, 0};

        arrayList.add(" ");
        segmentLength[0] = 4;

        arrayList.add(" ");
        segmentLength[1] = 4;

        arrayList.add(" ");
        segmentLength[2] = 4;

        arrayList.add(" ");
        segmentLength[3] = 4;

        String mainNum = cleanedUpNumber.substring(0, prefixLength);

        int lowerLimit = prefixLength;
        // Each end is clamped to numLength, so a short number leaves the later segments empty
        // instead of throwing.
        int upperLimit = Math.min((lowerLimit + segmentLength[0]), numLength);
        String num1 = cleanedUpNumber.substring(lowerLimit, upperLimit);

        lowerLimit = upperLimit;
        upperLimit = Math.min((lowerLimit + segmentLength[1]), numLength);
        String num2 = cleanedUpNumber.substring(lowerLimit, upperLimit);

        lowerLimit = upperLimit;
        upperLimit = Math.min((lowerLimit + segmentLength[2]), numLength);
        String num3 = cleanedUpNumber.substring(lowerLimit, upperLimit);

        lowerLimit = upperLimit;
        upperLimit = Math.min((lowerLimit + segmentLength[3]), numLength);
        String num4 = cleanedUpNumber.substring(lowerLimit, upperLimit);

        // Empty trailing segments leave spaces only at the end, and trim removes them; "+234 803
        // 123 4567" with prefix 4 becomes "+234 8031 2345 67".
        return String.format("%s%s%s%s%s%s%s%s%s", mainNum, arrayList.get(0), num1, arrayList.get(1), num2, arrayList.get(2), num3, arrayList.get(2), num4).trim();
    }

    /**
     * Returns a new list with the passengers in their original order; Objects.equals also matches
     * a passenger whose type is null when passengerType is null.
     */
    public static ArrayList<Passenger> getPassengersOfType(ArrayList<Passenger> allPassengers, @PassengerType String passengerType) {
        ArrayList<Passenger> requiredPassengers = new ArrayList<>();
        for (Passenger passenger : allPassengers) {
            if (Objects.equals(passenger.getPassengerType(), passengerType)) {
                requiredPassengers.add(passenger);
            }
        }
        return requiredPassengers;
    }

    /**
     * Returns the text after the last underscore, so "ABC_123_XYZ" gives "XYZ" and a reference
     * with no underscore comes back whole.
     */
    public static String getPNRFromReference(String reference) {
        String[] array = reference.split("_");
        // split drops trailing empty strings, so "_" gives an empty array and returns "", and
        // "ABC_" gives "ABC".
        if (array.length == 0) {
            return "";
        } else {
            return array[array.length - 1];
        }
    }

    /**
     * Returning "" from the filter discards the typed text, and returning source keeps it
     * unchanged.
     */
    public static InputFilter spaceFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            String blockCharacterSet = " ";

            String sourceString = source.toString();
            String destString = dest.toString();

            // Only a single typed space is checked, so pasted text that contains spaces always
            // passes. A space is refused in an empty field, at the start, or next to an existing
            // space. With "John " typed, a second space at index 5 is refused because the
            // character at index 4 is a space.
            if (sourceString.equals(blockCharacterSet)) {
                if (destString.isEmpty()) {
                    return "";
                } else if ((dstart > 0 && destString.charAt(dstart-1) == ' ') || (destString.length() > dstart && destString.charAt(dstart) == ' ')) {
                    return "";
                } else if (dstart == 0) {
                    return "";
                }
            }

            return source;
        };
    }

    /**
     * The SIM country is tried first and the network country is the fallback; the result is null
     * when both are empty or fail, and otherwise it is the code TelephonyManager returns.
     */
    public static String getDeviceCountry(Context context) {
        String countryCode = detectSIMCountry(context);
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = detectNetworkCountry(context);
        }
        if (TextUtils.isEmpty(countryCode)) return null;
        return countryCode;
    }

    /**
     * Any failure, such as a null manager on a device without telephony, is caught and gives null
     * so that the network fallback runs.
     */
    private static String detectSIMCountry(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimCountryIso();
        } catch (Exception e) {
            return null;
        }
    }

    private static String detectNetworkCountry(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkCountryIso();
        } catch (Exception e) {
            return null;
        }
    }

    public static final String GOOGLE_PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=com.belviza.app.airpeace";

}
