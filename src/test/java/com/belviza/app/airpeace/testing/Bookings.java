package com.belviza.app.airpeace.testing;

import static org.junit.Assert.assertEquals;

import com.belviza.app.airpeace.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Scanner;

/**
 * Makes a paid (ticketed) booking on the backend stand-in by plain HTTP, as the pay job would:
 * create-booking, initialize-payment, complete-booking.
 */
public final class Bookings {

    private Bookings() {
    }

    /** A day counted from the airline's home date, the date its flights are scheduled on. */
    public static LocalDate inDays(int days) {
        return LocalDate.now(ZoneId.of("Africa/Lagos")).plusDays(days);
    }

    /**
     * One adult, economy Y, on LOS→ABV flight 104 on {@code out} and, when {@code back} is not
     * null, ABV→LOS flight 105 on {@code back}. Returns the booking reference.
     */
    public static String ticketed(String surname, LocalDate out, LocalDate back) {
        return ticketed(surname, out, back, "ada@example.com");
    }

    /** The same, with the passenger's (and so the booking's) email. */
    public static String ticketed(String surname, LocalDate out, LocalDate back, String email) {
        String inbound = back == null ? "" : flight("105", back);
        JsonObject booking = post("create-booking", "{\"adult\":1,\"child\":0,\"infant\":0,\"passengers\":[{"
                + "\"passengerType\":\"ADLT\",\"title\":\"MR\",\"firstName\":\"Ada\",\"lastName\":\"" + surname + "\","
                + "\"gender\":\"M\",\"email\":\"" + email + "\",\"phoneNumber\":\"+234 80 1234567\"}],"
                + "\"outbound\":[" + flight("104", out) + "],\"inbound\":[" + inbound + "]}");
        String pnr = booking.getAsJsonObject("AirBookingResponse").getAsJsonArray("airBookingList").get(0)
                .getAsJsonObject().getAsJsonObject("airReservation").getAsJsonArray("bookingReferenceIDList")
                .get(0).getAsJsonObject().get("ID").getAsString();
        String ref = "{\"bookingReferenceID\":{\"ID\":\"" + pnr + "\"}";
        String payment = post("initialize-payment", ref + ",\"provider\":\"paystack\"}").get("reference").getAsString();
        post("complete-booking", ref + ",\"paymentReference\":\"" + payment + "\"}");
        return pnr;
    }

    private static String flight(String number, LocalDate date) {
        return "{\"flightNumber\":\"" + number + "\",\"departureDateTime\":\"" + date
                + "\",\"bookingClass\":{\"resBookDesigCode\":\"Y\"}}";
    }

    private static JsonObject post(String path, String body) {
        try {
            String base = RuntimeEnvironment.getApplication().getString(R.string.server_base_url);
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                assertEquals(path + ": " + text, 200, status);
                return JsonParser.parseString(text).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
