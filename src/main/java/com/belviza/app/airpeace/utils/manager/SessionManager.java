/*
 * Stores login state, the frequent flier profile and credentials, onboarding, currency, device
 * access token and two display preferences in the app's shared preferences file. Profile and
 * currency objects are serialised to JSON with Gson and parsed back on read; other values are
 * plain strings or booleans read with empty or false defaults. The Peace Advantage methods form a
 * cycle: logInPeaceAdvantage writes the profile, separate fields and the logged-in flag together,
 * updatePeaceAdvantage and updateUserPassword adjust parts of it, and logOutPeaceAdvantage clears
 * it. init must run first because every method reaches the file through the saved static context.
 */
package com.belviza.app.airpeace.utils.manager;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.utils.keys.PreferenceKeys;
import com.google.gson.Gson;

public class SessionManager {

    /**
     * Set only by init and kept apart from the other managers' contexts; any call before init
     * dereferences null.
     */
    private static Context mAppContext;

    private SessionManager() {
    }

    public static void init(@NonNull Context appContext) {
        mAppContext = appContext;
    }

    private static SharedPreferences getSharedPreferences() {
        return mAppContext.getSharedPreferences(PreferenceKeys.PREFERENCE_KEY_APP_NAME, MODE_PRIVATE);
    }

    /**
     * This class only reads this key; it returns false unless other code has stored true under it.
     */
    public static boolean isUserLoggedIn() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_IS_USER_LOGGED_IN, false);
        return result;
    }

    /**
     * Reflects the flag that logInPeaceAdvantage sets to true and logOutPeaceAdvantage sets to
     * false; it is not derived from whether profile data is present.
     */
    public static boolean isPeaceAdvantageLoggedIn() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_IS_PEACE_ADVANTAGE_LOGGED_IN, false);
        return result;
    }

    /**
     * All six values go into one editor and one apply, so they reach the in-memory store together;
     * user must be non-null because its getters are called directly. Username, email and first
     * name are copied out of the profile so they can be read without parsing the JSON.
     */
    public static void logInPeaceAdvantage(FrequentFlierUser user, String password) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String gsonString = gson.toJson(user);
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_DATA, gsonString);
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_NAME, user.getUsername());
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_EMAIL, user.getEmail());
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_PASSWORD, password);
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_FIRST_NAME, user.getFirstName());
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_IS_PEACE_ADVANTAGE_LOGGED_IN, true);
        editor.apply();
    }

    /**
     * Rewrites only the JSON profile and first name; the stored username, email, password and
     * logged-in flag keep their login-time values, so a changed email in user does not reach
     * getPeaceAdvantageEmail.
     */
    public static void updatePeaceAdvantage(FrequentFlierUser user) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String gsonString = gson.toJson(user);
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_DATA, gsonString);
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_FIRST_NAME, user.getFirstName());
        editor.apply();
    }

    /**
     * Replaces only the stored password, leaving the profile and logged-in flag unchanged.
     */
    public static void updateUserPassword(String password) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_PASSWORD, password);
        editor.apply();
    }

    public static String getPeaceAdvantagePassword() {
        String result = "";
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_PASSWORD, "");
        return result;
    }

    public static String getPeaceAdvantageUsername() {
        String result = "";
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_NAME, "");
        return result;
    }

    public static String getPeaceAdvantageFirstName() {
        String result = "";
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_FIRST_NAME, "");
        return result;
    }

    public static String getPeaceAdvantageEmail() {
        String result = "";
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_EMAIL, "");
        return result;
    }

    /**
     * Returns null when the stored profile is empty, which holds both before any login and after
     * logOutPeaceAdvantage writes an empty string.
     */
    public static FrequentFlierUser getPeaceAdvantageData() {
        FrequentFlierUser result = null;
        SharedPreferences preferences = getSharedPreferences();
        String dataGson = preferences.getString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_DATA, "");

        if (!TextUtils.isEmpty(dataGson)) {
            Gson gson = new Gson();
            result = gson.fromJson(dataGson, FrequentFlierUser.class);
        }

        return result;
    }

    /**
     * Three fields are overwritten with empty strings and two are removed; each getter defaults to
     * the empty string, so both forms read back as empty, and getPeaceAdvantageData returns null.
     */
    public static void logOutPeaceAdvantage() {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_IS_PEACE_ADVANTAGE_LOGGED_IN, false);
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_DATA, "");
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_NAME, "");
        editor.putString(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_USER_FIRST_NAME, "");
        editor.remove(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_PASSWORD);
        editor.remove(PreferenceKeys.PREFERENCE_KEY_PEACE_ADVANTAGE_EMAIL);
        editor.apply();
    }

    public static boolean isSeenOnboardingScreen() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_IS_SEEN_ONBOARDING, false);
        return result;
    }

    /**
     * The flag only moves to true here; isSeenOnboardingScreen returns false until this has run.
     */
    public static void setSeenOnboardingScreen() {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_IS_SEEN_ONBOARDING, true);
        editor.apply();
    }

    public static void setSelectedCurrency(Currency currency) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();

        // A null currency is stored as an empty string, which getSelectedCurrency reads back as
        // null, so callers need a fallback for no selection.
        if (currency == null){
            editor.putString(PreferenceKeys.PREFERENCE_KEY_SELECTED_CURRENCY, "");
            editor.apply();
        }else{
            Gson gson = new Gson();
            String selectedCurrency = gson.toJson(currency);
            editor.putString(PreferenceKeys.PREFERENCE_KEY_SELECTED_CURRENCY, selectedCurrency);
            editor.apply();
        }

    }

    public static Currency getSelectedCurrency(){
        Currency result = null;
        SharedPreferences preferences = getSharedPreferences();
        String selectedCurrency = preferences.getString(PreferenceKeys.PREFERENCE_KEY_SELECTED_CURRENCY, "");

        if(!TextUtils.isEmpty(selectedCurrency)){
            Gson gson = new Gson();
            result = gson.fromJson(selectedCurrency, Currency.class);
        }
        return result;
    }

    /**
     * Returns the empty string when no token has been stored.
     */
    public static String getDeviceAccessToken() {
        String result = "";
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getString(PreferenceKeys.PREFERENCE_KEY_DEVICE_ACCESS_TOKEN, "");
        return result;
    }

    public static void setDeviceAccessToken(String token) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PreferenceKeys.PREFERENCE_KEY_DEVICE_ACCESS_TOKEN, token);
        editor.apply();
    }


    /**
     * Returns false until setHideLoyaltyDialog stores a value, so the dialog starts out not
     * hidden.
     */
    public static boolean shouldHideLoyaltyDialog() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_HIDE_LOYALTY_DIALOG, false);
        return result;
    }

    public static void setHideLoyaltyDialog(boolean checked) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_HIDE_LOYALTY_DIALOG, checked);
        editor.apply();
    }

    public static boolean isRedeemAirMiles() {
        boolean result = false;
        SharedPreferences preferences = getSharedPreferences();
        result = preferences.getBoolean(PreferenceKeys.PREFERENCE_KEY_REDEEM_AIR_MILES, false);
        return result;
    }

    public static void setRedeemAirMiles(boolean value) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.PREFERENCE_KEY_REDEEM_AIR_MILES, value);
        editor.apply();
    }

}
