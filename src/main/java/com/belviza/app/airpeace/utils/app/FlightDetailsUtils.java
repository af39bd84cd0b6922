/*
 * Turns flight search, booking and seat-map responses into display strings and screen models.
 * Search results arrive as a list of fare component groups in leg order, from which flight
 * numbers, times, durations, stop counts and priced fare sections are derived; fare sections pass
 * through getFareList, then getFilteredFareList, then groupFareListIntoSections. Booking data
 * yields tickets, a contact email with a service-request fallback, segments and infant travellers,
 * and a seat map becomes a row-by-row SeatArrangement. No state is kept between calls apart from
 * the public pattern strings, and date work uses the device's default locale and time zone.
 */
package com.belviza.app.airpeace.utils.app;

import android.content.Context;
import android.text.TextUtils;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.app.FlightClass;
import com.belviza.app.airpeace.model.app.FlightClassSection;
import com.belviza.app.airpeace.model.app.FlightSeat;
import com.belviza.app.airpeace.model.app.SeatArrangement;
import com.belviza.app.airpeace.model.request.create.OtherServiceInformation;
import com.belviza.app.airpeace.model.request.create.ServiceInformation;
import com.belviza.app.airpeace.model.request.create.SpecialRequestDetails;
import com.belviza.app.airpeace.model.request.create.SpecialServiceRequest;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirItinerary;
import com.belviza.app.airpeace.model.response.createbooking.AirReservation;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.createbooking.BookOriginDestination;
import com.belviza.app.airpeace.model.response.createbooking.BookOriginDestinationOptions;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.createbooking.ContactPerson;
import com.belviza.app.airpeace.model.response.createbooking.CouponInfo;
import com.belviza.app.airpeace.model.response.createbooking.PersonEmail;
import com.belviza.app.airpeace.model.response.createbooking.PersonName;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.createbooking.TicketInfo;
import com.belviza.app.airpeace.model.response.search.Amount;
import com.belviza.app.airpeace.model.response.search.BookingClass;
import com.belviza.app.airpeace.model.response.search.Bound;
import com.belviza.app.airpeace.model.response.search.FareComponent;
import com.belviza.app.airpeace.model.response.search.FareComponentGroup;
import com.belviza.app.airpeace.model.response.search.FareInfo;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.PassengerFareInfo;
import com.belviza.app.airpeace.model.response.search.PricingInfo;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.model.response.seatmap.Airplane;
import com.belviza.app.airpeace.model.response.seatmap.AirplaneCabin;
import com.belviza.app.airpeace.model.response.seatmap.AirplaneRow;
import com.belviza.app.airpeace.model.response.seatmap.Seat;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static members; each call builds its own SimpleDateFormat or DecimalFormat, so no
 * formatter instance is shared between calls or threads.
 */
public class FlightDetailsUtils {

    /**
     * Lowercase because the fare group keys it is matched against are lowercased by
     * extractBaseFareGroupName, so it matches names such as "economy" or "premium economy".
     */
    private static final String ECO_KEYWORD = "eco";
    /**
     * These patterns are public and not final; callers pass them to the parsers below, and
     * reassigning one changes every method here that reads it.
     */
    public static String flightDateInputFormat = "yyyy-MM-dd";
    public static String flightDateOutputFormat = "E, dd MMM yyyy";
    public static String flightDateOutputFormat2 = "dd MMM";
    public static String flightDateInputFormat2 = "dd/MM/yyyy";
    public static String flightDateOutputFormat3 = "dd MMM, hh:mm a";
    public static String flightDateOutputFormat4 = "HH:mm - dd MMM yyyy";
    public static String flightDateOutputFormat5 = "dd MMM yyyy, hh:mm a";

    /**
     * Expects a literal T between date and time and a numeric zone offset read by pattern letter
     * Z.
     */
    public static String flightTimeInputFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static String flightTimeOutputFormat = "HH:mm";
    public static String flightTimeOutputFormat2 = "hh:mm a";
    public static String flightTimeInputFormat2 = "HH:mm";

    /**
     * Returns null for zero or several groups, an empty string when the single group has no
     * segments or more than one, and the code-number form only for one group with one segment, so
     * a connecting itinerary shows no single flight number.
     */
    public static String getFlightNo(List<FareComponentGroup> fareComponentGroups) {
        if (fareComponentGroups.isEmpty()) {
            return null;
        }

        if (fareComponentGroups.size() > 1) {
            return null;
        }

        List<Segment> segments = getSegments(fareComponentGroups.get(0));
        if (segments.isEmpty()) {
            return "";
        }

        if (segments.size() == 1) {
            return getFlightNoFromFlightSegment(segments.get(0).getFlightSegment());
        }
        return "";
    }

    /**
     * Joins airline code and flight number with a hyphen, e.g. code "AB" and number "123" give
     * "AB-123".
     */
    public static String getFlightNoFromFlightSegment(FlightSegment flightSegment) {
        return String.format("%s-%s", flightSegment.getAirline().getCode(), flightSegment.getFlightNumber());
    }

    /**
     * Uses the departure of the first segment of the first group, i.e. the first leg; the "--:--"
     * placeholder covers only an empty group list, and a group with no segments throws.
     */
    public static String getFlightTakeOffTime(List<FareComponentGroup> fareComponentGroups) {
        if (fareComponentGroups.isEmpty()) {
            return "--:--";
        }
        List<Segment> segments = getSegments(fareComponentGroups.get(0));
        String dateTime = segments.get(0).getFlightSegment().getDepartureDateTime();
        // SimpleDateFormat converts the parsed instant to the device's default time zone, so the
        // hour shown is local to the phone rather than to the offset written in the string.
        return parseDateTime(dateTime, flightTimeInputFormat, flightTimeOutputFormat);
    }

    /**
     * Mirrors getFlightTakeOffTime from the other end: last group, last segment, arrival time, so
     * with several legs it gives the final landing time.
     */
    public static String getFlightLandingTime(List<FareComponentGroup> fareComponentGroups) {
        if (fareComponentGroups.isEmpty()) {
            return "--:--";
        }
        List<Segment> segments = getSegments(fareComponentGroups.get(fareComponentGroups.size() - 1));
        String dateTime = segments.get(segments.size() - 1).getFlightSegment().getArrivalDateTime();
        return parseDateTime(dateTime, flightTimeInputFormat, flightTimeOutputFormat);
    }

    /**
     * A duration string such as "PT2H30M" becomes 150 minutes in getIntDuration and then "2h 30m"
     * in parseDuration.
     */
    public static String getSegmentFlightDuration(FlightSegment flightSegment) {
        int duration = getIntDuration(flightSegment.getJourneyDuration());
        return parseDuration(duration);
    }

    /**
     * Sums the flying time of every segment in every group, then adds the waits between groups
     * from getComponentTransferTime. Example: legs of 90 and 60 minutes with a 210-minute gap give
     * 360 minutes, shown as "6h 0m".
     */
    public static String getTotalFlightDuration(List<FareComponentGroup> fareComponentGroups) {
        int totalDuration = 0;
        for (FareComponentGroup item : fareComponentGroups) {
            List<Segment> segments = getSegments(item);
            for (Segment segment : segments) {
                totalDuration += getIntDuration(segment.getFlightSegment().getJourneyDuration());
            }
        }
        int transferTime = getComponentTransferTime(fareComponentGroups);
        totalDuration += transferTime;
        return parseDuration(totalDuration);
    }

    /**
     * Walks the groups in list order, carrying the previous group's last arrival; the first group
     * only seeds that value. A group with no segments ends the walk with 0, discarding gaps
     * already summed, a gap whose times fail to parse is left out, and a departure earlier than
     * the stored arrival subtracts.
     */
    private static int getComponentTransferTime(List<FareComponentGroup> fareComponentGroups) {
        int totalInBetweenDuration = 0;
        String lastSegmentArrivalTime = null;
        for (FareComponentGroup item : fareComponentGroups) {
            List<Segment> segments = getSegments(item);
            if (segments == null || segments.isEmpty()) {
                return 0;
            }
            // Each group's first segment departure is compared with the previous group's last
            // arrival. An arrival at 10:00 followed by a departure at 13:30 adds 210 minutes.
            FlightSegment flightSegment = segments.get(segments.size() - 1).getFlightSegment();
            String segmentDepartureTime = segments.get(0).getFlightSegment().getDepartureDateTime();
            if (!TextUtils.isEmpty(lastSegmentArrivalTime)) {
                Date segDeptTime = parseToDateTime(segmentDepartureTime, flightTimeInputFormat);
                Date lastSegArrivalTime = parseToDateTime(lastSegmentArrivalTime, flightTimeInputFormat);
                if (segDeptTime != null && lastSegArrivalTime != null) {
                    long diff = segDeptTime.getTime() - lastSegArrivalTime.getTime();
                    // The conversion truncates toward zero, so a gap of 89.5 minutes adds 89;
                    // toIntExact throws only for a gap beyond the int range.
                    totalInBetweenDuration += Math.toIntExact(TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS));
                }
            }

            // Stored after the comparison so that the next group is measured against this group's
            // final arrival, not its first.
            lastSegmentArrivalTime = flightSegment.getArrivalDateTime();

        }

        return totalInBetweenDuration;
    }

    /**
     * Counts calendar days from the first group's first departure date to the last group's last
     * arrival date. Only the text before "T" is parsed, so clock times and offsets are ignored and
     * a departure late at night landing after midnight counts as one day. With a single group its
     * own departure and arrival are compared.
     */
    public static int getComponentsDaysDuration(List<FareComponentGroup> fareComponentGroups) {
        if (fareComponentGroups == null || fareComponentGroups.isEmpty()) {
            return 0;
        }
        //get outbound date
        FareComponentGroup outboundFareComponentGroup = fareComponentGroups.get(0);
        //get inbound date
        FareComponentGroup inboundFareComponentGroup = fareComponentGroups.get(fareComponentGroups.size() - 1);

        FlightSegment outboundSegment = getSegments(outboundFareComponentGroup).get(0).getFlightSegment();
        List<Segment> inboundSegments = getSegments(inboundFareComponentGroup);
        FlightSegment inboundSegment = inboundSegments.get(inboundSegments.size() - 1).getFlightSegment();

        if (outboundSegment == null || inboundSegment == null) {
            return 0;
        }

        String outboundFlightDateTime = outboundSegment.getDepartureDateTime();
        String[] outboundFlightDateTimeSplit = outboundFlightDateTime.split("T");
        String outboundFlightDate = outboundFlightDateTimeSplit[0];

        String inboundFlightDateTime = inboundSegment.getArrivalDateTime();
        String[] inboundFlightDateTimeSplit = inboundFlightDateTime.split("T");
        String inboundFlightDate = inboundFlightDateTimeSplit[0];

        if (TextUtils.isEmpty(outboundFlightDate) || TextUtils.isEmpty(inboundFlightDate)) {
            return 0;
        } else {
            Date outboundDate = parseToDateTime(outboundFlightDate, flightDateInputFormat);
            Date inboundDate = parseToDateTime(inboundFlightDate, flightDateInputFormat);
            if (outboundDate != null && inboundDate != null) {
                long diff = inboundDate.getTime() - outboundDate.getTime();
                // Truncated to whole days, e.g. a departure dated the 3rd and an arrival dated the
                // 5th give 2.
                return Math.toIntExact(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            }
        }
        return 0;
    }

    /**
     * Whole hours from the first timestamp to the second, truncated, e.g. an arrival at 10:00 and
     * a departure at 13:30 give 3. Empty or unparsable input gives 0, and a second time earlier
     * than the first gives a negative count.
     */
    public static int getHourDuration(String outboundArrivalTimeTemp, String inboundDepartureTimeTemp) {
        if (TextUtils.isEmpty(outboundArrivalTimeTemp) || TextUtils.isEmpty(inboundDepartureTimeTemp)) {
            return 0;
        } else {
            Date outboundDate = parseToDateTime(outboundArrivalTimeTemp, flightTimeInputFormat);
            Date inboundDate = parseToDateTime(inboundDepartureTimeTemp, flightTimeInputFormat);
            if (outboundDate != null && inboundDate != null) {
                long diff = inboundDate.getTime() - outboundDate.getTime();
                return Math.toIntExact(TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS));
            }
        }

        return 0;
    }

    /**
     * Splits minutes into hours and remainder, e.g. 135 becomes "2h 15m"; the default locale
     * decides how the digits are written.
     */
    private static String parseDuration(int duration) {
        int hour = duration / 60;
        int min = duration % 60;
        return String.format(Locale.getDefault(), "%dh %dm", hour, min);
    }

    /**
     * Reads a duration such as "PT2H30M": the first two characters are dropped and the hour and
     * minute parts are parsed separately, each staying 0 if its parse fails. Empty input gives 0.
     */
    private static int getIntDuration(String journeyDuration) {
        if (TextUtils.isEmpty(journeyDuration)) {
            return 0;
        }

        String withoutPT = journeyDuration.substring(2);
        int hour = 0;
        int min = 0;

        try {
            // With no H, as in "45M", this parse fails on the whole text and hour stays 0.
            String value = withoutPT.split("H")[0];
            hour = Integer.parseInt(value);
        } catch (Exception ignored) {
        }

        try {
            // For "2H30M" this reads "30"; for "3H" split drops the trailing empty piece, so index
            // 1 throws and min stays 0, giving 180 minutes.
            String value = (withoutPT.contains("H") ? withoutPT.split("H")[1] : withoutPT).split("M")[0];
            min = Integer.parseInt(value);
        } catch (Exception ignored) {
        }

        return (hour * 60) + min;
    }

    /**
     * Stops count as groups minus one, e.g. three groups pass 2 to the plural resource as both
     * quantity and format argument; one group uses the non-stop string, and the empty-list text is
     * a literal rather than a resource.
     */
    public static String getFlightNoStopsWithComponents(Context context, List<FareComponentGroup> fareComponentGroups) {
        if (fareComponentGroups.isEmpty()) {
            return "Invalid data";
        }
        if (fareComponentGroups.size() == 1) {
            return context.getResources().getString(R.string.non_stop);
        }
        return context.getResources().getQuantityString(R.plurals.numberOfConnections, fareComponentGroups.size() - 1, fareComponentGroups.size() - 1);
    }

    /**
     * For each group, booking classes and the flight segment come only from the first bound's
     * first available segment, and a group with any of these null is skipped. The full group count
     * is still passed on as the expected size, so sections may then fall short of it and be marked
     * sold out.
     */
    public static List<FlightClassSection> getFareList(int noOfPassengers, List<FareComponentGroup> fareComponentGroups) {
        List<List<FlightClass>> fareClassList = new ArrayList<>();
        for (FareComponentGroup item : fareComponentGroups) {
            List<Bound> boundList = item.getBoundList();
            List<FareComponent> fareComponentList = item.getFareComponentList();
            List<BookingClass> bookingClassList = boundList.get(0).getAvailFlightSegmentList().get(0).getBookingClassList();
            FlightSegment flightSegment = boundList.get(0).getAvailFlightSegmentList().get(0).getFlightSegment();
            if (bookingClassList == null || fareComponentList == null || flightSegment == null) {
                continue;
            }
            List<FlightClass> filteredFareList = getFilteredFareList(noOfPassengers, flightSegment, fareComponentList, bookingClassList);
            fareClassList.add(filteredFareList);
        }
        return groupFareListIntoSections(noOfPassengers, fareComponentGroups.size(), fareClassList);
    }

    /**
     * Merges the per-group fare lists into sections keyed by base fare group name, e.g. "Economy
     * Saver" and "Economy Flex" both become "economy". The first pass builds one map per group and
     * collects every name seen; the second gathers, for each name, the matching classes of every
     * group, so a complete section holds classes from each leg.
     */
    private static List<FlightClassSection> groupFareListIntoSections(int noOfPassengers, int fareComponentGroupsTotal, List<List<FlightClass>> fareClassList) {
        List<Map<String, List<FlightClass>>> classListPerGroup = new ArrayList<>();
        Set<String> allGroups = new HashSet<>();

        // Group by fare group for each sublist separately
        for (List<FlightClass> flightClassList : fareClassList) {
            Map<String, List<FlightClass>> groupedByName = new HashMap<>();
            for (FlightClass fc : flightClassList) {
                String fareGroupKey = extractBaseFareGroupName(getFareInfo(fc.getFareComponent()).getFareGroupName());
                allGroups.add(fareGroupKey);
                groupedByName.computeIfAbsent(fareGroupKey, k -> new ArrayList<>()).add(fc);
            }
            classListPerGroup.add(groupedByName);
        }

        // Merge each group and populate missing
        Map<String, List<FlightClass>> matchedNamedMap = new HashMap<>();
        for (Map<String, List<FlightClass>> map : classListPerGroup) {
            for (String groupName : allGroups) {
                matchedNamedMap.computeIfAbsent(groupName, k -> new ArrayList<>());
                List<FlightClass> fcList = map.get(groupName);
                if (fcList != null) {
                    matchedNamedMap.get(groupName).addAll(fcList);
                } else if (groupName.contains(ECO_KEYWORD)) {
                    String key = doesMapKeyContainEcoWord(map);
                    if (key != null) {
                        List<FlightClass> flightClasses = map.get(key);
                        if (flightClasses != null) {
                            matchedNamedMap.get(groupName).addAll(flightClasses);
                        }
                    }
                }
            }
        }

        // Sections come out in HashMap iteration order, not sorted, and names that gathered no
        // classes are dropped.
        List<FlightClassSection> sectionList = new ArrayList<>();
        matchedNamedMap.forEach((fareGroupName, flightClasses) -> {
            if (flightClasses == null || flightClasses.isEmpty()) {
                return;
            }
            // The seat count is the smallest across the section's classes, and the amount is the
            // sum of their class amounts.
            int sectionSeatLeft = getFlightAvailableSeats(flightClasses);
            double totalAmount = getFlightTotalPrice(noOfPassengers, flightClasses);
            boolean isSoldOut = getFlightSoldOutStatus(noOfPassengers, flightClasses);
            // A class count different from the number of groups marks the section sold out, e.g.
            // economy found for both legs of a round trip but business for only one marks business
            // sold out.
            boolean isNotComplete = flightClasses.size() != fareComponentGroupsTotal;
            String currency = getFlightCurrency(flightClasses);

            FlightClassSection newSection = new FlightClassSection();
            newSection.setSectionName(fareGroupName.toUpperCase());
            newSection.setSectionSeatLeft(sectionSeatLeft);
            newSection.setFlightClasses(flightClasses);
            newSection.setSectionAmount(totalAmount);
            newSection.setSoldOut(isSoldOut || isNotComplete);
            newSection.setCurrency(currency);
            sectionList.add(newSection);
        });

        return sectionList;
    }

    /**
     * Adds each class's amount from getClassAmount; the passenger count only gates availability
     * and is not a multiplier, and an unavailable class adds 0. Example: 100.0 and 150.0 give
     * 250.0.
     */
    private static double getFlightTotalPrice(int noOfPassengers, List<FlightClass> flightClasses) {
        return flightClasses.stream()
                .mapToDouble(flightClass -> {
                    FareComponent fareComponent = flightClass.getFareComponent();
                    BookingClass bookingClass = flightClass.getBookingClass();
                    PricingInfo pricingInfo = getPricingInfo(fareComponent);
                    Double value = pricingInfo.getTotalFare().getAmount().getValue();
                    return getClassAmount(noOfPassengers, bookingClass, value);

                }).sum();
    }

    /**
     * Sold out as soon as any class amounts to 0, which getClassAmount returns for a null price, a
     * status other than "O", fewer seats than passengers, or a fare whose value is zero.
     */
    private static boolean getFlightSoldOutStatus(int noOfPassengers, List<FlightClass> flightClasses) {
        for (FlightClass flightClass : flightClasses) {
            FareComponent fareComponent = flightClass.getFareComponent();
            BookingClass bookingClass = flightClass.getBookingClass();
            PricingInfo pricingInfo = getPricingInfo(fareComponent);
            Double value = pricingInfo.getTotalFare().getAmount().getValue();
            double classAmount = getClassAmount(noOfPassengers, bookingClass, value);
            if (classAmount == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the first fare info of the first passenger fare info; an empty list at either level
     * throws IndexOutOfBoundsException.
     */
    public static FareInfo getFareInfo(FareComponent fareComponent) {
        return fareComponent.getPassengerFareInfoList().get(0).getFareInfoList().get(0);
    }

    /**
     * Takes the currency from the first class alone; null for an empty list.
     */
    private static String getFlightCurrency(List<FlightClass> flightClasses) {
        if (flightClasses.isEmpty()) {
            return null;
        }
        FlightClass flightClass = flightClasses.get(0);
        FareComponent fareComponent = flightClass.getFareComponent();
        PricingInfo pricingInfo = getPricingInfo(fareComponent);
        return pricingInfo.getTotalFare().getAmount().getCurrency().getCode();
    }

    /**
     * The minimum over the classes, so the leg with the fewest seats limits the section;
     * Integer.MAX_VALUE appears only for an empty list, which the caller drops beforehand.
     */
    private static int getFlightAvailableSeats(List<FlightClass> flightClasses) {
        return flightClasses.stream()
                .mapToInt(flightClass -> {
                    BookingClass bookingClass = flightClass.getBookingClass();
                    return bookingClass.getResBookDesigQuantity();
                }).min().orElse(Integer.MAX_VALUE);
    }

    /**
     * Returns a key containing "eco", or null; with several matches the choice follows HashMap
     * order.
     */
    private static String doesMapKeyContainEcoWord(Map<String, ?> map) {
        return map.keySet().stream()
                .filter(key -> key.contains(ECO_KEYWORD))
                .findFirst()
                .orElse(null);
    }

    /**
     * Drops the last space-separated word and lowercases the rest, e.g. "Premium Economy Flex"
     * becomes "premium economy"; a one-word name such as "Business" is only lowercased.
     */
    private static String extractBaseFareGroupName(String fareGroupName) {
        String[] words = fareGroupName.split(" ");
        if (words.length > 1) {
            return String.join(" ", Arrays.copyOf(words, words.length - 1)).toLowerCase();
        }
        return fareGroupName.toLowerCase();
    }

    /**
     * Keys on the full fare group name, unlike the base name used for sections, so "Economy Saver"
     * and "Economy Flex" stay separate here. Fares with no booking class of matching designator
     * are dropped.
     */
    private static List<FlightClass> getFilteredFareList(int noOfPassengers, FlightSegment flightSegment, List<FareComponent> fareComponentList, List<BookingClass> bookingClassList) {
        List<FlightClass> filteredFareList = new ArrayList<>();
        HashMap<String, List<FlightClass>> newFareList = new HashMap<>();
        // Group fares by type and store them temporarily in a map
        for (FareComponent item : fareComponentList) {
            FareInfo fareInfo = item.getPassengerFareInfoList().get(0).getFareInfoList().get(0);
            String fareType = fareInfo.getFareGroupName();

            BookingClass bookingClass = getBookingClassForFareInfo(fareInfo, bookingClassList);
            if (bookingClass == null) {
                continue;
            }

            FlightClass flightClass = new FlightClass();
            flightClass.setFareComponent(item);
            flightClass.setBookingClass(bookingClass);
            flightClass.setFlightSegment(flightSegment);

            List<FlightClass> fareListFlightClass = newFareList.get(fareType);
            if (fareListFlightClass == null) {
                fareListFlightClass = new ArrayList<>();
            }
            fareListFlightClass.add(flightClass);

            newFareList.put(fareType, fareListFlightClass);
        }

        // Now filter and add the cheapest fares for each type to the filteredFareList
        for (Map.Entry<String, List<FlightClass>> item : newFareList.entrySet()) {
            // The first fare of a type is taken without any check; a later one replaces it only if
            // it is cheaper and its class has status "O" or enough seats for the passengers.
            // Example: fares of 200 then 150, with 1 seat left and 2 passengers, keep 200 unless
            // the status is "O".
            FlightClass cheapestFlightClass = null;
            for (FlightClass fc : item.getValue()) {
                FareComponent fareComponent = fc.getFareComponent();
                BookingClass bookingClass = fc.getBookingClass();
                double amount = getFareAmount(fareComponent);

                if (cheapestFlightClass == null) {
                    cheapestFlightClass = fc;
                    continue;
                }

                boolean canSelect = false;

                if (Objects.equals(bookingClass.getResBookDesigStatusCode(), "O") || noOfPassengers <= bookingClass.getResBookDesigQuantity()) {
                    canSelect = amount < getFareAmount(cheapestFlightClass.getFareComponent());
                }

                if (canSelect) {
                    cheapestFlightClass = fc;
                }
            }

            if (cheapestFlightClass != null) {
                filteredFareList.add(cheapestFlightClass);
            }
        }

        return getSortedClassList(filteredFareList);
    }

    /**
     * The comparator reads fc2 before fc1, so fare group names sort in reverse alphabetical order,
     * e.g. "Premium" before "Business". The list is sorted in place and returned; null in gives
     * null out.
     */
    private static List<FlightClass> getSortedClassList(List<FlightClass> flightClassList) {
        if (flightClassList == null) {
            return null;
        }
        flightClassList.sort((fc1, fc2) -> {
            PassengerFareInfo pfi1 = fc2.getFareComponent().getPassengerFareInfoList().get(0);
            PassengerFareInfo pfi2 = fc1.getFareComponent().getPassengerFareInfoList().get(0);
            FareInfo fareInfo1 = pfi1.getFareInfoList().get(0);
            FareInfo fareInfo2 = pfi2.getFareInfoList().get(0);
            return fareInfo1.getFareGroupName().compareTo(fareInfo2.getFareGroupName());
        });
        return flightClassList;
    }

    /**
     * Unboxes the total fare value, so a null value throws here, whereas getClassAmount turns a
     * null price into 0.
     */
    private static double getFareAmount(FareComponent fareComponent) {
        PricingInfo pricingInfo = getPricingInfo(fareComponent);
        return pricingInfo.getTotalFare().getAmount().getValue();
    }

    private static PricingInfo getPricingInfo(FareComponent fareComponent) {
        return fareComponent.getPassengerFareInfoList().get(0).getPricingInfo();
    }

    /**
     * Returns the price only for a class with status "O" and at least as many seats as passengers;
     * e.g. 3 passengers against a quantity of 2 give 0.0, which callers read as sold out.
     */
    private static double getClassAmount(int noOfPassengers, BookingClass bookingClass, Double price) {
        if (price == null) {
            return 0.0;
        }
        if (bookingClass == null) {
            return 0.0;
        }
        if (!Objects.equals(bookingClass.getResBookDesigStatusCode(), "O")) {
            return 0.0;
        }

        if (noOfPassengers > bookingClass.getResBookDesigQuantity()) {
            return 0.0;
        }

        return price;
    }

    /**
     * Linear search by designator code: the first match wins, and null means none, which makes
     * getFilteredFareList skip the fare.
     */
    public static BookingClass getBookingClassForFareInfo(FareInfo fareInfo, List<BookingClass> bookingClassList) {
        for (BookingClass item : bookingClassList) {
            if (Objects.equals(item.getResBookDesigCode(), fareInfo.getResBookDesigCode())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Only the first bound is read; any further bounds in the group are ignored, and a group with
     * no bounds throws.
     */
    public static List<Segment> getSegments(FareComponentGroup fareComponentGroup) {
        return fareComponentGroup.getBoundList().get(0).getAvailFlightSegmentList();
    }

    public static FlightSegment getFlightSegment(FareComponentGroup fareComponentGroup) {
        return getSegments(fareComponentGroup).get(0).getFlightSegment();
    }

    /**
     * Parses with one pattern and formats with another, both in the default locale; empty text, a
     * failed parse or an invalid pattern all give an empty string. Example: "14:05" read with
     * flightTimeInputFormat2 and written with flightTimeOutputFormat2 gives "02:05 PM" in an
     * English locale.
     */
    public static String parseDateTime(String dateTime, String inputDateFormat, String outputDateFormat) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            Date date = sdf.parse(dateTime);

            SimpleDateFormat sdf2 = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
            return date != null ? sdf2.format(date) : "";
        } catch (Exception ignored) {
        }
        return "";
    }


    /**
     * Same parse as parseDateTime but keeps the Date; null on empty text or failure, and the
     * callers here check for null before subtracting.
     */
    private static Date parseToDateTime(String dateTime, String inputDateFormat) {
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            return sdf.parse(dateTime);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone and locale.
     */
    public static String parseLongDate(long dateTimeLong, String outputDateFormat) {
        Date date = new Date(dateTimeLong);
        SimpleDateFormat sdf = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Returns epoch milliseconds, with 0 for empty text or a ParseException; only ParseException
     * is caught, so an invalid pattern propagates to the caller.
     */
    public static long parseStringDateToLong(String dateTime, String inputDateFormat) {
        if (TextUtils.isEmpty(dateTime)) {
            return 0L;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            Date date = sdf.parse(dateTime);
            return date != null ? date.getTime() : 0L;
        } catch (ParseException ignored) {
        }
        return 0L;
    }

    /**
     * Exactly 0 gives an empty string; otherwise two decimals with grouping, e.g. 1234.5 becomes
     * "1,234.50" in an English locale. The integer part is "#", so 0.5 becomes ".50", and a
     * negative amount keeps its sign.
     */
    public static String parseAmount(double amount) {
        if (amount == 0) {
            return "";
        }
        String amountString = "";
        try {
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            amountString = formatter.format(amount);
        } catch (Exception ignored) {
        }
        return amountString;
    }

    /**
     * Only the exact text "0.0" counts as zero, so "0" formats as ".00". Math.abs drops the sign,
     * and text that is not a number gives an empty string.
     */
    public static String parseAmount(String amount) {
        if (TextUtils.isEmpty(amount) || amount.equals("0.0")) {
            return "";
        }
        try {
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            double d = Math.abs(Double.parseDouble(amount));
            return formatter.format(d);
        } catch (Exception ignored) {
        }

        return "";
    }

    /**
     * Like parseAmount but without decimals; DecimalFormat rounds half-even, so 1234.5 gives
     * "1,234" and 1235.5 gives "1,236".
     */
    public static String parseMiles(String miles) {
        if (TextUtils.isEmpty(miles) || miles.equals("0.0")) {
            return "";
        }
        try {
            DecimalFormat formatter = new DecimalFormat("#,###");
            double d = Math.abs(Double.parseDouble(miles));
            return formatter.format(d);
        } catch (Exception ignored) {
        }

        return "";
    }

    /**
     * Flattens cabins and rows into one FlightSeat per row, in cabin then row order, each holding
     * its seats keyed by column number so a later seat with the same column replaces the earlier
     * one. Grid size is the largest row number and column number seen. A null cabin list gives
     * null, and cabins or rows with null lists are skipped.
     */
    public static SeatArrangement processFlightSeatData(Airplane data) {
        List<AirplaneCabin> airplaneCabinList = data.getAirplaneCabinList();
        if (airplaneCabinList == null) {
            return null;
        }
        List<FlightSeat> flightSeatList = new ArrayList<>();
        int maxColumns = 0;
        int maxRows = 0;
        for (AirplaneCabin item : airplaneCabinList) {
            List<AirplaneRow> airplaneRowLis = item.getAirplaneRowList();
            if (airplaneRowLis == null) {
                continue;
            }
            for (AirplaneRow row : airplaneRowLis) {
                Map<Integer, Seat> cabinSeatMap = new HashMap<>();
                List<Seat> seats = row.getSeats().getSeatList();
                if (seats == null) {
                    continue;
                }
                for (Seat seat : seats) {
                    cabinSeatMap.put(seat.getColumnNumber(), seat);
                    // Updated per seat, so a row whose seat list is empty does not raise the row
                    // count.
                    if (row.getRowNumber() > maxRows) {
                        maxRows = row.getRowNumber();
                    }
                    if (seat.getColumnNumber() > maxColumns) {
                        maxColumns = seat.getColumnNumber();
                    }
                }
                FlightSeat flightSeat = new FlightSeat();
                flightSeat.setCabin(row.getCabinInfo().getCabinType());
                flightSeat.setCabinSeatMap(cabinSeatMap);
                flightSeatList.add(flightSeat);
            }

        }

        return new SeatArrangement(maxColumns, maxRows, flightSeatList);
    }

    /**
     * Compares only the surname, case-insensitively, against the given text; given names are not
     * checked and travellers without a surname are passed over.
     */
    public static boolean isTravellerExist(List<AirTraveler> existingTravellers, String newTravellerName) {
        for (AirTraveler airTraveler : existingTravellers) {
            PersonName personName = airTraveler.getPersonName();
            if (personName == null) {
                continue;
            }

            if (TextUtils.isEmpty(personName.getSurname())) {
                continue;
            }

            if (personName.getSurname().equalsIgnoreCase(newTravellerName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only tickets of type "E_TICKET"; a missing level gives a new empty list rather than
     * null.
     */
    public static List<Ticket> getFlightTickets(AirBooking data) {
        if (data == null) {
            return new ArrayList<>();
        }
        TicketInfo ticketInfo = data.getTicketInfo();
        if (ticketInfo == null) {
            return new ArrayList<>();
        }
        List<Ticket> ticketItemList = ticketInfo.getTicketItemList();
        if (ticketItemList == null) {
            return new ArrayList<>();
        }
        List<Ticket> newTicketList = new ArrayList<>();
        for (Ticket ticket : ticketItemList) {
            if (!Objects.equals(ticket.getType(), "E_TICKET")) {
                continue;
            }
            newTicketList.add(ticket);
        }

        return newTicketList;
    }

    /**
     * No null checks here: a null booking or reservation throws.
     */
    public static String getTicketTimeLimit(AirBooking data) {
        return data.getAirReservation().getTicketTimeLimit();
    }

    /**
     * Returns the first reference id; an empty list throws.
     */
    public static BookingReferenceId getBookingReference(AirBooking data) {
        return data.getAirReservation().getBookingReferenceIdList().get(0);
    }

    /**
     * Prefers the first traveller's contact email, lowercased; if any step is missing or empty it
     * falls back to the "CTCE" entry read by getTypeFromServiceRequest, which may itself return
     * null.
     */
    public static String getBookingContactEmail(AirBooking data) {
        if (data == null) {
            return null;
        }
        List<AirTraveler> airTravelerList = getTravellers(data);
        if (airTravelerList == null || airTravelerList.isEmpty()) {
            return getTypeFromServiceRequest(data, "CTCE");
        }

        AirTraveler airTraveler = airTravelerList.get(0);
        ContactPerson contactPerson = airTraveler.getContactPerson();
        if (contactPerson == null) {
            return getTypeFromServiceRequest(data, "CTCE");
        }
        PersonEmail personEmail = contactPerson.getEmail();
        if (personEmail == null) {
            return getTypeFromServiceRequest(data, "CTCE");
        }
        String email = personEmail.getEmail();
        if (TextUtils.isEmpty(email)) {
            return getTypeFromServiceRequest(data, "CTCE");
        }
        return email.toLowerCase();
    }

    /**
     * Scans OSI items for an explanation starting with the tag and returns what follows the tag
     * and one separator character, lowercased; e.g. tag "CTCE" with "CTCE/ABC" gives "abc". An
     * explanation equal to the tag is passed over, and null means no match.
     */
    public static String getTypeFromServiceRequest(AirBooking data, String type) {
        AirReservation airReservation = data.getAirReservation();
        if (airReservation == null) {
            return null;
        }
        SpecialRequestDetails specialRequestDetails = airReservation.getSpecialRequestDetails();
        if (specialRequestDetails == null) {
            return null;
        }
        OtherServiceInformation otherServiceInformation = specialRequestDetails.getOtherServiceInformation();
        if (otherServiceInformation == null) {
            return null;
        }
        List<ServiceInformation> otherServiceInformationList = otherServiceInformation.getOtherServiceInformationList();
        if (otherServiceInformationList == null) {
            return null;
        }
        for (ServiceInformation item : otherServiceInformationList) {
            if (!Objects.equals(item.getCode(), "OSI")) {
                continue;
            }
            String explanation = item.getExplanation();
            if (explanation.startsWith(type)) {
                if (!TextUtils.isEmpty(explanation)) {
                    if (explanation.length() > type.length()) {
                        return explanation.substring(type.length() + 1).toLowerCase();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null when the booking has no ticket info.
     */
    public static Amount getBookingTotalAmount(AirBooking data) {
        TicketInfo ticketInfo = data.getTicketInfo();
        if (ticketInfo == null) {
            return null;
        }
        return ticketInfo.getTotalAmount();
    }

    /**
     * Returns the reservation's traveller list as held, which may be null.
     */
    public static List<AirTraveler> getTravellers(AirBooking data) {
        AirReservation airReservation = data.getAirReservation();
        if (airReservation == null) {
            return null;
        }

        return airReservation.getAirTravelerList();
    }

    /**
     * Concatenates the segments of every origin-destination option in order, skipping options with
     * none; null when the itinerary, container or option list is missing or empty, while options
     * that all lack segments give an empty list.
     */
    public static List<Segment> getAllBookingSegments(AirBooking data) {
        if (data == null) {
            return null;
        }
        AirItinerary airItinerary = data.getAirReservation().getAirItinerary();
        if (airItinerary == null) {
            return null;
        }
        BookOriginDestination bookOriginDestinationOptions = airItinerary.getBookOriginDestinationOptions();
        if (bookOriginDestinationOptions == null) {
            return null;
        }
        List<BookOriginDestinationOptions> bookOriginDestinationOptionList = bookOriginDestinationOptions
                .getBookOriginDestinationOptionList();
        if (bookOriginDestinationOptionList == null) {
            return null;
        }
        if (bookOriginDestinationOptionList.isEmpty()) {
            return null;
        }
        List<Segment> segmentListFinal = new ArrayList<>();
        for (BookOriginDestinationOptions item : bookOriginDestinationOptionList) {
            List<Segment> segmentList = item.getBookFlightSegmentList();
            if (segmentList == null || segmentList.isEmpty()) {
                continue;
            }
            segmentListFinal.addAll(segmentList);
        }
        return segmentListFinal;
    }

    public static FlightSegment getFlightSegment(BookOriginDestinationOptions item) {
        return item.getBookFlightSegmentList().get(0).getFlightSegment();
    }

    /**
     * Returns the seat of the first coupon whose segment reference id equals referenceId, or null
     * when none does.
     */
    public static String getPassengerSeatNumber(Ticket ticket, String referenceId) {
        List<CouponInfo> couponInfoList = ticket.getCouponInfoList();
        for (CouponInfo couponInfo : couponInfoList) {
            if (couponInfo.getCouponFlightSegment().getReferenceID().equals(referenceId)) {
                return couponInfo.getSeatName();
            }
        }
        return null;
    }

    /**
     * Null when the reservation or its request details are missing.
     */
    public static List<SpecialServiceRequest> getSpecialServiceRequestList(AirBooking data) {
        AirReservation airReservation = data.getAirReservation();
        if (airReservation == null) {
            return null;
        }
        SpecialRequestDetails specialRequestDetails = airReservation.getSpecialRequestDetails();
        if (specialRequestDetails == null) {
            return null;
        }
        return specialRequestDetails.getSpecialServiceRequestList();
    }

    /**
     * Counts distinct INFT explanations, so repeats of the same text count once: three INFT
     * requests with two distinct explanations give 2.
     */
    public static int getInfantCount(AirBooking data) {
        Set<String> infantSet = new HashSet<>();
        int totalInfant = 0;
        List<SpecialServiceRequest> requestList = getSpecialServiceRequestList(data);
        if (requestList == null) {
            return 0;
        }

        for (SpecialServiceRequest request : requestList) {
            ServiceInformation ssr = request.getSsr();
            if (ssr.getCode().equals("INFT")) {
                String explanation = ssr.getExplanation();
                if (!infantSet.contains(explanation)) {
                    infantSet.add(explanation);
                    totalInfant += 1;
                }
            }
        }

        return totalInfant;
    }

    /**
     * Builds one traveller per distinct INFT explanation, with names parsed from that text and the
     * index taken from the request's traveller sequence; for repeated text the first request's
     * sequence is kept.
     */
    public static List<AirTraveler> getInfantPassenger(AirBooking data) {
        List<AirTraveler> infantList = new ArrayList<>();
        Set<String> infantSet = new HashSet<>();
        List<SpecialServiceRequest> requestList = getSpecialServiceRequestList(data);
        if (requestList == null) {
            return infantList;
        }

        for (SpecialServiceRequest request : requestList) {
            ServiceInformation ssr = request.getSsr();
            if (ssr.getCode().equals("INFT")) {
                String explanation = ssr.getExplanation();
                if (!infantSet.contains(explanation)) {
                    infantSet.add(explanation);
                    PersonName personName = new PersonName();
                    personName.setGivenName(getInfantGivenName(explanation));
                    personName.setSurname(getInfantSurname(explanation));
                    AirTraveler airTraveler = new AirTraveler();
                    airTraveler.setPersonName(personName);
                    airTraveler.setAssignedIndex(request.getAirTravelerSequence());
                    infantList.add(airTraveler);
                }
            }

        }
        return infantList;
    }

    /**
     * Takes the second slash-separated piece up to its first space, e.g. "ABC/DEF GHI" gives
     * "DEF"; text without a slash makes index 1 throw.
     */
    private static String getInfantGivenName(String explanation) {
        return explanation.split("/")[1].split(" ")[0];
    }

    /**
     * Everything before the first slash, e.g. "ABC" from "ABC/DEF GHI"; without a slash the whole
     * text is returned.
     */
    private static String getInfantSurname(String explanation) {
        return explanation.split("/")[0];
    }


}
