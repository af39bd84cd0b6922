/*
 * One itinerary line of a price-booking reply: twenty-two strings and a nested FareResponse,
 * filled by Gson from the annotated keys and passed between Android components through Parcels.
 * writeToParcel writes the strings in declaration order, from line through openSeating, and then
 * writes the fare with writeParcelable. The protected Parcel constructor reads them back in
 * exactly that order. Most getters appear above their fields, but the parcel layout follows
 * writeToParcel, not the order of the getters. PriceBookingResponse holds a list of these under
 * "Itinerary".
 */
package com.belviza.app.airpeace.model.response.pricebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItineraryResponse implements Parcelable{

    /**
     * Every value here, counts and times such as "PaxQty" and "DepTime" included, is kept as the
     * raw JSON string; this class does no number or time parsing.
     */
    @Expose
    @SerializedName("Line")
    private String line;
    @Expose
    @SerializedName("AirID")
    private String airlineId;
    @Expose
    @SerializedName("FltNo")
    private String flightNo;
    @Expose
    @SerializedName("Class")
    private String flightClass;
    /**
     * "DepDate" and "DepTime" arrive as separate strings, and nothing here joins them into one
     * date-time.
     */
    @Expose
    @SerializedName("DepDate")
    private String departureDate;

    public String getLine() {
        return line;
    }

    public String getAirlineId() {
        return airlineId;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getFlightClass() {
        return flightClass;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    /**
     * Returns the "Depart" value, a different field from getDepartureDate and getDepartureTime.
     */
    public String getDeparture() {
        return departure;
    }

    public String getArrive() {
        return arrive;
    }

    public String getStatus() {
        return status;
    }

    public String getPaxQty() {
        return paxQty;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getStops() {
        return stops;
    }

    public String getCabin() {
        return cabin;
    }

    public String getHosted() {
        return hosted;
    }

    public String getNoStop() {
        return noStop;
    }

    public String getCnx() {
        return cnx;
    }

    public String getClassBand() {
        return classBand;
    }

    public String getClassBandDisplayName() {
        return classBandDisplayName;
    }

    public String getOnlineCheckin() {
        return onlineCheckin;
    }

    public String getSelectSeat() {
        return selectSeat;
    }

    public String getMmbSelectSeat() {
        return mmbSelectSeat;
    }

    public String getOpenSeating() {
        return openSeating;
    }

    /**
     * Null when the JSON had no "Fare" object.
     */
    public FareResponse getFare() {
        return fare;
    }

    @Expose
    @SerializedName("Depart")
    private String departure;
    @Expose
    @SerializedName("Arrive")
    private String arrive;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("PaxQty")
    private String paxQty;
    @Expose
    @SerializedName("DepTime")
    private String departureTime;
    @Expose
    @SerializedName("ArrTime")
    private String arrivalTime;
    @Expose
    @SerializedName("Stops")
    private String stops;
    @Expose
    @SerializedName("Cabin")
    private String cabin;
    @Expose
    @SerializedName("Hosted")
    private String hosted;
    @Expose
    @SerializedName("nostop")
    private String noStop;
    @Expose
    @SerializedName("cnx")
    private String cnx;
    @Expose
    @SerializedName("ClassBand")
    private String classBand;
    @Expose
    @SerializedName("ClassBandDisplayName")
    private String classBandDisplayName;
    /**
     * The key spelling and case vary from field to field ("onlineCheckin", "SelectSeat",
     * "MMBSelectSeat"); Gson matches names exactly, so each annotation must copy the JSON key as
     * sent.
     */
    @Expose
    @SerializedName("onlineCheckin")
    private String onlineCheckin;
    @Expose
    @SerializedName("SelectSeat")
    private String selectSeat;
    @Expose
    @SerializedName("MMBSelectSeat")
    private String mmbSelectSeat;
    @Expose
    @SerializedName("OpenSeating")
    private String openSeating;
    /**
     * The only nested object, and the last value in the parcel, after all twenty-two strings.
     */
    @Expose
    @SerializedName("Fare")
    private FareResponse fare;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.line);
        dest.writeString(this.airlineId);
        dest.writeString(this.flightNo);
        dest.writeString(this.flightClass);
        dest.writeString(this.departureDate);
        dest.writeString(this.departure);
        dest.writeString(this.arrive);
        dest.writeString(this.status);
        dest.writeString(this.paxQty);
        dest.writeString(this.departureTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.stops);
        dest.writeString(this.cabin);
        dest.writeString(this.hosted);
        dest.writeString(this.noStop);
        dest.writeString(this.cnx);
        dest.writeString(this.classBand);
        dest.writeString(this.classBandDisplayName);
        dest.writeString(this.onlineCheckin);
        dest.writeString(this.selectSeat);
        dest.writeString(this.mmbSelectSeat);
        dest.writeString(this.openSeating);
        // writeParcelable records the class name and then calls FareResponse.writeToParcel; the
        // matching readParcelable in the constructor must also stay last.
        dest.writeParcelable(this.fare, flags);
    }

    public ItineraryResponse() {
    }

    /**
     * Reads the twenty-two strings in writeToParcel's order. A field added on only one side shifts
     * every later value: an extra string written after departure would be read into arrive, and
     * status would receive the arrive text.
     */
    protected ItineraryResponse(Parcel in) {
        this.line = in.readString();
        this.airlineId = in.readString();
        this.flightNo = in.readString();
        this.flightClass = in.readString();
        this.departureDate = in.readString();
        this.departure = in.readString();
        this.arrive = in.readString();
        this.status = in.readString();
        this.paxQty = in.readString();
        this.departureTime = in.readString();
        this.arrivalTime = in.readString();
        this.stops = in.readString();
        this.cabin = in.readString();
        this.hosted = in.readString();
        this.noStop = in.readString();
        this.cnx = in.readString();
        this.classBand = in.readString();
        this.classBandDisplayName = in.readString();
        this.onlineCheckin = in.readString();
        this.selectSeat = in.readString();
        this.mmbSelectSeat = in.readString();
        this.openSeating = in.readString();
        // FareResponse's class loader lets readParcelable find FareResponse.CREATOR; a null fare
        // that was written reads back as null.
        this.fare = in.readParcelable(FareResponse.class.getClassLoader());
    }

    /**
     * Android finds this creator by name when unparcelling single instances, and
     * createTypedArrayList uses it for lists.
     */
    public static final Parcelable.Creator<ItineraryResponse> CREATOR = new Parcelable.Creator<ItineraryResponse>() {
        @Override
        public ItineraryResponse createFromParcel(Parcel source) {
            return new ItineraryResponse(source);
        }

        @Override
        public ItineraryResponse[] newArray(int size) {
            return new ItineraryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
