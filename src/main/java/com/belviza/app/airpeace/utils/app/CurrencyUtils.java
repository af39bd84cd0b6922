/*
 * Static lookups from currency codes to display symbols, English names and one country code each,
 * and from a country code to a currency code. Every lookup matches exact upper-case codes, except
 * the country lookup, which upper-cases its input first. Each one falls back to a fixed default:
 * US dollar values for the currency lookups, and for the country lookup naira when the input is
 * empty and USD when the country is unknown. The methods share no state and call no other method
 * in this class.
 */
package com.belviza.app.airpeace.utils.app;

import android.text.TextUtils;

import java.util.Locale;

public class CurrencyUtils {

    /**
     * The naira code is the value getCurrencySymbolFromCode returns for empty input or "NG".
     */
    public static final String nairaCode = "NGN";
    public static final String dollarCode = "USD";
    public static final String poundsCode = "GBP";

    /**
     * Returns "$" for null, empty or unlisted codes, and matching is case-sensitive, so "ngn" also
     * gives "$".
     */
    public static String getCurrencySymbol(String currencyCode) {
        String currencySymbol = "$";
        if (TextUtils.isEmpty(currencyCode)) {
            return currencySymbol;
        }

        // Some symbols carry a trailing space and others do not, so prepending a symbol to an
        // amount gives "₦5,000" but "Ksh 5,000". Codes that share a symbol are grouped: LRD and
        // USD, NOK and SEK, XAF and XOF.
        switch (currencyCode) {
            case "SAR":
                currencySymbol = "ر.س ";
                break;

            case "NGN":
                currencySymbol = "₦";
                break;

            case "LRD":
            case "USD":
                currencySymbol = "$";
                break;

            case "EUR":
                currencySymbol = "€";
                break;

            case "GBP":
                currencySymbol = "£";
                break;

            case "EGP":
                currencySymbol = "e£ ";
                break;

            case "AZN":
                currencySymbol = "₼ ";
                break;

            case "MUR":
                currencySymbol = "Rs ";
                break;

            case "INR":
                currencySymbol = "₹ ";
                break;

            case "OMR":
                currencySymbol = "ر.ع. ";
                break;

            case "BWP":
                currencySymbol = "P ";
                break;

            case "DKK":
                currencySymbol = "Kr. ";
                break;

            case "MWK":
                currencySymbol = "K ";
                break;

            case "KRW":
                currencySymbol = "₩ ";
                break;

            case "PHP":
                currencySymbol = "₱ ";
                break;

            case "CNY":
                currencySymbol = "¥ ";
                break;

            case "QAR":
                currencySymbol = "ر.ق ";
                break;

            case "CHF":
                currencySymbol = "SFr. ";
                break;

            case "NOK":
            case "SEK":
                currencySymbol = "kr ";
                break;

            case "KES":
                currencySymbol = "Ksh ";
                break;

            case "MAD":
                currencySymbol = "د.م ";
                break;

            case "GHS":
                currencySymbol = "₵";
                break;

            case "GMD":
                currencySymbol = "D ";
                break;

            case "SLL":
                currencySymbol = "Le ";
                break;

            case "XAF":
            case "XOF":
                currencySymbol = "Fr ";
                break;

            case "AED":
                currencySymbol = "د.إ ";
                break;

            case "BGN":
                currencySymbol = "Лв. ";
                break;

            case "TRY":
                currencySymbol = "₺";
                break;

            case "HKD":
                currencySymbol = "HK$ ";
                break;

            case "ZAR":
                currencySymbol = "R ";
                break;
        }

        return currencySymbol;
    }

    /**
     * Returns "United States Dollar" for null, empty, "USD" or any unlisted code; the lookup is
     * case-sensitive.
     */
    public static String getCurrencyName(String currencyCode) {
        String currencyName = "United States Dollar";
        if (TextUtils.isEmpty(currencyCode)) {
            return currencyName;
        }

        switch (currencyCode) {
            case "AED":
                currencyName = "United Arab Emirates Dirham";
                break;

            case "AZN":
                currencyName = "Azerbaijani Manat";
                break;

            case "BGN":
                currencyName = "Bulgarian Lev";
                break;

            case "BWP":
                currencyName = "Botswanan Pula";
                break;

            case "CHF":
                currencyName = "Swiss Franc";
                break;

            case "CNY":
                currencyName = "Chinese Yuan";
                break;

            case "DKK":
                currencyName = "Danish Krone";
                break;

            case "EGP":
                currencyName = "Egyptian Pound";
                break;

            case "EUR":
                currencyName = "Euro";
                break;

            case "GBP":
                currencyName = "British Pound Sterling";
                break;

            case "GHS":
                currencyName = "Ghanaian Cedi";
                break;

            case "GMD":
                currencyName = "Gambian Dalasi";
                break;

            case "HKD":
                currencyName = "Hong Kong Dollar";
                break;

            case "INR":
                currencyName = "Indian Rupee";
                break;

            case "KES":
                currencyName = "Kenyan Shilling";
                break;

            case "KRW":
                currencyName = "South Korean Won";
                break;

            case "LRD":
                currencyName = "Liberian Dollar";
                break;

            case "MAD":
                currencyName = "Moroccan Dirham";
                break;

            case "MUR":
                currencyName = "Mauritian Rupee";
                break;

            case "MWK":
                currencyName = "Malawian Kwacha";
                break;

            case "NGN":
                currencyName = "Nigerian Naira";
                break;

            case "NOK":
                currencyName = "Norwegian Krone";
                break;

            case "OMR":
                currencyName = "Omani Rial";
                break;

            case "PHP":
                currencyName = "Philippine Peso";
                break;

            case "QAR":
                currencyName = "Qatari Riyal";
                break;

            case "SAR":
                currencyName = "Saudi Arabian Riyal";
                break;

            case "SEK":
                currencyName = "Swedish Krona";
                break;

            case "SLL":
                currencyName = "Sierra Leonean Leone";
                break;

            case "TRY":
                currencyName = "Turkish Lira";
                break;

            case "XAF":
                currencyName = "Central African Franc";
                break;

            case "XOF":
                currencyName = "West African Franc";
                break;

            case "ZAR":
                currencyName = "South African Rand";
                break;

            case "USD":
            default:
                break;
        }

        return currencyName;
    }

    /**
     * Maps a currency to one two-letter country code, and "US" is the result for null, empty,
     * "USD" or unlisted codes.
     */
    public static String getAlpha2Code(String currencyCode) {
        String countryCode = "US";
        if (TextUtils.isEmpty(currencyCode)) {
            return countryCode;
        }

        switch (currencyCode) {
            case "AED":
                countryCode = "AE";
                break;

            case "AZN":
                countryCode = "AZ";
                break;

            case "BGN":
                countryCode = "BG";
                break;

            case "BWP":
                countryCode = "BW";
                break;

            case "CHF":
                countryCode = "CH";
                break;

            case "CNY":
                countryCode = "CN";
                break;

            case "DKK":
                countryCode = "DK";
                break;

            case "EGP":
                countryCode = "EG";
                break;

            case "EUR":
            case "GBP":
                countryCode = "GB";
                break;

            case "GHS":
                countryCode = "GH";
                break;

            case "GMD":
                countryCode = "GM";
                break;

            case "HKD":
                countryCode = "HK";
                break;

            case "INR":
                countryCode = "IN";
                break;

            case "KES":
                countryCode = "KE";
                break;

            case "KRW":
                countryCode = "KR";
                break;

            case "LRD":
                countryCode = "LR";
                break;

            case "MAD":
                countryCode = "MA";
                break;

            case "MUR":
                countryCode = "MU";
                break;

            case "MWK":
                countryCode = "MW";
                break;

            case "NGN":
                countryCode = "NG";
                break;

            case "NOK":
                countryCode = "NO";
                break;

            case "OMR":
                countryCode = "OM";
                break;

            case "PHP":
                countryCode = "PH";
                break;

            case "QAR":
                countryCode = "QA";
                break;

            case "SAR":
                countryCode = "SA";
                break;

            case "SEK":
                countryCode = "SE";
                break;

            case "SLL":
                countryCode = "SL";
                break;

            case "TRY":
                countryCode = "TR";
                break;

            // A currency used by several countries maps to just one of them: XAF gives "CF" and
            // XOF gives "SN".
            case "XAF":
                countryCode = "CF";
                break;

            case "XOF":
                countryCode = "SN";
                break;

            case "ZAR":
                countryCode = "ZA";
                break;

            case "USD":
            default:
                break;
        }

        return countryCode;
    }

    /**
     * Despite the name, this returns a currency code for a country code, not a symbol. Empty or
     * null input gives the naira code.
     */
    public static String getCurrencySymbolFromCode(String countryCode) {
        String currencyCode = nairaCode;
        if (TextUtils.isEmpty(countryCode)) {
            return currencyCode;
        }

        // Upper-casing with Locale.ROOT makes "in" match "IN" on any device; with a Turkish
        // default locale it would become "İN" and fall through to USD.
        switch (countryCode.toUpperCase(Locale.ROOT)) {
            case "CM":
                currencyCode = "XAF";
                break;

            case "SN":
            case "TG":
                currencyCode = "XOF";
                break;

            // Both "GB" and "UK" are accepted for pounds.
            case "GB":
            case "UK":
                currencyCode = "GBP";
                break;

            case "GH":
                currencyCode = "GHS";
                break;

            case "IN":
                currencyCode = "INR";
                break;

            // "NG" only breaks out of the switch, so it keeps the naira default set above.
            case "NG":
                break;

            case "SA":
                currencyCode = "SAR";
                break;

            case "SL":
                currencyCode = "SLL";
                break;

            case "ZA":
                currencyCode = "ZAR";
                break;

            // These labels only document members of the default; every country not listed above,
            // "NG" included among the listed, returns "USD" unless it has its own case.
            case "IL":
            case "LR":
            case "US":
            default:
                currencyCode = "USD";
                break;
        }

        return currencyCode;
    }

}
