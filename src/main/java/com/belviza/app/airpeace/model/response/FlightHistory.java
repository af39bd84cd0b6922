/*
 * Describes one loyalty transaction record as parsed by Gson. Each PascalCase key in the response
 * is bound to a camel-case field through @SerializedName. The class offers only getters, so values
 * come solely from deserialization. Every field is a String, including amounts, dates and points,
 * so callers parse any numbers or dates themselves. A key absent from the JSON leaves its field
 * null.
 */
package com.belviza.app.airpeace.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightHistory {

    @Expose
    @SerializedName("FQTVTransactionID")
    private String transactionId;

    @Expose
    @SerializedName("Username")
    private String username;

    /**
     * Bound to "RLOC" and read through getrLoc.
     */
    @Expose
    @SerializedName("RLOC")
    private String rLoc;

    @Expose
    @SerializedName("Flight")
    private String flight;

    @Expose
    @SerializedName("FlightDate")
    private String flightDate;

    @Expose
    @SerializedName("OriginCityCode")
    private String originCityCode;

    @Expose
    @SerializedName("DestinCityCode")
    private String destinationCityCode;

    @Expose
    @SerializedName("Class")
    private String flightClass;

    @Expose
    @SerializedName("Ticket")
    private String ticket;

    /**
     * Amounts arrive as text: "1500" stays a String, so arithmetic needs an explicit parse such as
     * Double.parseDouble, which throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("AirDollarsAmount")
    private String airDollarsAmount;

    @Expose
    @SerializedName("AirMilesAmount")
    private String airMilesAmount;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("AgentID")
    private String agentID;

    @Expose
    @SerializedName("DateStamp")
    private String dateStamp;

    @Expose
    @SerializedName("AirlineId")
    private String airlineId;

    /**
     * Bound to the key "Tstat", although the field and its getter drop the leading T.
     */
    @Expose
    @SerializedName("Tstat")
    private String stat;

    /**
     * Also a String, so parse it before comparing or summing points.
     */
    @Expose
    @SerializedName("TierPoints")
    private String tierPoints;

    @Expose
    @SerializedName("Transfer")
    private String transfer;

    public String getTransactionId() {
        return transactionId;
    }

    public String getUsername() {
        return username;
    }

    public String getrLoc() {
        return rLoc;
    }

    public String getFlight() {
        return flight;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getOriginCityCode() {
        return originCityCode;
    }

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    public String getFlightClass() {
        return flightClass;
    }

    public String getTicket() {
        return ticket;
    }

    public String getAirDollarsAmount() {
        return airDollarsAmount;
    }

    public String getAirMilesAmount() {
        return airMilesAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getAgentID() {
        return agentID;
    }

    public String getDateStamp() {
        return dateStamp;
    }

    public String getAirlineId() {
        return airlineId;
    }

    public String getStat() {
        return stat;
    }

    public String getTierPoints() {
        return tierPoints;
    }

    public String getTransfer() {
        return transfer;
    }
}
