package com.belviza.app.airpeace.utils.app;

import android.text.TextUtils;

import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.shared.types.FlightType;

/**
 * Checks a flight search before it is sent. On a refusal, getAvailableFlightValidationErrorMessage
 * holds the reason to show.
 */
public class RequestBodyValidator {

    /**
     * The reason the last call to isRequestBodyValid returned false.
     */
    public static String getAvailableFlightValidationErrorMessage;

    /**
     * The most passengers with a seat (adults and children) one booking can hold.
     */
    private static final int MAX_SEATED_PASSENGERS = 9;

    public static boolean isRequestBodyValid(SearchRequestBody body) {
        if (TextUtils.isEmpty(body.getOriginCode())) {
            return refuse("Select a departure city");
        }
        if (TextUtils.isEmpty(body.getDestinationCode())) {
            return refuse("Select an arrival city");
        }
        if (body.getOriginCode().equals(body.getDestinationCode())) {
            return refuse("The departure and arrival cities must differ");
        }
        boolean roundTrip = FlightType.TYPE_RETURN.equals(body.getTripType());
        if (!roundTrip && !FlightType.TYPE_ONE_WAY.equals(body.getTripType())) {
            return refuse("Select one way or round trip");
        }
        if (TextUtils.isEmpty(body.getDepartureDate())) {
            return refuse("Select departure date");
        }
        if (roundTrip && TextUtils.isEmpty(body.getReturnDate())) {
            return refuse("Select return date");
        }
        // Both dates are "yyyy-MM-dd", so comparing the strings compares the dates.
        if (roundTrip && body.getReturnDate().compareTo(body.getDepartureDate()) < 0) {
            return refuse("The return date cannot be before the departure date");
        }
        if (body.getAdult() < 1) {
            return refuse("At least one adult must travel");
        }
        if (body.getInfant() > body.getAdult()) {
            return refuse("Each infant must travel with an adult");
        }
        if (body.getAdult() + body.getChild() > MAX_SEATED_PASSENGERS) {
            return refuse(String.format("A booking can hold at most %d adults and children", MAX_SEATED_PASSENGERS));
        }
        return true;
    }

    private static boolean refuse(String message) {
        getAvailableFlightValidationErrorMessage = message;
        return false;
    }
}
