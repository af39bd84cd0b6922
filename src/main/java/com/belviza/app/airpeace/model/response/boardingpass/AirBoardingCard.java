/*
 * Models one boarding card: flight, route, times, seat, ticket and passenger details, all Strings
 * with getters only. Only the barcode carries @SerializedName. Every other field is matched under
 * Gson's default naming by its own name, so the JSON keys must equal these field names exactly.
 * Dates and times stay as raw text and need parsing by the caller.
 */
package com.belviza.app.airpeace.model.response.boardingpass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirBoardingCard {
    /**
     * Field names here double as JSON keys, so renaming one stops it filling and leaves it null.
     */
    private String airlineCode;
    private String arrCityName;
    private String arrDate;
    private String arrPortCode;
    private String arrTime;
    private String boardingDate;
    private String boardingTime;
    private String cabinClass;
    private String depCityName;
    private String depDate;
    private String depPortCode;
    private String depTime;
    private String flightNumber;
    private String frequentFlyerInfo;
    private String passengerGender;
    private String passengerName;
    private String passengerSurname;
    /**
     * Read as plain text, like ticketNumber and seatName, so leading zeros or letters are kept
     * unchanged.
     */
    private String pnrNumber;
    private String seatName;
    private String ticketNumber;
    /**
     * Filled from "twoDBarcodeData" and exposed as getBarcode, which returns the text as received.
     */
    @Expose
    @SerializedName("twoDBarcodeData")
    private String barcode;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getArrCityName() {
        return arrCityName;
    }

    public String getArrDate() {
        return arrDate;
    }

    public String getArrPortCode() {
        return arrPortCode;
    }

    public String getArrTime() {
        return arrTime;
    }

    public String getBoardingDate() {
        return boardingDate;
    }

    public String getBoardingTime() {
        return boardingTime;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getDepCityName() {
        return depCityName;
    }

    public String getDepDate() {
        return depDate;
    }

    public String getDepPortCode() {
        return depPortCode;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFrequentFlyerInfo() {
        return frequentFlyerInfo;
    }

    public String getPassengerGender() {
        return passengerGender;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerSurname() {
        return passengerSurname;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getBarcode() {
        return barcode;
    }
}
