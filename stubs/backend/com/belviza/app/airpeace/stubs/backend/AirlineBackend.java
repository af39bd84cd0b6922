package com.belviza.app.airpeace.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.CARRIER;
import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.CARRIER_NAME;
import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.CLASSES;
import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.Flight;
import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.Rbd;
import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.SeatDef;
import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.amount;
import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.arr;
import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.obj;
import static com.belviza.app.airpeace.stubs.backend.FlightNetwork.stamp;

/**
 * Stand-in for the airline's booking backend, which can't be had here: a small HTTP server (JDK
 * HttpServer + Gson) that serves every path of the app's network/ServiceGenerator over the data set
 * in FlightNetwork, keeping bookings, payments, check-ins, seats, loyalty members and devices in
 * memory while it runs. Errors are non-2xx replies whose JSON body has "status": false and a
 * "message"; the flight-change endpoints report business failures inside their 200 envelope.
 * Run: java -cp gson.jar:classes com.belviza.app.airpeace.stubs.backend.AirlineBackend [port]
 */
public final class AirlineBackend {

    private static final String DEFAULT_SETTINGS = "src/main/res/values/settings.xml";
    private static final ZoneId HOME = ZoneId.of("Africa/Lagos");
    private static final int CHECKIN_OPENS_HOURS = 48, CHECKIN_CLOSES_MINUTES = 60;
    private static final List<String> MONTHS = Arrays.asList("JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL",
            "AUG", "SEP", "OCT", "NOV", "DEC");
    private static final String[] PROFILE_KEYS = {"email", "firstName", "surname", "title", "dob", "address1",
            "address2", "address3", "address4", "postcode", "country", "phoneMobile", "phoneMobile2", "phoneHome",
            "phoneWork", "securityQuestion", "securityQuestionAnswer"};
    /** Special services on offer: code, group, description, price in NGN per passenger and flight. */
    private static final String[][] SSR_CATALOG = {
            {"WCHR", "SPECIAL_ASSISTANCE", "Wheelchair to the aircraft door", "0"},
            {"VGML", "MEAL", "Vegetarian meal", "0"},
            {"XBAG", "BAGGAGE", "Extra checked bag, 23 kg", "15000"}};

    private final HttpServer server;
    private final ExecutorService executor;
    private final String consumerSecret;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    /** Seats sold per flight and class: "NJ100-20250310/K" -> seats. */
    private final Map<String, Integer> sold = new HashMap<>();
    private final Map<String, Integer> checkinCount = new HashMap<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> memberTokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final Map<String, Function<Request, JsonElement>> gets = new HashMap<>(), posts = new HashMap<>();
    private long nextTicket = 1000000001L, nextBookingId = 70001L, nextMember = 100000001L;

    private static final class Pax {
        int seq, parentSeq;
        String type, title, given, surname, gender, ticket;

        boolean infant() {
            return "INFT".equals(type);
        }
    }

    private static final class Seg {
        int seq;
        Flight f;
        Rbd rbd;
        boolean inbound;
    }

    private static final class Booking {
        String pnr, currency, reference, accessCode, email, phone, contactGiven, contactSurname;
        long id;
        ZonedDateTime created, ttl, ticketedAt;
        boolean ticketed, cancelled;
        JsonObject requests;
        final List<Pax> pax = new ArrayList<>();
        final List<Seg> segs = new ArrayList<>();
        /** Coupon status and seat per passenger and flight, keyed "paxSeq/segSeq". */
        final Map<String, String> status = new HashMap<>(), seat = new HashMap<>();
        /** Check-in sequence numbers per passenger and flight. */
        final Map<String, Integer> boarding = new HashMap<>();
        /** Priced extras: NGN amounts of added services. */
        final List<Double> extras = new ArrayList<>();
        /** The fare difference of the flight change priced last; 0 when none is owed. */
        double changeDue;

        int seats() {
            int n = 0;
            for (Pax p : pax) {
                n += p.infant() ? 0 : 1;
            }
            return n;
        }
    }

    /** A loyalty member; login is the email they joined with, their sign-in name whatever the profile's email becomes. */
    private static final class Member {
        String username, password, login;
        JsonObject profile;

        boolean owns(String email) {
            return login.equalsIgnoreCase(email) || nz(str(profile, "email")).equalsIgnoreCase(email);
        }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private AirlineBackend(int port) throws IOException {
        consumerSecret = readSecret(Paths.get(System.getProperty("backend.settings", DEFAULT_SETTINGS)));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "airline-backend");
            t.setDaemon(true);
            return t;
        });
        routes();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static AirlineBackend start(int port) {
        try {
            return new AirlineBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        AirlineBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Airline backend listening on http://127.0.0.1:" + backend.getPort() + "/");
        Thread.currentThread().join();
    }

    /** The app's device-registration secret, the consumer_secret string of its settings resource. */
    private static String readSecret(Path file) {
        try {
            String xml = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<string\\s+name=\"consumer_secret\"[^>]*>(.*?)</string>", Pattern.DOTALL)
                    .matcher(xml);
            if (m.find()) {
                String v = m.group(1).trim();
                if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v.replace("\\'", "'").replace("\\\"", "\"").replace("&lt;", "<").replace("&gt;", ">")
                        .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
            }
            System.err.println("AirlineBackend: no consumer_secret in " + file + "; device registration will be refused");
        } catch (IOException e) {
            System.err.println("AirlineBackend: cannot read " + file.toAbsolutePath() + "; device registration will be refused");
        }
        return null;
    }

    // ==================================================================== HTTP plumbing

    private static final class Request {
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>();
        JsonObject body;

        Request(HttpExchange ex) throws IOException {
            this.ex = ex;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (!pair.isEmpty()) {
                        query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                    }
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try (InputStream in = ex.getRequestBody()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                failIf(!e.isJsonObject(), 400, "The request body must be a JSON object");
                body = e.getAsJsonObject();
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        JsonObject body() {
            failIf(body == null, 400, "A request body is required.");
            return body;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String required(String key) {
            String v = q(key);
            failIf(v == null, 400, "The query parameter '" + key + "' is required");
            return v;
        }

        int number(String key, int fallback) {
            String v = q(key);
            try {
                return v == null ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "The query parameter '" + key + "' must be a whole number");
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            Request request = new Request(ex);
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            synchronized (this) {
                out = route(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, request);
            }
        } catch (ApiError e) {
            status = e.status;
            out = obj("status", false, "message", e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException
                | NumberFormatException | DateTimeException e) {
            status = 400;
            out = obj("status", false, "message", "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = obj("status", false, "message", "Internal error: " + e);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement route(String method, String path, Request r) {
        Function<Request, JsonElement> handler = ("GET".equals(method) ? gets : posts).get(path);
        failIf(handler == null && (gets.containsKey(path) || posts.containsKey(path)), 405,
                "Method " + method + " is not allowed on /" + path);
        failIf(handler == null, 404, "No such endpoint: /" + path);
        expireHolds();
        return handler.apply(r);
    }

    private void routes() {
        gets.put("airport-matrix", r -> matrix());
        gets.put("currency", this::deviceCurrency);
        gets.put("general-parameters", r -> generalParameters());
        gets.put("availability", this::availability);
        gets.put("GetAvailableFlight2", this::availableFlights);
        gets.put("get-booking", this::getBooking);
        gets.put("FrequentFlier/FlightHistory", this::flightHistory);
        posts.put("auth/devices", this::registerDevice);
        posts.put("PriceChangeFlight2", r -> changeFlight(r, false));
        posts.put("ChangeFlight2", r -> changeFlight(r, true));
        Map<String, Function<JsonObject, JsonElement>> bodies = new HashMap<>();
        bodies.put("create-booking", this::createBooking);
        bodies.put("get-ticketed-booking", this::getTicketedBooking);
        bodies.put("initialize-payment", this::initializePayment);
        bodies.put("complete-booking", this::completeBooking);
        bodies.put("checkin-available", this::checkinAvailable);
        bodies.put("passenger-checkin-available", this::passengerCheckinAvailable);
        bodies.put("expected-checkin-seats", this::expectedSeats);
        bodies.put("seatmap", this::seatMap);
        bodies.put("add-seat", this::addSeat);
        bodies.put("checkin", this::checkIn);
        bodies.put("boarding-pass", this::boardingPass);
        bodies.put("loyalty/login", this::login);
        bodies.put("FrequentFlier/Register", this::register);
        bodies.put("FrequentFlier/GetDetailsByUsername", this::memberDetails);
        bodies.put("FrequentFlier/Update", this::updateMember);
        bodies.put("FrequentFlier/ChangePassword", this::changePassword);
        bodies.put("FrequentFlier/ResetPassword", this::resetPassword);
        bodies.put("FrequentFlier/GetAirMilesBalance", this::milesBalance);
        bodies.put("message/complaint", this::complaint);
        bodies.put("ssr/available-ssr", this::availableSsr);
        bodies.put("ssr/add-ssr", this::addSsr);
        bodies.forEach((path, handler) -> posts.put(path, r -> handler.apply(r.body())));
    }

    // ---------------------------------------------------------------- JSON reading helpers

    static JsonElement at(JsonElement e, String... path) {
        for (String key : path) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(key);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonElement e, String... path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonPrimitive() && !v.getAsString().trim().isEmpty() ? v.getAsString().trim() : null;
    }

    static JsonObject object(JsonElement e, String... path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    static JsonArray array(JsonElement e, String... path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static JsonObject first(JsonArray a) {
        return a.size() > 0 && a.get(0).isJsonObject() ? a.get(0).getAsJsonObject() : null;
    }

    static int integer(JsonElement e, int fallback, String... path) {
        String v = str(e, path);
        return v == null ? fallback : (int) Double.parseDouble(v);
    }

    static void failIf(boolean failed, int status, String message) {
        if (failed) {
            throw new ApiError(status, message);
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String pnrOf(JsonObject body) {
        return str(body, "bookingReferenceID", "ID");
    }

    private static JsonObject envelope(boolean status, String message, Object data) {
        return obj("status", status, "message", message, "data", data);
    }

    private static ZonedDateTime now() {
        return ZonedDateTime.now(HOME).withNano(0);
    }

    private static double money(double value, String currency) {
        return "NGN".equals(currency) ? Math.round(value) : Math.round(value * 100) / 100.0;
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static String currency(String code) {
        String c = code == null ? "NGN" : code.trim().toUpperCase(Locale.ROOT);
        failIf(!FlightNetwork.supported(c), 400, "Currency " + c + " is not offered; use NGN, USD or GBP");
        return c;
    }

    private static void checkParty(int adults, int children, int infants) {
        failIf(adults < 1 || children < 0 || infants < 0, 400, "At least one adult is required");
        failIf(adults + children > 9, 400, "At most 9 adults and children can travel on one booking");
        failIf(infants > adults, 400, "Each infant must travel with an adult");
    }

    // ==================================================================== reference data

    private JsonElement matrix() {
        JsonArray out = new JsonArray();
        for (FlightNetwork.Airport origin : FlightNetwork.AIRPORTS.values()) {
            JsonArray destinations = new JsonArray();
            for (FlightNetwork.Airport d : FlightNetwork.destinations(origin.code)) {
                destinations.add(FlightNetwork.place(d, d.country.equals(origin.country) ? "DOMESTIC" : "INTERNATIONAL"));
            }
            if (destinations.size() > 0) {
                out.add(obj("origin", FlightNetwork.place(origin, null), "destinationList", destinations));
            }
        }
        return out;
    }

    /** The currency for the caller's country: its "country" query value or Accept-Language region, else Nigeria. */
    private JsonElement deviceCurrency(Request r) {
        String country = r.q("country");
        String language = r.header("Accept-Language");
        if (country == null && language != null) {
            Matcher m = Pattern.compile("^[a-zA-Z]{2,3}[-_]([a-zA-Z]{2})\\b").matcher(language.trim());
            country = m.find() ? m.group(1) : null;
        }
        country = country == null ? "NG" : country.toUpperCase(Locale.ROOT);
        return obj("country", country, "currency", "NG".equals(country) ? "NGN" : "GB".equals(country) ? "GBP" : "USD");
    }

    private JsonElement generalParameters() {
        JsonArray others = new JsonArray();
        for (String c : FlightNetwork.CURRENCIES.subList(1, FlightNetwork.CURRENCIES.size())) {
            others.add(obj("code", c));
        }
        return obj("availableCurrencies", obj("defaultCurrency", obj("code", FlightNetwork.CURRENCIES.get(0)),
                "otherCurrencyList", others));
    }

    // ==================================================================== availability

    private int seatsLeft(Flight f, Rbd c) {
        int taken = FlightNetwork.preloaded(f, c) + sold.getOrDefault(f.id() + "/" + c.code, 0);
        return Math.max(0, FlightNetwork.allotment(f.s.eq, c) - taken);
    }

    private void sell(Flight f, Rbd c, int seats) {
        sold.merge(f.id() + "/" + c.code, seats, Integer::sum);
    }

    private JsonElement availability(Request r) {
        String from = r.required("originCode").toUpperCase(Locale.ROOT);
        String to = r.required("destinationCode").toUpperCase(Locale.ROOT);
        String trip = r.q("tripType") == null ? "ONE_WAY" : r.q("tripType").toUpperCase(Locale.ROOT);
        int adults = r.number("adult", 1), children = r.number("child", 0), infants = r.number("infant", 0);
        checkParty(adults, children, infants);
        String cur = currency(r.q("currency"));
        LocalDate out = LocalDate.parse(r.required("departureDate"));
        JsonArray routes = arr(route(from, to, out, adults, children, infants, cur, "OUTBOUND"));
        if ("ROUND_TRIP".equals(trip)) {
            LocalDate back = LocalDate.parse(r.required("returnDate"));
            failIf(back.isBefore(out), 400, "The return date is before the departure date");
            routes.add(route(to, from, back, adults, children, infants, cur, "INBOUND"));
        } else if (!"ONE_WAY".equals(trip)) {
            throw new ApiError(400, "tripType must be ONE_WAY or ROUND_TRIP");
        }
        return obj("Availability", obj("availabilityResultList", arr(obj("availabilityRouteList", routes))));
    }

    private JsonObject route(String from, String to, LocalDate date, int adults, int children, int infants,
                             String cur, String direction) {
        JsonArray options = new JsonArray();
        ZonedDateTime now = now();
        for (List<Flight> legs : FlightNetwork.itineraries(from, to, date)) {
            if (legs.get(0).onSale(now)) {
                options.add(option(legs, adults, children, infants, cur, direction));
            }
        }
        return obj("availabilityByDateList", arr(obj("dateList", arr(date.toString()), "originDestinationOptionList", options)),
                "flexibleFaresOnly", false, "routeInfo", obj("originCode", from, "destinationCode", to,
                        "departureDate", date.toString(), "direction", direction));
    }

    /** One itinerary: a fare component group per flight, its classes' seats and every class's fare. */
    private JsonObject option(List<Flight> legs, int adults, int children, int infants, String cur, String direction) {
        JsonArray groups = new JsonArray();
        for (int i = 0; i < legs.size(); i++) {
            Flight f = legs.get(i);
            JsonArray classes = new JsonArray(), components = new JsonArray();
            for (Rbd c : CLASSES) {
                int left = seatsLeft(f, c);
                classes.add(FlightNetwork.bookingClass(c, Math.min(left, 9), left >= adults + children ? "O" : "C"));
                components.add(fareComponent(f, c, i + 1, new int[]{adults, children, infants}, cur));
            }
            groups.add(obj("boundList", arr(obj("boundCode", direction, "availFlightSegmentList",
                    arr(obj("flightSegment", FlightNetwork.flightSegment(f), "bookingClassList", classes)))),
                    "fareComponentList", components));
        }
        return obj("fareComponentGroupList", groups);
    }

    private static final String[] PAX_TYPES = {"ADLT", "CHLD", "INFT"};

    private JsonObject fareComponent(Flight f, Rbd c, int sequence, int[] counts, String cur) {
        JsonArray fares = new JsonArray();
        double[] total = new double[3];
        for (int t = 0; t < 3; t++) {
            if (counts[t] == 0 && t > 0) {
                continue;
            }
            double[] p = FlightNetwork.price(f.s, c, PAX_TYPES[t], cur);
            fares.add(obj("passengerTypeCode", PAX_TYPES[t], "passengerQuantity", counts[t],
                    "fareInfoList", arr(FlightNetwork.fareInfo(f.s, c, sequence)),
                    "pricingInfo", obj("totalFare", obj("amount", amount(money(p[0] + p[1] + p[2], cur), cur)),
                            "baseFare", obj("amount", amount(p[0], cur)))));
            for (int k = 0; k < 3; k++) {
                total[k] += p[k] * counts[t];
            }
        }
        return obj("passengerFareInfoList", fares, "pricingOverview", overview(total, cur));
    }

    private static JsonObject overview(double[] sums, String cur) {
        return obj("totalAmount", amount(money(sums[0] + sums[1] + sums[2], cur), cur),
                "totalBaseFare", amount(money(sums[0], cur), cur), "totalTax", amount(money(sums[1], cur), cur),
                "totalSurcharge", amount(money(sums[2], cur), cur), "totalDiscount", amount(0.0, cur));
    }

    /** GetAvailableFlight2: the day's flights (optionally one route) with the cheapest open class per cabin. */
    private JsonElement availableFlights(Request r) {
        int day = r.number("day", 0), month = MONTHS.indexOf(r.required("month").toUpperCase(Locale.ROOT)) + 1;
        failIf(month == 0, 400, "month must be one of JAN..DEC");
        LocalDate today = now().toLocalDate(), date;
        try {
            date = LocalDate.of(today.getYear(), month, day);
            if (date.isBefore(today)) {
                date = LocalDate.of(today.getYear() + 1, month, day);
            }
        } catch (DateTimeException e) {
            throw new ApiError(400, "No such date: " + day + " " + r.q("month"));
        }
        int seats = Math.max(1, r.number("adult", 0) + r.number("child", 0));
        String cur = currency(r.q("preferredCurrency"));
        Rbd min = r.q("minClass") == null ? null : FlightNetwork.rbd(r.q("minClass").toUpperCase(Locale.ROOT));
        failIf(r.q("minClass") != null && min == null, 400, "Unknown booking class " + r.q("minClass"));
        String from = r.q("departure"), to = r.q("arrival");
        JsonArray flights = new JsonArray(), days = new JsonArray();
        for (List<Flight> legs : dayItineraries(from, to, date)) {
            JsonArray legsJson = new JsonArray();
            for (int i = 0; i < legs.size(); i++) {
                legsJson.add(flightResponse(legs.get(i), i + 1, seats, cur, min));
            }
            flights.add(legsJson);
        }
        for (LocalDate d = date.minusDays(3); !d.isAfter(date.plusDays(3)); d = d.plusDays(1)) {
            double cheapest = Double.MAX_VALUE;
            for (List<Flight> legs : d.isBefore(today) ? Collections.<List<Flight>>emptyList() : dayItineraries(from, to, d)) {
                double sum = 0;
                for (Flight f : legs) {
                    Rbd c = cheapestOpen(f, false, seats, min);
                    double[] p = c == null ? null : FlightNetwork.price(f.s, c, "ADLT", cur);
                    sum = p == null || sum == Double.MAX_VALUE ? Double.MAX_VALUE : sum + p[0] + p[1] + p[2];
                }
                cheapest = Math.min(cheapest, sum);
            }
            days.add(obj("$", obj("daylcl", d.toString(), "cur", cur, "curinf", "",
                    "amt", cheapest == Double.MAX_VALUE ? "" : plain(money(cheapest, cur)), "miles", "", "awards", "")));
        }
        return envelope(true, flights.size() == 0 ? "No flights found" : "OK", obj("bands", arr(band(false), band(true)),
                "flights", flights, "calendar", obj("days", days)));
    }

    private List<List<Flight>> dayItineraries(String from, String to, LocalDate date) {
        List<List<Flight>> out = new ArrayList<>();
        ZonedDateTime now = now();
        if (from != null && to != null) {
            for (List<Flight> legs : FlightNetwork.itineraries(upper(from), upper(to), date)) {
                if (legs.get(0).onSale(now)) {
                    out.add(legs);
                }
            }
            return out;
        }
        for (FlightNetwork.Sched s : FlightNetwork.SCHEDULE) {
            Flight f = new Flight(s, date);
            if (s.operatesOn(date) && f.onSale(now) && (from == null || s.from.code.equalsIgnoreCase(from))) {
                out.add(Collections.singletonList(f));
            }
        }
        out.sort((a, b) -> a.get(0).dep.compareTo(b.get(0).dep));
        return out;
    }

    private Rbd cheapestOpen(Flight f, boolean business, int seats, Rbd min) {
        Rbd best = null;
        for (Rbd c : CLASSES) {
            if (c.business == business && seatsLeft(f, c) >= seats && (min == null || c.factor >= min.factor)
                    && (best == null || c.factor < best.factor)) {
                best = c;
            }
        }
        return best;
    }

    private static JsonObject band(boolean business) {
        JsonArray records = new JsonArray();
        StringBuilder codes = new StringBuilder();
        for (Rbd c : CLASSES) {
            if (c.business == business) {
                records.add(obj("id", String.valueOf(c.code), "text", c.fareGroup() + " " + c.code));
                codes.append(c.code);
            }
        }
        return obj("cb", business ? "2" : "1", "cbname", business ? "BUSINESS" : "ECONOMY", "cbclasses", codes.toString(),
                "cabin", business ? "C" : "Y", "shortcbname", business ? "BUS" : "ECO",
                "cbdisplayname", business ? "Business" : "Economy", "product", business ? "BUSINESS" : "ECONOMY",
                "records", records);
    }

    private JsonObject flightResponse(Flight f, int sequence, int seats, String cur, Rbd min) {
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        ZonedDateTime depUtc = f.dep.withZoneSameInstant(ZoneOffset.UTC), arrUtc = f.arr.withZoneSameInstant(ZoneOffset.UTC);
        int minutes = f.s.minutes();
        List<String> cb = new ArrayList<>(), id = new ArrayList<>(), av = new ArrayList<>(), curs = new ArrayList<>(),
                pri = new ArrayList<>(), tax = new ArrayList<>(), miles = new ArrayList<>(), empty = new ArrayList<>();
        for (boolean business : new boolean[]{false, true}) {
            Rbd c = cheapestOpen(f, business, seats, min);
            double[] p = c == null ? new double[3] : FlightNetwork.price(f.s, c, "ADLT", cur);
            cb.add(business ? "2" : "1");
            id.add(c == null ? "" : String.valueOf(c.code));
            av.add(c == null ? "0" : String.valueOf(Math.min(9, seatsLeft(f, c))));
            curs.add(cur);
            pri.add(c == null ? "" : plain(money(p[0] + p[2], cur)));
            tax.add(c == null ? "" : plain(p[1]));
            miles.add(c == null ? "" : String.valueOf(FlightNetwork.miles(f.s, c)));
            empty.add("");
        }
        return obj("dep", f.s.from.code, "arr", f.s.to.code,
                "time", obj("ddaylcl", f.dep.toLocalDate().toString(), "ddaygmt", depUtc.toLocalDate().toString(),
                        "dofst", f.dep.getOffset().getId(), "dtimlcl", f.dep.format(hm), "dtimgmt", depUtc.format(hm),
                        "adaylcl", f.arr.toLocalDate().toString(), "adaygmt", arrUtc.toLocalDate().toString(),
                        "aofst", f.arr.getOffset().getId(), "atimlcl", f.arr.format(hm), "atimgmt", arrUtc.format(hm),
                        "duration", String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)),
                "fltdet", obj("airid", CARRIER, "fltno", f.s.number, "seq", String.valueOf(sequence), "eqp", f.s.eq.code,
                        "stp", "0", "canfac", obj("fac", "N")),
                "fltav", obj("cb", cb, "id", id, "av", av, "cur", curs, "CurInf", empty, "pri", pri, "tax", tax,
                        "fav", av, "miles", miles, "awards", empty, "fid", Arrays.asList(f.id(), f.id()),
                        "finf", Arrays.asList(f.s.from.code + "-" + f.s.to.code, f.s.from.code + "-" + f.s.to.code)));
    }

    // ==================================================================== bookings

    private Booking find(String pnr) {
        return pnr == null ? null : bookings.get(pnr.trim().toUpperCase(Locale.ROOT));
    }

    /** Cancels the unpaid bookings whose ticket time limit has passed and gives their seats back. */
    private void expireHolds() {
        ZonedDateTime now = now();
        for (Booking k : bookings.values()) {
            if (!k.ticketed && !k.cancelled && now.isAfter(k.ttl)) {
                k.cancelled = true;
                k.ttl = null;
                for (Seg s : k.segs) {
                    sell(s.f, s.rbd, -k.seats());
                }
            }
        }
    }

    private Booking require(String pnr) {
        Booking k = find(pnr);
        failIf(k == null, 404, "No booking found with reference " + nz(pnr));
        return k;
    }

    private static void requireLive(Booking k) {
        failIf(k.cancelled, 410, "Booking " + k.pnr + " has expired or was cancelled");
    }

    private JsonElement createBooking(JsonObject b) {
        int adults = integer(b, 0, "adult"), children = integer(b, 0, "child"), infants = integer(b, 0, "infant");
        checkParty(adults, children, infants);
        Booking k = new Booking();
        k.currency = currency(str(b, "preferredCurrency"));
        JsonArray passengers = array(b, "passengers");
        failIf(passengers.size() != adults + children + infants, 400,
                "Expected " + (adults + children + infants) + " passengers, got " + passengers.size());
        Map<Integer, Pax> byIndex = new HashMap<>();
        int[] counts = new int[3];
        for (int pass = 0; pass < 2; pass++) {   // adults and children first, so infants can name their adult
            for (int i = 0; i < passengers.size(); i++) {
                JsonObject p = passengers.get(i).getAsJsonObject();
                String type = nz(str(p, "passengerType")).toUpperCase(Locale.ROOT);
                failIf(!Arrays.asList(PAX_TYPES).contains(type), 400, "passengerType must be ADLT, CHLD or INFT");
                if ("INFT".equals(type) != (pass == 1)) {
                    continue;
                }
                Pax x = new Pax();
                x.seq = k.pax.size() + 1;
                x.type = type;
                x.title = upper(str(p, "title"));
                x.given = upper(str(p, "firstName"));
                x.surname = upper(str(p, "lastName"));
                x.gender = upper(str(p, "gender"));
                failIf(x.given == null || x.surname == null, 400, "Every passenger needs a first and last name");
                if (x.infant()) {
                    Pax parent = byIndex.get(integer(p, -1, "assignedIndex"));
                    failIf(parent == null || !"ADLT".equals(parent.type), 400,
                            "Infant " + x.given + " must be assigned to an adult");
                    x.parentSeq = parent.seq;
                }
                counts[Arrays.asList(PAX_TYPES).indexOf(type)]++;
                byIndex.put(i, x);
                k.pax.add(x);
                if (k.email == null && "ADLT".equals(type)) {
                    k.email = lower(str(p, "contactEmail") != null ? str(p, "contactEmail") : str(p, "email"));
                    k.phone = str(p, "contactPhoneNumber") != null ? str(p, "contactPhoneNumber") : str(p, "phoneNumber");
                    k.contactGiven = upper(str(p, "contactGivenName") != null ? str(p, "contactGivenName") : x.given);
                    k.contactSurname = upper(str(p, "contactSurname") != null ? str(p, "contactSurname") : x.surname);
                }
            }
        }
        failIf(counts[0] != adults || counts[1] != children || counts[2] != infants, 400,
                "The passengers do not match the adult, child and infant counts");
        failIf(k.email == null || !k.email.contains("@"), 400, "The lead passenger needs a contact email");
        addSegments(k, array(b, "outbound"), false);
        failIf(k.segs.isEmpty(), 400, "At least one outbound flight is required");
        int outbound = k.segs.size();
        addSegments(k, array(b, "inbound"), true);
        failIf(k.segs.size() > outbound && !k.segs.get(outbound).f.dep.isAfter(k.segs.get(outbound - 1).f.arr), 400,
                "The return flight leaves before the outbound flight arrives");
        for (Seg s : k.segs) {
            sell(s.f, s.rbd, k.seats());
        }
        k.pnr = newPnr();
        k.id = nextBookingId++;
        k.created = now();
        ZonedDateTime latest = k.segs.get(0).f.dep.withZoneSameInstant(HOME).minusHours(3);
        k.ttl = k.created.plusHours(24).isBefore(latest) ? k.created.plusHours(24) : latest;
        if (k.ttl.isBefore(k.created.plusMinutes(30))) {
            k.ttl = k.created.plusMinutes(30);
        }
        k.requests = specialRequests(object(b, "specialRequestDetails"), k);
        bookings.put(k.pnr, k);
        return obj("AirBookingResponse", obj("airBookingList", arr(airBooking(k))));
    }

    private void addSegments(Booking k, JsonArray flights, boolean inbound) {
        ZonedDateTime now = now();
        for (JsonElement e : flights) {
            JsonObject fl = e.getAsJsonObject();
            Flight f = FlightNetwork.flight(obj("flightSegmentID", str(fl, "flightSegmentId"),
                    "flightNumber", str(fl, "flightNumber"), "departureDateTime", str(fl, "departureDateTime")));
            String code = str(fl, "bookingClass", "resBookDesigCode");
            Rbd c = FlightNetwork.rbd(code != null ? code : str(fl, "fareInfo", "resBookDesigCode"));
            failIf(f == null, 404, "Flight " + nz(str(fl, "flightNumber")) + " does not operate on that date");
            failIf(c == null, 400, "Unknown booking class for flight " + CARRIER + f.s.number);
            failIf(!f.onSale(now), 409, "Flight " + CARRIER + f.s.number + " on " + f.date + " is closed for sale");
            failIf(seatsLeft(f, c) < k.seats(), 409,
                    "Class " + c.code + " on " + CARRIER + f.s.number + " has only " + seatsLeft(f, c) + " seat(s) left");
            Seg s = new Seg();
            s.seq = k.segs.size() + 1;
            s.f = f;
            s.rbd = c;
            s.inbound = inbound;
            k.segs.add(s);
        }
    }

    private String newPnr() {
        String pnr;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append((char) ('A' + random.nextInt(26)));
            }
            pnr = sb.toString();
        } while (bookings.containsKey(pnr));
        return pnr;
    }

    private String token(int chars) {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static String upper(String s) {
        return s == null ? null : s.toUpperCase(Locale.ROOT);
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    /** The requested special services, confirmed (HK), with contact OSIs added when the app sent none. */
    private static JsonObject specialRequests(JsonObject in, Booking k) {
        JsonObject out = in == null ? new JsonObject() : in.deepCopy();
        JsonObject osi = object(out, "otherServiceInformations");
        if (osi == null || array(osi, "otherServiceInformationList").size() == 0) {
            out.add("otherServiceInformations", obj("otherServiceInformationList", arr(
                    obj("code", "OSI", "explanation", "CTCE " + k.email, "airTravelerSequence", 0, "flightSegmentSequence", 0),
                    obj("code", "OSI", "explanation", "CTCB " + nz(k.phone), "airTravelerSequence", 0, "flightSegmentSequence", 0))));
        }
        JsonArray ssrs = array(out, "specialServiceRequestList");
        for (JsonElement e : ssrs) {
            e.getAsJsonObject().addProperty("status", "HK");
        }
        out.add("specialServiceRequestList", ssrs);
        return out;
    }

    private static String key(Pax p, Seg s) {
        return p.seq + "/" + s.seq;
    }

    private static JsonObject personName(Pax p) {
        return obj("givenName", p.given, "surname", p.surname, "nameTitle", p.title);
    }

    private static JsonObject reference(Booking k) {
        return obj("ID", k.pnr, "referenceID", String.valueOf(k.id), "companyName", obj("cityCode", "LOS", "code", CARRIER,
                "codeContext", "IATA", "companyFullName", CARRIER_NAME, "companyShortName", "Northwind", "countryCode", "NG"));
    }

    private static JsonObject contact(Booking k) {
        String[] parts = nz(k.phone).trim().split("\\s+");
        JsonObject phone = parts.length >= 3
                ? obj("countryCode", parts[0], "areaCode", parts[1],
                        "subscriberNumber", String.join("", Arrays.asList(parts).subList(2, parts.length)))
                : obj("countryCode", parts.length == 2 ? parts[0] : null, "subscriberNumber", parts[parts.length - 1]);
        phone.addProperty("markedForSendingRezInfo", true);
        phone.addProperty("preferred", true);
        return obj("email", obj("email", k.email, "markedForSendingRezInfo", true, "preferred", true, "shareMarketInd", false),
                "personName", obj("givenName", k.contactGiven, "surname", k.contactSurname), "phoneNumber", phone,
                "shareContactInfo", true, "shareMarketInd", false, "useForInvoicing", true);
    }

    private static JsonObject traveller(Booking k, Pax p) {
        boolean withInfant = false;
        for (Pax other : k.pax) {
            withInfant |= other.infant() && other.parentSeq == p.seq;
        }
        return obj("accompaniedByInfant", withInfant, "contactPerson", contact(k), "gender", p.gender, "hasStrecher", false,
                "parentSequence", p.infant() ? p.parentSeq : null, "passengerTypeCode", p.type, "personName", personName(p),
                "requestedSeatCount", p.infant() ? 0 : 1, "shareMarketInd", false,
                "travelerReferenceID", String.valueOf(p.seq), "unaccompaniedMinor", false);
    }

    private static JsonObject segment(Booking k, Seg s) {
        return obj("actionCode", k.cancelled ? "XX" : "HK", "addOnSegment", false,
                "bookingClass", FlightNetwork.bookingClass(s.rbd, k.seats(), k.cancelled ? "XX" : "HK"),
                "fareInfo", FlightNetwork.fareInfo(s.f.s, s.rbd, s.seq), "flightSegment", FlightNetwork.flightSegment(s.f),
                "involuntaryPermissionGiven", false, "legStatus", "NORMAL", "referenceID", String.valueOf(s.seq),
                "responseCode", "OK", "sequenceNumber", s.seq, "status", k.cancelled ? "CANCELLED" : "CONFIRMED");
    }

    private static double[] fares(Booking k, Pax p) {
        double[] sums = new double[3];
        for (Seg s : k.segs) {
            double[] price = FlightNetwork.price(s.f.s, s.rbd, p.type, k.currency);
            for (int i = 0; i < 3; i++) {
                sums[i] += price[i];
            }
        }
        return sums;
    }

    private static double total(Booking k) {
        double total = 0;
        for (Pax p : k.pax) {
            double[] f = fares(k, p);
            total += f[0] + f[1] + f[2];
        }
        for (double extra : k.extras) {
            total += FlightNetwork.convert(extra, "NGN", k.currency);
        }
        return money(total, k.currency);
    }

    /** One passenger's ticket: priced on every flight; an E_TICKET with a coupon per flight once paid. */
    private static JsonObject ticket(Booking k, Pax p) {
        double[] sums = fares(k, p);
        StringBuilder construction = new StringBuilder();
        JsonArray coupons = new JsonArray();
        for (Seg s : k.segs) {
            construction.append(s.f.s.from.code).append(' ').append(CARRIER).append(' ').append(s.f.s.to.code).append(' ')
                    .append(plain(FlightNetwork.price(s.f.s, s.rbd, p.type, k.currency)[0])).append(' ');
            if (k.ticketed) {
                coupons.add(obj("couponFlightSegment", segment(k, s), "couponNumber", String.valueOf(s.seq),
                        "couponStatus", k.status.get(key(p, s)), "seatName", k.seat.get(key(p, s)),
                        "ticketDocumentNbr", p.ticket));
            }
        }
        construction.append(k.currency).append(plain(money(sums[0], k.currency))).append("END");
        double total = money(sums[0] + sums[1] + sums[2], k.currency);
        return obj("airTraveler", traveller(k, p), "fareConstruction", construction.toString(),
                "pricingOverview", overview(sums, k.currency),
                "totalAmountText", String.format(Locale.US, "%s %,.2f", k.currency, total),
                "type", k.ticketed ? "E_TICKET" : "PRICE_QUOTE", "ticketDocumentNbr", p.ticket, "couponInfoList", coupons);
    }

    private static JsonObject airBooking(Booking k) {
        JsonArray outbound = new JsonArray(), inbound = new JsonArray(), travellers = new JsonArray(), tickets = new JsonArray();
        for (Seg s : k.segs) {
            (s.inbound ? inbound : outbound).add(segment(k, s));
        }
        JsonArray options = arr(obj("bookFlightSegmentList", outbound));
        if (inbound.size() > 0) {
            options.add(obj("bookFlightSegmentList", inbound));
        }
        for (Pax p : k.pax) {
            if (!p.infant()) {
                travellers.add(traveller(k, p));
            }
            tickets.add(ticket(k, p));
        }
        JsonObject reservation = obj("airItinerary", obj("bookOriginDestinationOptions",
                obj("bookOriginDestinationOptionList", options), "adviceCodeSegmentExist", false),
                "airTravelerList", travellers, "bookingReferenceIDList", arr(reference(k)), "contactInfoList", arr(contact(k)),
                "dateCreated", stamp(k.created), "specialRequestDetails", k.requests,
                "ticketTimeLimit", k.ttl == null ? null : stamp(k.ttl));
        return obj("airReservation", reservation, "ticketInfo", obj("pricingType", k.ticketed ? "TICKETED" : "PRICED",
                "ticketItemList", tickets, "totalAmount", amount(total(k), k.currency)),
                "Basket", obj("Outstandingairmiles", obj("airmiles", String.valueOf(milesDue(k)))));
    }

    /** The air miles that would pay the booking's base fares: a mile for every NGN 10. */
    private static long milesDue(Booking k) {
        double naira = 0;
        for (Pax p : k.pax) {
            naira += FlightNetwork.convert(fares(k, p)[0], k.currency, "NGN");
        }
        return Math.round(naira / 10);
    }

    private static JsonObject bookingList(Booking k) {
        return obj("airBookingList", arr(airBooking(k)));
    }

    private JsonElement getBooking(Request r) {
        Booking k = find(r.required("bookingId"));
        String surname = r.required("surname");
        boolean match = false;
        for (Pax p : k == null ? Collections.<Pax>emptyList() : k.pax) {
            match |= p.surname.equalsIgnoreCase(surname);
        }
        failIf(!match, 404, "No booking matches that reference and surname");
        return obj("AirBookingResponse", bookingList(k));
    }

    /** The booking by reference; an unpaid one is priced again in the preferred currency. */
    private JsonElement getTicketedBooking(JsonObject b) {
        Booking k = require(pnrOf(b));
        if (!k.ticketed && !k.cancelled && str(b, "preferredCurrency") != null) {
            k.currency = currency(str(b, "preferredCurrency"));
        }
        return obj("AirTicketReservationResponse", bookingList(k));
    }

    private JsonElement initializePayment(JsonObject b) {
        Booking k = require(pnrOf(b));
        requireLive(k);
        // A paid booking takes a payment only for the fare difference of a priced flight change.
        failIf(k.ticketed && k.changeDue == 0, 409, "Booking " + k.pnr + " is already paid");
        String provider = lower(str(b, "provider"));
        failIf(!"paystack".equals(provider) && !"flutterwave".equals(provider), 400,
                "provider must be paystack or flutterwave");
        if (str(b, "preferredCurrency") != null && !k.ticketed) {
            k.currency = currency(str(b, "preferredCurrency"));
        }
        k.reference = token(12) + "_" + k.pnr;
        k.accessCode = "paystack".equals(provider) ? token(15) : null;
        return obj("provider", provider, "accessCode", k.accessCode, "amount", k.ticketed ? k.changeDue : total(k),
                "reference", k.reference);
    }

    /** Tickets the booking against a payment reference initialised for it; onHold keeps it unpaid. */
    private JsonElement completeBooking(JsonObject b) {
        Booking k = require(pnrOf(b));
        requireLive(k);
        String ref = str(b, "paymentReference");
        boolean initialised = ref != null && (ref.equals(k.reference) || ref.equals(k.accessCode));
        boolean onHold = at(b, "onHold") != null && at(b, "onHold").getAsBoolean();
        if (!onHold && !k.ticketed) {
            failIf(!initialised, 402, "Payment reference " + nz(ref) + " was not initialised for booking " + k.pnr);
            k.ticketed = true;
            k.ttl = null;
            k.ticketedAt = now();
            for (Pax p : k.pax) {
                p.ticket = "598" + nextTicket++;
                for (Seg s : k.segs) {
                    k.status.put(key(p, s), "O");
                }
            }
        } else if (k.ticketed && ref != null && !initialised) {
            throw new ApiError(409, "Booking " + k.pnr + " is already paid");
        }
        return obj("AirTicketReservationResponse", bookingList(k));
    }

    // ==================================================================== check-in and seats

    private static Seg segmentOf(Booking k, JsonObject flightSegment) {
        Flight f = FlightNetwork.flight(flightSegment);
        for (Seg s : k.segs) {
            if (f != null && s.f.id().equals(f.id())) {
                return s;
            }
        }
        throw new ApiError(404, "That flight is not part of booking " + k.pnr);
    }

    private static Pax paxByName(Booking k, JsonObject name) {
        String given = str(name, "givenName"), surname = str(name, "surname");
        for (Pax p : k.pax) {
            if (p.surname.equalsIgnoreCase(nz(surname)) && (given == null || p.given.equalsIgnoreCase(given))) {
                return p;
            }
        }
        throw new ApiError(404, "No passenger " + nz(given) + " " + nz(surname) + " on booking " + k.pnr);
    }

    /** A passenger named by a PassengerItem or AirTraveler: its traveller reference, else its name. */
    private static Pax paxOf(Booking k, JsonObject item) {
        String ref = str(item, "travelerReferenceID");
        for (Pax p : k.pax) {
            if (String.valueOf(p.seq).equals(ref)) {
                return p;
            }
        }
        JsonObject name = object(item, "passengerName");
        return paxByName(k, name != null ? name : object(item, "personName"));
    }

    private static String windowProblem(Seg s) {
        ZonedDateTime now = now();
        String flight = CARRIER + s.f.s.number;
        if (now.isBefore(s.f.dep.minusHours(CHECKIN_OPENS_HOURS))) {
            return "Online check-in for " + flight + " opens " + CHECKIN_OPENS_HOURS + " hours before departure";
        }
        return now.isAfter(s.f.dep.minusMinutes(CHECKIN_CLOSES_MINUTES)) ? "Online check-in for " + flight + " has closed" : null;
    }

    private static void requireTicketed(Booking k) {
        requireLive(k);
        failIf(!k.ticketed, 409, "Booking " + k.pnr + " is not paid yet");
    }

    private JsonElement checkinAvailable(JsonObject b) {
        Booking k = require(pnrOf(b));
        requireTicketed(k);
        Seg s = segmentOf(k, object(b, "flightSegment"));
        String problem = windowProblem(s);
        failIf(problem != null, 409, problem);
        return obj("AirAvailFlightsForCheckInResponse", obj("airAvailFlightsForCheckIn", obj("DCSFlightSegmentList",
                arr(obj("flightSegment", FlightNetwork.flightSegment(s.f),
                        "checkinOpens", stamp(s.f.dep.minusHours(CHECKIN_OPENS_HOURS)),
                        "checkinCloses", stamp(s.f.dep.minusMinutes(CHECKIN_CLOSES_MINUTES)))))));
    }

    private static JsonObject passengerItem(Booking k, Pax p) {
        return obj("bookingReferenceID", reference(k), "gender", p.gender,
                "parentTravelerReferenceID", p.infant() ? String.valueOf(p.parentSeq) : null,
                "travelerReferenceID", String.valueOf(p.seq), "passengerName", personName(p), "passengerType", obj("code", p.type));
    }

    private static JsonObject passengerInfo(Booking k, Pax p, Seg s) {
        String status = k.status.get(key(p, s)), seat = k.seat.get(key(p, s));
        boolean eligible = k.ticketed && !k.cancelled && "O".equals(status) && windowProblem(s) == null;
        SeatDef def = seat == null ? null : FlightNetwork.seat(s.f.s.eq, seat);
        return obj("elligibleForCheckin", eligible, "checkedIn", "C".equals(status), "passenger", passengerItem(k, p),
                "parentSequence", p.infant() ? p.parentSeq : null, "couponNumber", String.valueOf(s.seq),
                "couponStatus", status, "ticketNumber", p.ticket, "resBookDesigCode", String.valueOf(s.rbd.code),
                "originalCabinClassCode", s.rbd.business ? "C" : "Y", "checkinGroup", k.pnr,
                "boardingCardPrintable", "C".equals(status),
                "seatInfoList", def == null ? new JsonArray() : arr(obj("seat", seatJson(def, "C0"))));
    }

    private JsonElement passengerCheckinAvailable(JsonObject b) {
        Booking k = require(pnrOf(b));
        requireLive(k);
        Seg s = segmentOf(k, object(b, "flightSegment"));
        JsonArray names = array(b, "passengerNameList"), infos = new JsonArray();
        if (names.size() == 0 && object(b, "airTraveler", "personName") != null) {
            names.add(object(b, "airTraveler", "personName"));
        }
        for (JsonElement name : names) {
            infos.add(passengerInfo(k, paxByName(k, name.getAsJsonObject()), s));
        }
        return obj("AirAvailPassengersForCheckinResponse", obj("availPassengersForCheckin",
                obj("passengerInfoList", infos, "nationalityCheck", false)));
    }

    /** Who holds each seat of the flight: "" for passengers booked before this server started, else "PNR/pax". */
    private Map<String, String> seatHolders(Flight f) {
        Map<String, String> out = new HashMap<>();
        for (String n : FlightNetwork.preassignedSeats(f)) {
            out.put(n, "");
        }
        for (Booking k : bookings.values()) {
            for (Seg s : k.cancelled ? Collections.<Seg>emptyList() : k.segs) {
                for (Pax p : s.f.id().equals(f.id()) ? k.pax : Collections.<Pax>emptyList()) {
                    if (k.seat.get(key(p, s)) != null) {
                        out.put(k.seat.get(key(p, s)), k.pnr + "/" + p.seq);
                    }
                }
            }
        }
        return out;
    }

    private void assignSeat(Booking k, Pax p, Seg s, String number) {
        SeatDef d = FlightNetwork.seat(s.f.s.eq, number);
        failIf(p.infant(), 409, "Infants travel on an adult's lap and get no seat");
        failIf(d == null, 404, "There is no seat " + nz(number) + " on this aircraft");
        failIf(d.business != s.rbd.business, 409,
                "Seat " + d.number() + " is outside the " + s.rbd.cabin().toLowerCase(Locale.ROOT) + " cabin");
        failIf(d.exit && !"ADLT".equals(p.type), 409, "Emergency exit seats are for adults only");
        String holder = seatHolders(s.f).get(d.number());
        failIf(holder != null && !holder.equals(k.pnr + "/" + p.seq), 409, "Seat " + d.number() + " is taken");
        k.seat.put(key(p, s), d.number());
    }

    /** The seat the passenger would get: the one held, the adult's for an infant, else the first free one. */
    private SeatDef proposedSeat(Booking k, Pax p, Seg s) {
        String held = k.seat.get(p.infant() ? p.parentSeq + "/" + s.seq : key(p, s));
        if (held != null || p.infant()) {
            return held == null ? null : FlightNetwork.seat(s.f.s.eq, held);
        }
        Map<String, String> holders = seatHolders(s.f);
        for (boolean exitRow : new boolean[]{false, true}) {
            for (SeatDef d : FlightNetwork.seats(s.f.s.eq)) {
                if (d.business == s.rbd.business && d.exit == exitRow && !holders.containsKey(d.number())
                        && (!exitRow || "ADLT".equals(p.type))) {
                    return d;
                }
            }
        }
        throw new ApiError(409, "No free seat left in the " + s.rbd.cabin().toLowerCase(Locale.ROOT) + " cabin");
    }

    private JsonElement expectedSeats(JsonObject b) {
        Booking k = require(pnrOf(b));
        requireTicketed(k);
        Seg s = segmentOf(k, object(b, "flightSegment"));
        JsonArray seats = new JsonArray();
        for (JsonElement e : array(b, "passengerList")) {
            SeatDef d = proposedSeat(k, paxOf(k, e.getAsJsonObject()), s);
            seats.add(obj("seat", d == null ? new JsonObject() : seatJson(d, "FR")));
        }
        return obj("AirExpectedSeatsForCheckinResponse", obj("flightSegment", FlightNetwork.flightSegment(s.f),
                "passengerSeatInfoList", seats));
    }

    private static JsonObject cabinInfo(boolean business) {
        return obj("cabinCode", business ? "C" : "Y", "cabinType", business ? "F" : "Y");
    }

    private static JsonObject seatJson(SeatDef d, String status) {
        return obj("cabinInfo", cabinInfo(d.business), "columnNumber", d.column, "deckNo", 1, "exitSeat", d.exit,
                "infantAllowed", !d.exit, "orientation", "FORWARD", "planeSection", d.business ? "FRONT" : "MAIN",
                "rowNumber", d.row, "seatAlignment", d.column, "seatFeatureList", arr(d.position()),
                "seatNumber", d.number(), "seatSection", d.business ? "BUSINESS" : "ECONOMY", "seatTypeCode", "SEAT",
                "sellCode", d.exit ? "EX" : "ST", "sellable", "FR".equals(status), "status", status);
    }

    /** The aircraft's seats: taken "C0", free "FR", and "X" in the cabin the booking did not buy. */
    private JsonElement seatMap(JsonObject b) {
        Booking k = require(pnrOf(b));
        requireLive(k);
        Seg s = segmentOf(k, object(b, "flightSegment"));
        Map<String, String> holders = seatHolders(s.f);
        FlightNetwork.Equipment eq = s.f.s.eq;
        JsonArray cabins = new JsonArray();
        for (boolean business : new boolean[]{true, false}) {
            int firstRow = business ? 1 : eq.businessRows + 1, lastRow = business ? eq.businessRows : eq.lastRow;
            JsonArray rows = new JsonArray();
            for (int row = firstRow; row <= lastRow; row++) {
                JsonArray seats = new JsonArray();
                for (SeatDef d : FlightNetwork.seats(eq)) {
                    if (d.row == row) {
                        seats.add(seatJson(d, business != s.rbd.business ? "X" : holders.containsKey(d.number()) ? "C0" : "FR"));
                    }
                }
                rows.add(obj("cabinInfo", cabinInfo(business), "planeSection", business ? "FRONT" : "MAIN",
                        "rowNumber", row, "seats", obj("seatList", seats)));
            }
            cabins.add(obj("airplaneRowList", rows, "cabinInfo", cabinInfo(business), "startingRow", firstRow, "endingRow", lastRow));
        }
        JsonArray columns = new JsonArray();
        String[] types = {"WINDOW", "MIDDLE", "AISLE", "CORRIDOR", "AISLE", "MIDDLE", "WINDOW"};
        for (int c = 1; c <= 7; c++) {
            columns.add(obj("columnLabel", String.valueOf("ABC DEF".charAt(c - 1)).trim(), "columnNumber", c,
                    "columnType", types[c - 1]));
        }
        JsonObject airplane = obj("airplaneCabinList", cabins, "partList",
                arr(obj("columnList", columns, "startingRow", 1, "endingRow", eq.lastRow, "partNo", "1")));
        return obj("AirSeatMapResponse", obj("seatMapResponse", obj("airplane", airplane,
                "flightSegment", FlightNetwork.flightSegment(s.f))));
    }

    private JsonElement addSeat(JsonObject b) {
        Booking k = require(str(first(array(b, "bookingReferenceIDList")), "ID"));
        requireLive(k);
        Pax p = paxOf(k, first(array(b, "airTravelerList")));
        JsonObject option = first(array(b, "airItinerary", "bookOriginDestinationOptions", "bookOriginDestinationOptionList"));
        JsonObject segment = first(array(option, "bookFlightSegmentList"));
        Seg s = null;
        for (Seg candidate : k.segs) {
            s = String.valueOf(candidate.seq).equals(str(segment, "referenceID")) ? candidate : s;
        }
        s = s != null ? s : segmentOf(k, object(segment, "flightSegment"));
        failIf("C".equals(k.status.get(key(p, s))), 409,
                p.given + " " + p.surname + " is already checked in; the seat can't change");
        assignSeat(k, p, s, str(first(array(b, "ancillaryRequestList")), "ssrExplanation"));
        return obj("AddSsrResponse", bookingList(k));
    }

    private JsonElement checkIn(JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(b, "passengerInfoList")) {
            JsonObject info = e.getAsJsonObject(), item = object(info, "passenger");
            Booking k = require(str(item, "bookingReferenceID", "ID"));
            requireTicketed(k);
            Seg s = segmentOf(k, object(b, "flightSegment"));
            Pax p = paxOf(k, item);
            String status = k.status.get(key(p, s));
            if (!"C".equals(status)) {
                String problem = !"O".equals(status) ? "The coupon of " + p.given + " " + p.surname + " is not open" : windowProblem(s);
                failIf(problem != null, 409, problem);
                if (!p.infant()) {
                    String seat = str(first(array(info, "seatInfoList")), "seat", "seatNumber");
                    seat = seat != null ? seat : k.seat.get(key(p, s));
                    failIf(seat == null, 400, "A seat is required to check in " + p.given + " " + p.surname);
                    assignSeat(k, p, s, seat);
                }
                k.status.put(key(p, s), "C");
                k.boarding.put(key(p, s), checkinCount.merge(s.f.id(), 1, Integer::sum));
            }
            out.add(passengerInfo(k, p, s));
        }
        return obj("AirCheckInResponse", obj("passengerInfoList", out));
    }

    private JsonElement boardingPass(JsonObject b) {
        Booking k = require(pnrOf(b));
        requireTicketed(k);
        Seg s = segmentOf(k, object(b, "flightSegment"));
        DateTimeFormatter date = DateTimeFormatter.ofPattern("dd/MM/yyyy"), time = DateTimeFormatter.ofPattern("HH:mm");
        JsonArray cards = new JsonArray();
        for (JsonElement e : array(b, "passengerList")) {
            Pax p = paxOf(k, e.getAsJsonObject());
            failIf(!"C".equals(k.status.get(key(p, s))), 409,
                    p.given + " " + p.surname + " is not checked in for " + CARRIER + s.f.s.number);
            String seat = p.infant() ? "INF" : k.seat.get(key(p, s));
            ZonedDateTime boarding = s.f.dep.minusMinutes(40);
            // IATA bar-coded boarding pass, mandatory items only
            String barcode = String.format("M1%-20.20sE%-7s%s%s%-3s%04d %03d%s%4s%04d 100", p.surname + "/" + p.given,
                    k.pnr, s.f.s.from.code, s.f.s.to.code, CARRIER, Integer.parseInt(s.f.s.number),
                    s.f.date.getDayOfYear(), s.rbd.business ? "C" : "Y",
                    seat.matches("\\d+[A-Z]") ? String.format("%03d%s", Integer.parseInt(seat.substring(0, seat.length() - 1)),
                            seat.substring(seat.length() - 1)) : seat,
                    k.boarding.getOrDefault(key(p, s), 0));
            cards.add(obj("airlineCode", CARRIER, "flightNumber", s.f.s.number, "depPortCode", s.f.s.from.code,
                    "depCityName", s.f.s.from.city, "arrPortCode", s.f.s.to.code, "arrCityName", s.f.s.to.city,
                    "depDate", s.f.dep.format(date), "depTime", s.f.dep.format(time), "arrDate", s.f.arr.format(date),
                    "arrTime", s.f.arr.format(time), "boardingDate", boarding.format(date), "boardingTime", boarding.format(time),
                    "cabinClass", s.rbd.cabin(), "passengerName", p.given + " " + p.surname, "passengerSurname", p.surname,
                    "passengerGender", p.gender, "pnrNumber", k.pnr, "seatName", seat, "ticketNumber", p.ticket,
                    "frequentFlyerInfo", memberByLogin(k.email) == null ? null : memberByLogin(k.email).username,
                    "twoDBarcodeData", barcode));
        }
        return obj("AirBoardingCardResponse", obj("airBoardingCardList", cards));
    }

    // ==================================================================== loyalty

    private Member memberByLogin(String login) {
        for (Member m : login == null ? Collections.<Member>emptyList() : members.values()) {
            if (m.username.equalsIgnoreCase(login) || m.owns(login)) {
                return m;
            }
        }
        return null;
    }

    private Member authenticate(String login, String password) {
        Member m = memberByLogin(login);
        failIf(m == null || !m.password.equals(password), 401, "Incorrect username or password");
        return m;
    }

    private static String normaliseDob(String dob) {
        if (dob == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd-MMM-yyyy", "dd/MM/yyyy"}) {
            try {
                LocalDate d = LocalDate.parse(pattern.contains("HH") ? dob.substring(0, Math.min(dob.length(), 19)) : dob,
                        DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
                return d + "T00:00:00";
            } catch (DateTimeParseException ignored) {
                // try the next pattern
            }
        }
        throw new ApiError(400, "Unreadable date of birth: " + dob);
    }

    private static void checkPassword(String password) {
        failIf(password == null || password.length() < 6, 400, "The password must have at least 6 characters");
    }

    private JsonElement register(JsonObject b) {
        JsonObject client = object(b, "clientInformation"), profile = object(b, "memberProfile");
        failIf(client == null || profile == null, 400, "clientInformation and memberProfile are required");
        String email = lower(str(first(array(profile, "emailList")), "emailAddress"));
        email = email != null ? email : lower(str(client, "memberLogin"));
        failIf(email == null || !email.contains("@"), 400, "A valid email address is required");
        failIf(str(profile, "firstName") == null || str(profile, "surname") == null, 400,
                "First name and surname are required");
        checkPassword(str(client, "memberPassword"));
        failIf(memberByLogin(email) != null, 409, "A member with email " + email + " already exists");
        Member m = new Member();
        m.username = String.valueOf(nextMember++);
        m.password = str(client, "memberPassword");
        m.login = email;
        m.profile = obj("username", m.username, "email", email, "firstName", str(profile, "firstName"),
                "surname", str(profile, "surname"), "title", str(profile, "title"), "dob", normaliseDob(str(profile, "dob")),
                "gender", str(profile, "gender"), "country", str(profile, "nationality"), "phoneMobile", str(profile, "phoneMobile"));
        members.put(m.username, m);
        return envelope(true, "Registration successful", obj("status", obj("statusCode", "201",
                "message", "Welcome! Your membership number is " + m.username), "username", m.username));
    }

    private JsonElement login(JsonObject b) {
        Member m = authenticate(str(b, "memberLogin"), str(b, "memberPassword"));
        String token = token(32);
        memberTokens.put(token, m.username);
        return obj("token", token);
    }

    private JsonElement memberDetails(JsonObject b) {
        Member m = authenticate(str(b, "memberLogin"), str(b, "memberPassword"));
        return envelope(true, "OK", m.profile.deepCopy());
    }

    private JsonElement updateMember(JsonObject b) {
        Member m = authenticate(str(b, "username"), str(b, "password"));
        String email = lower(str(b, "email"));
        failIf(email != null && memberByLogin(email) != null && memberByLogin(email) != m, 409,
                "Another member uses " + email);
        for (String key : PROFILE_KEYS) {
            String value = "dob".equals(key) ? normaliseDob(str(b, key)) : "email".equals(key) ? email : str(b, key);
            if (value != null) {
                m.profile.addProperty(key, value);
            }
        }
        return envelope(true, "Profile updated", "Profile of member " + m.username + " updated");
    }

    private JsonElement changePassword(JsonObject b) {
        Member m = memberByLogin(str(b, "username"));
        failIf(m == null || !m.password.equals(str(b, "existingPassword")), 401, "The existing password is incorrect");
        checkPassword(str(b, "newPassword"));
        m.password = str(b, "newPassword");
        return envelope(true, "Password changed", "Password of member " + m.username + " changed");
    }

    /** Sets a temporary password and mails it (this stand-in's mail goes to standard output). */
    private JsonElement resetPassword(JsonObject b) {
        Member m = memberByLogin(str(b, "memberLogin"));
        failIf(m == null, 404, "No member with that username or email");
        m.password = token(10);
        String email = str(m.profile, "email");
        System.out.println("[mail to " + email + "] Your temporary password is " + m.password);
        String message = "A temporary password has been sent to " + email.replaceAll("(?<=.).(?=[^@]*@)", "*");
        return envelope(true, message, message);
    }

    /** The member's flights: each flight of the paid bookings they made, with the miles it earns. */
    private List<JsonObject> history(Member m) {
        List<JsonObject> out = new ArrayList<>();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        for (Booking k : bookings.values()) {
            if (!k.ticketed || !m.owns(nz(k.email))) {
                continue;
            }
            Pax lead = k.pax.get(0);
            for (Seg s : k.segs) {
                int miles = FlightNetwork.miles(s.f.s, s.rbd);
                out.add(obj("FQTVTransactionID", k.id + "-" + s.seq, "Username", m.username, "RLOC", k.pnr,
                        "Flight", CARRIER + s.f.s.number, "FlightDate", s.f.date.format(day),
                        "OriginCityCode", s.f.s.from.code, "DestinCityCode", s.f.s.to.code, "Class", String.valueOf(s.rbd.code),
                        "Ticket", lead.ticket, "AirDollarsAmount", "0", "AirMilesAmount", String.valueOf(miles),
                        "Description", "Flight " + s.f.s.from.code + "-" + s.f.s.to.code, "AgentID", "MOBILE",
                        "DateStamp", stamp(k.ticketedAt), "AirlineId", CARRIER, "Tstat", k.status.get(key(lead, s)),
                        "TierPoints", String.valueOf(miles / 10), "Transfer", "N"));
            }
        }
        return out;
    }

    private JsonElement flightHistory(Request r) {
        Member m = memberByLogin(r.required("email"));
        failIf(m == null, 404, "No member with email " + r.q("email"));
        return envelope(true, "OK", history(m));
    }

    private JsonElement milesBalance(JsonObject b) {
        JsonObject login = object(b, "fqtvMemberloginDetail");
        failIf(login == null, 400, "A request body is required.");
        Member m = authenticate(str(login, "memberLogin"), str(login, "memberPassword"));
        double balance = 0;
        for (JsonObject entry : history(m)) {
            balance += Double.parseDouble(str(entry, "AirMilesAmount"));
        }
        return envelope(true, "OK", obj("balance", balance));
    }

    // ==================================================================== support, services, flight changes, devices

    private JsonElement complaint(JsonObject b) {
        failIf(str(b, "email") == null || !str(b, "email").contains("@"), 400, "A valid email address is required");
        failIf(str(b, "message") == null, 400, "Please describe the problem");
        complaints.add(b.deepCopy());
        return obj("sentStatus", true, "ticket", "CS" + (1000 + complaints.size()));
    }

    private JsonElement availableSsr(JsonObject b) {
        Booking k = require(pnrOf(b));
        requireLive(k);
        String cur = str(b, "preferredCurrency") != null ? currency(str(b, "preferredCurrency")) : k.currency;
        JsonArray list = new JsonArray();
        for (String[] ssr : SSR_CATALOG) {
            list.add(obj("ssrCode", ssr[0], "ssrGroup", ssr[1], "explanation", ssr[2],
                    "amount", amount(FlightNetwork.convert(Double.parseDouble(ssr[3]), "NGN", cur), cur)));
        }
        return obj("sentStatus", true, "ssrList", list);
    }

    private JsonElement addSsr(JsonObject b) {
        Booking k = require(pnrOf(b));
        requireLive(k);
        JsonObject request = object(b, "ancillaryRequestList");
        String[] ssr = null;
        for (String[] candidate : SSR_CATALOG) {
            ssr = candidate[0].equalsIgnoreCase(str(request, "ssrCode")) ? candidate : ssr;
        }
        failIf(ssr == null, 400, "Unknown service " + nz(str(request, "ssrCode")));
        int traveller = integer(request, 0, "airTravelerSequence"), segment = integer(request, 0, "flightSegmentSequence");
        failIf(traveller < 1 || traveller > k.pax.size() || segment < 1 || segment > k.segs.size(), 404,
                "No such passenger or flight on booking " + k.pnr);
        double price = Double.parseDouble(ssr[3]);
        failIf(price > 0 && k.ticketed, 409, ssr[2] + " can only be added before payment");
        String explanation = str(request, "ssrExplanation") != null ? str(request, "ssrExplanation") : ssr[2];
        JsonArray list = array(k.requests, "specialServiceRequestList");
        list.add(obj("serviceQuantity", 1, "airTravelerSequence", traveller, "flightSegmentSequence", segment, "status", "HK",
                "SSR", obj("code", ssr[0], "explanation", explanation, "airTravelerSequence", traveller,
                        "flightSegmentSequence", segment)));
        k.requests.add("specialServiceRequestList", list);
        if (price > 0) {
            k.extras.add(price);
        }
        return obj("sentStatus", true);
    }

    /**
     * PriceChangeFlight2 (commit false) and ChangeFlight2 (commit true): the fare difference between
     * the booked flights of the same journey and the new ones, due when positive; committing moves
     * the booking onto the new flights once any difference has been paid.
     */
    private JsonElement changeFlight(Request r, boolean commit) {
        JsonObject b = r.body();
        Booking k = find(str(b, "reference"));
        if (k == null || k.cancelled || !k.ticketed) {
            return envelope(false, k == null ? "No booking found with reference " + nz(str(b, "reference"))
                    : "Only paid, active bookings can be changed", null);
        }
        if (!nz(k.email).equalsIgnoreCase(nz(str(b, "email")))) {
            return envelope(false, "The email does not match booking " + k.pnr, null);
        }
        String cur = r.q("currency") != null ? r.q("currency") : str(b, "currency");
        cur = currency(cur != null ? cur : k.currency);
        Booking probe = new Booking();
        probe.pax.addAll(k.pax);
        try {
            addSegments(probe, array(b, "flights"), false);
        } catch (ApiError e) {
            return envelope(false, e.getMessage(), null);
        }
        if (probe.segs.isEmpty()) {
            return envelope(false, "No new flights were given", null);
        }
        String from = probe.segs.get(0).f.s.from.code, to = probe.segs.get(probe.segs.size() - 1).f.s.to.code;
        List<Seg> old = new ArrayList<>();
        for (boolean inbound : new boolean[]{false, true}) {
            List<Seg> journey = new ArrayList<>();
            for (Seg s : k.segs) {
                if (s.inbound == inbound) {
                    journey.add(s);
                }
            }
            if (old.isEmpty() && !journey.isEmpty() && journey.get(0).f.s.from.code.equals(from)
                    && journey.get(journey.size() - 1).f.s.to.code.equals(to)) {
                old = journey;
            }
        }
        if (old.isEmpty()) {
            return envelope(false, "Booking " + k.pnr + " has no flight from " + from + " to " + to, null);
        }
        double difference = 0;
        for (Pax p : k.pax) {
            for (Seg s : probe.segs) {
                double[] price = FlightNetwork.price(s.f.s, s.rbd, p.type, cur);
                difference += price[0] + price[1] + price[2];
            }
            for (Seg s : old) {
                double[] price = FlightNetwork.price(s.f.s, s.rbd, p.type, cur);
                difference -= price[0] + price[1] + price[2];
                if ("C".equals(k.status.get(key(p, s)))) {
                    return envelope(false, p.given + " " + p.surname + " is checked in; the flight can't change", null);
                }
            }
        }
        double due = Math.max(0, money(difference, cur));
        StringBuilder names = new StringBuilder();
        for (Seg s : probe.segs) {
            names.append(names.length() == 0 ? "" : ", ").append(CARRIER).append(s.f.s.number).append(" on ").append(s.f.date);
        }
        if (!commit) {
            k.changeDue = due;
            return envelope(true, "OK", obj("cur", cur, "amount", due == 0 ? "0" : plain(due),
                    "info", "Fare difference for " + k.seats() + " passenger(s) moving to " + names, "rloc", k.pnr));
        }
        double paid = at(b, "amount") == null ? 0 : Math.abs(at(b, "amount").getAsDouble());
        if (paid + 0.005 < due) {
            return envelope(false, "A fare difference of " + cur + " " + plain(due) + " must be paid first", null);
        }
        k.changeDue = 0;
        boolean inbound = old.get(0).inbound;
        for (Seg s : old) {
            sell(s.f, s.rbd, -k.seats());
            k.segs.remove(s);
            for (Pax p : k.pax) {
                k.status.remove(key(p, s));
                k.seat.remove(key(p, s));
            }
        }
        int next = 0;
        for (Seg s : k.segs) {
            next = Math.max(next, s.seq);
        }
        for (Seg s : probe.segs) {
            s.seq = ++next;
            s.inbound = inbound;
            k.segs.add(s);
            sell(s.f, s.rbd, k.seats());
            for (Pax p : k.pax) {
                k.status.put(key(p, s), "O");
            }
        }
        k.segs.sort((x, y) -> x.inbound != y.inbound ? (x.inbound ? 1 : -1) : x.f.dep.compareTo(y.f.dep));
        return envelope(true, "Booking changed", "Booking " + k.pnr + " now flies " + names);
    }

    /** Registers a device when the request is signed with the app's consumer secret; answers a token. */
    private JsonElement registerDevice(Request r) {
        JsonObject b = r.body();
        String nonce = r.header("x-mod-nonce"), auth = r.header("Authorization");
        String data = nz(str(b, "type")) + nz(str(b, "mdi")) + nz(str(b, "deviceToken")) + nz(str(b, "os")) + nz(nonce);
        if (consumerSecret == null || nonce == null || auth == null || !auth.startsWith("Signature ")
                || !sign(data).equals(auth.substring("Signature ".length()).trim())) {
            throw new ApiError(401, "Invalid or missing request signature");
        }
        String token = token(40);
        String device = str(b, "mdi") != null ? str(b, "mdi") : token;
        devices.put(device, obj("type", str(b, "type"), "os", str(b, "os"), "deviceToken", str(b, "deviceToken"),
                "token", token, "registered", stamp(now())));
        return obj("token", token);
    }

    /** Base64 of the lowercase hex HMAC-SHA1 of the data, keyed with the consumer secret. */
    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(consumerSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte x : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
