/*
 * Serves a fixed flight network from static tables that the static initializer fills once:
 * airports, two seat layouts, seven booking classes, naira exchange rates and a weekly schedule
 * parsed from text lines. A schedule line plus a local date gives a Flight whose arrival follows
 * from great-circle distance; itineraries returns direct flights for a served pair, otherwise
 * one-stop connections waiting 60 to 360 minutes. Per-flight loads and held seats come from Random
 * seeded by the flight id, so repeated calls agree. Fares derive from distance, filed in NGN or
 * USD and converted through naira rates, and small helpers build Gson objects that omit null
 * values.
 */
package com.belviza.app.airpeace.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the airline's booking backend (which can't be had here), part 1: the small data set
 * it serves. West African airports, a weekly schedule, two aircraft seat layouts, fare classes with
 * distance-based fares filed in NGN (domestic) or USD (regional), taxes and surcharges, and the
 * rates used to price in NGN, USD or GBP. Everything here is fixed; AirlineBackend keeps the state.
 */
final class FlightNetwork {

    static final String CARRIER = "NJ";
    static final String CARRIER_NAME = "Northwind Jets";
    static final List<String> CURRENCIES = Arrays.asList("NGN", "USD", "GBP");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE;
    /** Naira per unit of each currency: the rate of exchange used to price a fare filed in another. */
    private static final Map<String, Double> NAIRA_PER = new HashMap<>();
    /** Minutes before departure after which a flight is no longer sold. */
    static final int SALES_CUTOFF_MINUTES = 60;

    static final Map<String, Airport> AIRPORTS = new LinkedHashMap<>();
    static final List<Sched> SCHEDULE = new ArrayList<>();
    static final List<Rbd> CLASSES = new ArrayList<>();
    private static final Map<String, Equipment> EQUIPMENT = new HashMap<>();

    static final class Airport {
        final String code, name, city, country, countryName;
        final ZoneId zone;
        final double lat, lon;

        Airport(String code, String name, String city, String country, String countryName, String zone,
                double lat, double lon) {
            this.code = code;
            this.name = name;
            this.city = city;
            this.country = country;
            this.countryName = countryName;
            this.zone = ZoneId.of(zone);
            this.lat = lat;
            this.lon = lon;
        }
    }

    /** Rows 1..businessRows seat A C D F, the rest A-F; exit rows are sold as emergency-exit seats. */
    static final class Equipment {
        final String code;
        final int businessRows, lastRow;
        final List<Integer> exitRows;

        Equipment(String code, int businessRows, int lastRow, Integer... exitRows) {
            this.code = code;
            this.businessRows = businessRows;
            this.lastRow = lastRow;
            this.exitRows = Arrays.asList(exitRows);
        }

        int capacity(boolean business) {
            return business ? businessRows * 4 : (lastRow - businessRows) * 6;
        }
    }

    /** A booking class: its cabin, its fare as a share of the cabin's full fare, and its share of seats. */
    static final class Rbd {
        final char code;
        final boolean business;
        final double factor;
        final int share;

        Rbd(char code, boolean business, double factor, int share) {
            this.code = code;
            this.business = business;
            this.factor = factor;
            this.share = share;
        }

        String cabin() {
            return business ? "BUSINESS" : "ECONOMY";
        }

        String fareGroup() {
            return business ? "Business" : "Economy";
        }
    }

    /** One line of the weekly schedule; days holds ISO day numbers, 1 = Monday. */
    static final class Sched {
        final String number, days;
        final Airport from, to;
        final LocalTime dep;
        final Equipment eq;

        Sched(String number, Airport from, Airport to, LocalTime dep, String days, Equipment eq) {
            this.number = number;
            this.from = from;
            this.to = to;
            this.dep = dep;
            this.days = days;
            this.eq = eq;
        }

        boolean domestic() {
            return from.country.equals(to.country);
        }

        int km() {
            return distanceKm(from, to);
        }

        int minutes() {
            return (int) (Math.round((25 + km() / 12.0) / 5.0) * 5);
        }

        boolean operatesOn(LocalDate date) {
            return days.indexOf((char) ('0' + date.getDayOfWeek().getValue())) >= 0;
        }
    }

    /** A dated flight: one schedule line on one local departure date. */
    static final class Flight {
        final Sched s;
        final LocalDate date;
        final ZonedDateTime dep, arr;

        Flight(Sched s, LocalDate date) {
            this.s = s;
            this.date = date;
            this.dep = ZonedDateTime.of(date, s.dep, s.from.zone);
            this.arr = dep.plusMinutes(s.minutes()).withZoneSameInstant(s.to.zone);
        }

        String id() {
            return CARRIER + s.number + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE);
        }

        boolean onSale(ZonedDateTime now) {
            return dep.isAfter(now.plusMinutes(SALES_CUTOFF_MINUTES));
        }
    }

    static {
        NAIRA_PER.put("NGN", 1.0);
        NAIRA_PER.put("USD", 1550.0);
        NAIRA_PER.put("GBP", 1960.0);
        airport("LOS", "Murtala Muhammed International Airport", "Lagos", "NG", "Nigeria", "Africa/Lagos", 6.5774, 3.3212);
        airport("ABV", "Nnamdi Azikiwe International Airport", "Abuja", "NG", "Nigeria", "Africa/Lagos", 9.0068, 7.2632);
        airport("PHC", "Port Harcourt International Airport", "Port Harcourt", "NG", "Nigeria", "Africa/Lagos", 5.0155, 6.9496);
        airport("KAN", "Mallam Aminu Kano International Airport", "Kano", "NG", "Nigeria", "Africa/Lagos", 12.0476, 8.5246);
        airport("ENU", "Akanu Ibiam International Airport", "Enugu", "NG", "Nigeria", "Africa/Lagos", 6.4743, 7.5620);
        airport("ACC", "Kotoka International Airport", "Accra", "GH", "Ghana", "Africa/Accra", 5.6052, -0.1668);
        airport("FNA", "Freetown International Airport", "Freetown", "SL", "Sierra Leone", "Africa/Freetown", 8.6164, -13.1955);
        airport("BJL", "Banjul International Airport", "Banjul", "GM", "Gambia", "Africa/Banjul", 13.3380, -16.6522);
        EQUIPMENT.put("735", new Equipment("735", 3, 19, 10, 11));
        EQUIPMENT.put("73H", new Equipment("73H", 4, 30, 14, 15));
        CLASSES.add(new Rbd('J', true, 2.4, 50));
        CLASSES.add(new Rbd('D', true, 2.0, 50));
        CLASSES.add(new Rbd('Y', false, 1.0, 25));
        CLASSES.add(new Rbd('M', false, 0.85, 25));
        CLASSES.add(new Rbd('K', false, 0.70, 20));
        CLASSES.add(new Rbd('L', false, 0.58, 15));
        CLASSES.add(new Rbd('Q', false, 0.48, 15));
        // number from to departure(local) days aircraft
        String[] lines = {
                "100 LOS ABV 07:00 1234567 73H", "101 ABV LOS 09:20 1234567 73H",
                "102 LOS ABV 11:30 1234567 735", "103 ABV LOS 13:50 1234567 735",
                "104 LOS ABV 17:00 1234567 73H", "105 ABV LOS 19:20 1234567 73H",
                "110 LOS PHC 08:00 1234567 735", "111 PHC LOS 10:10 1234567 735",
                "112 LOS PHC 15:30 123457 735", "113 PHC LOS 17:40 123457 735",
                "120 LOS KAN 09:00 1234567 735", "121 KAN LOS 11:50 1234567 735",
                "130 LOS ENU 12:00 123456 735", "131 ENU LOS 14:10 123456 735",
                "140 ABV PHC 10:30 1234567 735", "141 PHC ABV 12:40 1234567 735",
                "150 ABV KAN 15:00 1357 735", "151 KAN ABV 16:40 1357 735",
                "300 LOS ACC 09:30 1234567 73H", "301 ACC LOS 12:30 1234567 73H",
                "302 LOS ACC 16:00 246 73H", "303 ACC LOS 19:10 246 73H",
                "310 ABV ACC 08:30 246 735", "311 ACC ABV 11:40 246 735",
                "320 ACC FNA 12:45 246 735", "321 FNA ACC 14:30 246 735",
                "330 ACC BJL 13:00 357 735", "331 BJL ACC 17:30 357 735",
        };
        for (String line : lines) {
            String[] p = line.split(" ");
            SCHEDULE.add(new Sched(p[0], AIRPORTS.get(p[1]), AIRPORTS.get(p[2]), LocalTime.parse(p[3]), p[4],
                    EQUIPMENT.get(p[5])));
        }
    }

    private FlightNetwork() {
    }

    private static void airport(String code, String name, String city, String country, String countryName,
                                String zone, double lat, double lon) {
        AIRPORTS.put(code, new Airport(code, name, city, country, countryName, zone, lat, lon));
    }

    static int distanceKm(Airport a, Airport b) {
        double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat);
        double dp = p2 - p1, dl = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(6371 * 2 * Math.asin(Math.sqrt(h)));
    }

    static Rbd rbd(String code) {
        for (Rbd r : CLASSES) {
            if (code != null && code.length() == 1 && r.code == code.charAt(0)) {
                return r;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- schedule look-ups

    static Flight flight(String number, LocalDate date) {
        for (Sched s : SCHEDULE) {
            if (s.number.equals(number) && s.operatesOn(date)) {
                return new Flight(s, date);
            }
        }
        return null;
    }

    /** A flight from a request's flightSegment: its flightSegmentID, else its number and local date. */
    static Flight flight(JsonObject segment) {
        String id = AirlineBackend.str(segment, "flightSegmentID");
        try {
            if (id != null && id.startsWith(CARRIER) && id.indexOf('-') > 0) {
                return flight(id.substring(CARRIER.length(), id.indexOf('-')),
                        LocalDate.parse(id.substring(id.indexOf('-') + 1), DateTimeFormatter.BASIC_ISO_DATE));
            }
            String number = AirlineBackend.str(segment, "flightNumber");
            String dep = AirlineBackend.str(segment, "departureDateTime");
            return number == null || dep == null || dep.length() < 10 ? null
                    : flight(number, LocalDate.parse(dep.substring(0, 10)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static List<Flight> direct(String from, String to, LocalDate date) {
        List<Flight> out = new ArrayList<>();
        for (Sched s : SCHEDULE) {
            if (s.from.code.equals(from) && s.to.code.equals(to) && s.operatesOn(date)) {
                out.add(new Flight(s, date));
            }
        }
        out.sort((a, b) -> a.dep.compareTo(b.dep));
        return out;
    }

    static boolean served(String from, String to) {
        for (Sched s : SCHEDULE) {
            if (s.from.code.equals(from) && s.to.code.equals(to)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Itineraries leaving on the local date: the direct flights, or, for a city pair with no direct
     * service, one-stop connections with 60 minutes to 6 hours at the connecting airport.
     */
    static List<List<Flight>> itineraries(String from, String to, LocalDate date) {
        List<List<Flight>> out = new ArrayList<>();
        if (from == null || to == null || from.equals(to) || date == null) {
            return out;
        }
        if (served(from, to)) {
            for (Flight f : direct(from, to, date)) {
                out.add(Collections.singletonList(f));
            }
            return out;
        }
        for (Airport hub : AIRPORTS.values()) {
            if (hub.code.equals(from) || hub.code.equals(to)) {
                continue;
            }
            for (Flight first : direct(from, hub.code, date)) {
                for (int d = 0; d <= 1; d++) {
                    for (Flight second : direct(hub.code, to, first.arr.toLocalDate().plusDays(d))) {
                        long wait = Duration.between(first.arr, second.dep).toMinutes();
                        if (wait >= 60 && wait <= 360) {
                            out.add(Arrays.asList(first, second));
                        }
                    }
                }
            }
        }
        out.sort((a, b) -> a.get(0).dep.compareTo(b.get(0).dep));
        return out;
    }

    /** Airports with an itinerary from the origin, direct or with one connection, on some day of a week. */
    static List<Airport> destinations(String origin) {
        List<Airport> out = new ArrayList<>();
        LocalDate today = LocalDate.now(AIRPORTS.get(origin).zone);
        for (Airport a : AIRPORTS.values()) {
            for (int d = 0; d < 7 && !out.contains(a); d++) {
                if (!itineraries(origin, a.code, today.plusDays(d)).isEmpty()) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- inventory and seats

    /** Seats of the class's own allotment; the top class of each cabin takes the rounding remainder. */
    static int allotment(Equipment eq, Rbd r) {
        int capacity = eq.capacity(r.business), given = 0;
        for (Rbd other : CLASSES) {
            if (other.business == r.business && other != r) {
                given += capacity * other.share / 100;
            }
        }
        boolean top = r.code == 'J' || r.code == 'Y';
        return top ? capacity - given : capacity * r.share / 100;
    }

    /** Seats sold in the class before this server started: a steady load per flight, cheapest classes first. */
    static int preloaded(Flight f, Rbd r) {
        Random random = new Random(f.id().hashCode());
        double economyLoad = 0.2 + random.nextDouble() * 0.5, businessLoad = 0.1 + random.nextDouble() * 0.5;
        int left = (int) Math.round(f.s.eq.capacity(r.business) * (r.business ? businessLoad : economyLoad));
        for (int i = CLASSES.size() - 1; i >= 0; i--) {
            Rbd c = CLASSES.get(i);
            if (c.business != r.business) {
                continue;
            }
            int taken = Math.min(left, allotment(f.s.eq, c));
            if (c == r) {
                return taken;
            }
            left -= taken;
        }
        return 0;
    }

    static final class SeatDef {
        final int row, column;
        final char letter;
        final boolean business, exit;

        SeatDef(int row, char letter, int column, boolean business, boolean exit) {
            this.row = row;
            this.letter = letter;
            this.column = column;
            this.business = business;
            this.exit = exit;
        }

        String number() {
            return row + String.valueOf(letter);
        }

        String position() {
            return letter == 'A' || letter == 'F' ? "WINDOW" : letter == 'C' || letter == 'D' ? "AISLE" : "MIDDLE";
        }
    }

    /** Seats by row and column; column 4 is the aisle, and business rows leave columns 2 and 6 empty. */
    static List<SeatDef> seats(Equipment eq) {
        List<SeatDef> out = new ArrayList<>();
        for (int row = 1; row <= eq.lastRow; row++) {
            boolean business = row <= eq.businessRows;
            for (char letter : (business ? "ACDF" : "ABCDEF").toCharArray()) {
                int column = letter - 'A' + (letter >= 'D' ? 2 : 1);
                out.add(new SeatDef(row, letter, column, business, eq.exitRows.contains(row)));
            }
        }
        return out;
    }

    static SeatDef seat(Equipment eq, String number) {
        for (SeatDef s : seats(eq)) {
            if (s.number().equalsIgnoreCase(number == null ? "" : number.trim())) {
                return s;
            }
        }
        return null;
    }

    /** Seats held by passengers booked before this server started (a steady share of the preload). */
    static Set<String> preassignedSeats(Flight f) {
        Set<String> out = new LinkedHashSet<>();
        for (boolean business : new boolean[]{true, false}) {
            int load = 0;
            for (Rbd r : CLASSES) {
                if (r.business == business) {
                    load += preloaded(f, r);
                }
            }
            List<SeatDef> cabin = new ArrayList<>();
            for (SeatDef s : seats(f.s.eq)) {
                if (s.business == business) {
                    cabin.add(s);
                }
            }
            Collections.shuffle(cabin, new Random(f.id().hashCode() * 31L + (business ? 1 : 2)));
            for (int i = 0; i < load * 7 / 10 && i < cabin.size(); i++) {
                out.add(cabin.get(i).number());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- fares

    static boolean supported(String currency) {
        return currency != null && NAIRA_PER.containsKey(currency);
    }

    static double convert(double amount, String from, String to) {
        double value = amount * NAIRA_PER.get(from) / NAIRA_PER.get(to);
        return "NGN".equals(to) ? Math.round(value) : Math.round(value * 100) / 100.0;
    }

    /** The adult one-way fare filed for the class: NGN on domestic routes, USD on regional ones. */
    static double filedFare(Sched s, Rbd r) {
        return s.domestic() ? Math.round((55000 + 110.0 * s.km()) * r.factor / 500.0) * 500.0
                : Math.round((120 + 0.22 * s.km()) * r.factor);
    }

    /**
     * The price of one passenger of the type on one flight in the class, in the currency: base
     * fare (children 75%, infants 10% of the adult fare), taxes (VAT and sales charge on domestic
     * fares, sales charge on regional ones, plus a passenger service charge for those with a seat)
     * and a fuel surcharge for those with a seat.
     */
    static double[] price(Sched s, Rbd r, String paxType, String currency) {
        String filed = s.domestic() ? "NGN" : "USD";
        double adult = filedFare(s, r);
        boolean infant = "INFT".equals(paxType);
        double base = infant ? adult * 0.10 : "CHLD".equals(paxType) ? adult * 0.75 : adult;
        double tax = base * (s.domestic() ? 0.125 : 0.05) + (infant ? 0 : s.domestic() ? 2000 : 50);
        double surcharge = infant ? 0 : s.domestic() ? 7500 : 35;
        return new double[]{convert(base, filed, currency), convert(tax, filed, currency),
                convert(surcharge, filed, currency)};
    }

    static String fareBasis(Sched s, Rbd r) {
        return r.code + "OW" + s.from.country;
    }

    static int miles(Sched s, Rbd r) {
        double earn = r.business ? 1.5 : r.code == 'Y' || r.code == 'M' ? 1.0 : r.code == 'K' ? 0.75 : 0.5;
        return (int) Math.round(s.km() * 0.621371 * earn);
    }

    // ---------------------------------------------------------------- JSON building blocks

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            JsonElement v = json(kv[i + 1]);
            if (!v.isJsonNull()) {
                o.add((String) kv[i], v);
            }
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(json(item));
        }
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object item : (List<?>) v) {
                a.add(json(item));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject amount(double value, String currency) {
        return obj("value", value, "currency", obj("code", currency));
    }

    static JsonObject location(String code, String name) {
        return obj("codeContext", "IATA", "locationCode", code, "locationName", name, "locationNameLanguage", "en");
    }

    /** A matrix Destination: the airport's city, country and port. */
    static JsonObject place(Airport a, String segmentType) {
        return obj("city", location(a.code, a.city), "country", location(a.country, a.countryName),
                "port", location(a.code, a.name), "segmentType", segmentType, "timeZoneInfo", a.zone.getId());
    }

    static JsonObject airport(Airport a) {
        return obj("cityInfo", place(a, null), "codeContext", "IATA", "language", "en", "locationCode", a.code,
                "locationName", a.name, "timeZoneInfo", a.zone.getId());
    }

    static String stamp(ZonedDateTime t) {
        return t.format(STAMP);
    }

    static String utc(ZonedDateTime t) {
        return t.withZoneSameInstant(ZoneOffset.UTC).format(STAMP);
    }

    static JsonObject flightSegment(Flight f) {
        int minutes = f.s.minutes();
        return obj("airline", obj("code", CARRIER, "codeContext", "IATA", "companyFullName", CARRIER_NAME),
                "departureAirport", airport(f.s.from), "arrivalAirport", airport(f.s.to),
                "departureDateTime", stamp(f.dep), "departureDateTimeUTC", utc(f.dep),
                "arrivalDateTime", stamp(f.arr), "arrivalDateTimeUTC", utc(f.arr),
                "flightNumber", f.s.number, "flightSegmentID", f.id(),
                "journeyDuration", "PT" + minutes / 60 + "H" + minutes % 60 + "M",
                "sector", f.s.domestic() ? "DOMESTIC" : "INTERNATIONAL", "stopQuantity", 0,
                "equipment", obj("airEquipType", f.s.eq.code, "changeofGauge", false),
                "ondControlled", false, "codeshare", false, "distance", f.s.km(),
                "flownMileageQty", (int) Math.round(f.s.km() * 0.621371), "iatciFlight", false,
                "secureFlightDataRequired", false, "segmentStatusByFirstLeg", "NORMAL");
    }

    static JsonObject bookingClass(Rbd r, int quantity, String status) {
        return obj("cabin", r.cabin(), "resBookDesigCode", String.valueOf(r.code),
                "resBookDesigQuantity", quantity, "resBookDesigStatusCode", status);
    }

    static JsonObject fareInfo(Sched s, Rbd r, int segmentSequence) {
        return obj("cabin", r.cabin(), "cabinClassCode", r.business ? "C" : "Y", "fareGroupName", r.fareGroup(),
                "fareReferenceCode", fareBasis(s, r), "fareReferenceID", s.from.code + s.to.code + "-" + r.code,
                "fareReferenceName", r.fareGroup() + " " + r.code, "flightSegmentSequence", String.valueOf(segmentSequence),
                "resBookDesigCode", String.valueOf(r.code));
    }

}
