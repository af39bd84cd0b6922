/*
 * Converts app models to and from JSON strings with Gson, and reshapes a flight-change search
 * result into the Route shape that availability results use. The reshaping builds a JsonObject
 * tree through the varargs json helper and then binds it to Route with Gson, so the keys used must
 * match Route's serialized field names. Every call creates a new Gson instance, and the methods
 * share no state.
 */
package com.belviza.app.airpeace.utils.app;

import com.belviza.app.airpeace.model.app.Flight;
import com.belviza.app.airpeace.model.request.create.CreateBookingRequestBody;
import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.model.response.boardingpass.AirBoardingCard;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.BookOriginDestinationOptions;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.getflight.BandResponse;
import com.belviza.app.airpeace.model.response.getflight.FlightAvailableResponse;
import com.belviza.app.airpeace.model.response.getflight.FlightResponse;
import com.belviza.app.airpeace.model.response.getflight.FlightTimeResponse;
import com.belviza.app.airpeace.model.response.getflight.GetFlightResponse;
import com.belviza.app.airpeace.model.response.search.Route;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.model.response.seatmap.Seat;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataUtils {

    /**
     * Flights and the list conversion use the same default Gson, so a string made here parses back
     * through stringToFlights.
     */
    public static String flightsToString(List<Flight> data) {
        return new Gson().toJson(data);
    }

    public static List<Flight> stringToFlights(String data) {
        // The anonymous TypeToken keeps the element type, so Gson builds Flight objects instead of
        // generic maps.
        return new Gson().fromJson(data, new TypeToken<List<Flight>>() {}.getType());
    }

    /**
     * The journeys of a flight-change search in the shape of an availability route, which the
     * result screen lists: a fare component group per flight, with the booking class and the
     * adult fare of each cabin that has a class open.
     */
    public static Route flightResponseToRoute(GetFlightResponse data) {
        // Maps a cabin number to its display name for the fare group names; if a cabin number
        // repeats, the last band wins.
        Map<String, String> cabinNames = new HashMap<>();
        for (BandResponse band : data.getBands()) {
            cabinNames.put(band.getCabinNo(), band.getCabinDisplayName());
        }
        // Each inner list of flights is one journey and becomes one origin-destination option
        // holding a fare component group per flight.
        List<JsonObject> options = new ArrayList<>();
        for (List<FlightResponse> journey : data.getFlights()) {
            List<JsonObject> groups = new ArrayList<>();
            for (FlightResponse flight : journey) {
                groups.add(toFareComponentGroup(flight, cabinNames));
            }
            options.add(json("fareComponentGroupList", groups));
        }
        // All options are put under a single availability-by-date entry. Gson ignores keys that
        // Route does not declare, so a misspelt key silently leaves its field empty.
        return new Gson().fromJson(json("availabilityByDateList",
                Collections.singletonList(json("originDestinationOptionList", options))), Route.class);
    }

    private static JsonObject toFareComponentGroup(FlightResponse flight, Map<String, String> cabinNames) {
        FlightAvailableResponse available = flight.getFlightAvailable();
        FlightTimeResponse time = flight.getTime();
        // The duration is expected as "H:M" text, so "02:05" turns into "PT2H5M" because parseInt
        // drops the leading zero; other shapes throw.
        String[] duration = time.getDuration().split(":");
        // Each date-time is the local day, "T", the local time, ":00" seconds and the offset
        // without its colon, so "14:30" with "+01:00" ends in "T14:30:00+0100". Only the first
        // flight id is used as the segment id.
        JsonObject segment = json("airline", json("code", flight.getFlightDetails().getAirlineId()),
                "flightNumber", flight.getFlightDetails().getFlightNo(),
                "flightSegmentID", available.getFlightId().get(0),
                "departureAirport", json("locationCode", flight.getDeparture()),
                "arrivalAirport", json("locationCode", flight.getArrival()),
                "departureDateTime", time.getDepartureDayLocal() + "T" + time.getDepartureTimeLocal() + ":00"
                        + time.getDepartureOfSt().replace(":", ""),
                "arrivalDateTime", time.getArrivalDayLocal() + "T" + time.getArrivalTimeLocal() + ":00"
                        + time.getArrivalOfSt().replace(":", ""),
                "journeyDuration", "PT" + Integer.parseInt(duration[0]) + "H" + Integer.parseInt(duration[1]) + "M");
        // Booking classes and fares are built in step, so index k of one list matches index k of
        // the other.
        List<JsonObject> classes = new ArrayList<>(), fares = new ArrayList<>();
        // The av, price, tax, currency and cabin lists are read at the same index as the id list,
        // so each must be at least as long.
        for (int i = 0; i < available.getId().size(); i++) {
            String code = available.getId().get(i);
            // A cabin with no class open has no code.
            if (code == null || code.isEmpty()) continue;
            // Each open class is marked with status "O" and a seat quantity parsed from the av
            // list, so non-numeric text throws.
            classes.add(json("resBookDesigCode", code, "resBookDesigStatusCode", "O",
                    "resBookDesigQuantity", Integer.parseInt(available.getAv().get(i))));
            // The fare amount is the parsed price plus the parsed tax, so "50000" and "7500.5"
            // give 57500.5.
            JsonObject amount = json("value", Double.parseDouble(available.getPrice().get(i))
                    + Double.parseDouble(available.getTax().get(i)), "currency", json("code", available.getCurrency().get(i)));
            JsonObject fareInfo = json("fareGroupName", cabinNames.get(available.getCabin().get(i)), "resBookDesigCode", code);
            // The same amount object serves as both the passenger total fare and the pricing
            // overview total.
            fares.add(json("passengerFareInfoList", Collections.singletonList(json("fareInfoList", Collections.singletonList(fareInfo),
                    "pricingInfo", json("totalFare", json("amount", amount)))), "pricingOverview", json("totalAmount", amount)));
        }
        // Each flight becomes one bound with one segment, which carries the booking classes open
        // on it.
        return json("boundList", Collections.singletonList(json("availFlightSegmentList",
                Collections.singletonList(json("flightSegment", segment, "bookingClassList", classes)))),
                "fareComponentList", fares);
    }

    /**
     * A JSON object of the keys and values given in turn.
     */
    private static JsonObject json(Object... keysAndValues) {
        // Arguments are read in pairs: an odd count throws on the last key, and a key that is not
        // a String throws ClassCastException.
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // toJsonTree keeps nested JsonObjects and lists as trees, and add replaces an existing
            // key, so a repeated key keeps its last value.
            object.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    /**
     * Each pair below writes a model to JSON and reads it back with default Gson settings; each
     * from-string method returns null for null or empty input.
     */
    public static String routeToString(Route data) {
        return new Gson().toJson(data);
    }

    public static Route stringToRoute(String data) {
        return new Gson().fromJson(data, Route.class);
    }

    public static String searchRequestBodyToString(SearchRequestBody data) {
        return new Gson().toJson(data);
    }

    public static SearchRequestBody stringToSearchRequestBody(String data) {
        return new Gson().fromJson(data, SearchRequestBody.class);
    }

    public static String createBookingToString(CreateBookingRequestBody data) {
        return new Gson().toJson(data);
    }

    public static CreateBookingRequestBody stringToCreateBookingBody(String data) {
        return new Gson().fromJson(data, CreateBookingRequestBody.class);
    }

    public static String bookingResponseToString(AirBooking data) {
        return new Gson().toJson(data);
    }

    public static AirBooking stringToBookingResponse(String data) {
        return new Gson().fromJson(data, AirBooking.class);
    }

    public static String ticketToString(Ticket data) {
        return new Gson().toJson(data);
    }

    public static Ticket stringToTicket(String data) {
        return new Gson().fromJson(data, Ticket.class);
    }

    public static String optionsToString(BookOriginDestinationOptions data) {
        return new Gson().toJson(data);
    }

    public static BookOriginDestinationOptions stringToOptions(String data) {
        return new Gson().fromJson(data, BookOriginDestinationOptions.class);
    }

    public static String seatToString(Seat data) {
        return new Gson().toJson(data);
    }

    public static Seat stringToSeat(String data) {
        return new Gson().fromJson(data, Seat.class);
    }

    public static String passToString(AirBoardingCard data) {
        return new Gson().toJson(data);
    }

    public static AirBoardingCard stringToPass(String data) {
        return new Gson().fromJson(data, AirBoardingCard.class);
    }

    public static String segmentToString(Segment data) {
        return new Gson().toJson(data);
    }

    public static Segment stringToSegment(String data) {
        return new Gson().fromJson(data, Segment.class);
    }

}
