/*
 * Holds stateless static helpers for the network code. They read server settings from string
 * resources through the application context, check connectivity, turn a failed call into text to
 * show, and build the search query map and the device signature string. Settings are read from
 * resources again on every call.
 */
package com.belviza.app.airpeace.utils.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.DeviceRequestBody;
import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.shared.types.FlightType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Server settings (res/values/settings.xml) and the helpers every request uses.
 */
public final class ServerUtils {

    /**
     * Used whenever no better text can be found, including for HTTP errors whose body gives no
     * usable message.
     */
    private static final String DEFAULT_ERROR_MESSAGE = "Unable to connect to the server at this moment, Please try again.";

    /**
     * Blocks instantiation, since every member is static.
     */
    private ServerUtils() {
    }

    public static boolean isDebugMode() {
        return true;
    }

    public static String getBaseUrl() {
        return getSetting(R.string.server_base_url);
    }

    public static String getConsumerSecret() {
        return getSetting(R.string.consumer_secret);
    }

    public static String getRavePublicKey() {
        return getSetting(R.string.rave_public_key);
    }

    public static String getRaveSecretKey() {
        return getSetting(R.string.rave_encryption_key);
    }

    private static String getSetting(int resId) {
        // Works only once Injector can return the application context.
        return Injector.getApplicationContext().getString(resId);
    }

    public static boolean isNetworkUnavailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Reports unavailable when there is no connectivity service, no active network, or a
        // network that is not yet connected (for example, still connecting).
        return info == null || !info.isConnected();
    }

    /**
     * An HTTP error shows the "message" of its JSON body where there is one; a network error
     * and anything else show the default text.
     */
    public static String getServerErrorMessage(Throwable throwable) {
        if (throwable instanceof HttpException) {
            try {
                // Any failure in this block is caught below: a null response or body, a body that
                // is not a JSON object, or a message that is not a string.
                String body = ((HttpException) throwable).response().errorBody().string();
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                // Example: the body {"message":"Seat sold out"} gives "Seat sold out". Both
                // {"message":null} and {} fall through to the default text.
                if (json.has("message") && !json.get("message").isJsonNull())
                    return json.get("message").getAsString();
            } catch (Exception ignored) {
                // an unreadable body falls through to the default text
            }
        } else if (throwable instanceof IOException) {
            // Retrofit reports transport failures, such as having no connection or a timeout, as
            // IOException rather than HttpException.
            return "No connection to the server. Check your internet connection and try again.";
        }
        return DEFAULT_ERROR_MESSAGE;
    }

    /**
     * Query of the availability search; empty values are left out, the return date is sent only
     * for a round trip.
     */
    public static Map<String, Object> getParsedRequest(SearchRequestBody body) {
        // A HashMap, so the order of the query parameters is not fixed.
        Map<String, Object> params = new HashMap<>();
        putIfPresent(params, "originCode", body.getOriginCode());
        putIfPresent(params, "destinationCode", body.getDestinationCode());
        putIfPresent(params, "tripType", body.getTripType());
        // Passenger counts are always sent, even when they are zero.
        params.put("adult", body.getAdult());
        params.put("child", body.getChild());
        params.put("infant", body.getInfant());
        putIfPresent(params, "departureDate", body.getDepartureDate());
        // Example: a one-way search that still carries a return date leaves returnDate out.
        if (FlightType.TYPE_RETURN.equals(body.getTripType()))
            putIfPresent(params, "returnDate", body.getReturnDate());
        putIfPresent(params, "currency", body.getCurrency());
        return params;
    }

    private static void putIfPresent(Map<String, Object> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) params.put(key, value);
    }

    /**
     * The string that the device registration signs: the body's fields, then the nonce.
     */
    public static String generateSignatureString(DeviceRequestBody body, String nonce) {
        // The fields are joined with no separators, and a null field adds nothing. Example: type
        // "1", mdi "x", no token, os "android" and nonce "n" give "1xandroidn".
        return nullToEmpty(body.getType()) + nullToEmpty(body.getMdi()) + nullToEmpty(body.getDeviceToken())
                + nullToEmpty(body.getOs()) + nonce;
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
