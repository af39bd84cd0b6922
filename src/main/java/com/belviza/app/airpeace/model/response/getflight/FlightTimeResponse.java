/*
 * Holds the timing of one flight as eleven raw strings, read by Gson from short JSON keys: local
 * and GMT day and time for departure and for arrival, one more field for each end, and a duration.
 * Nothing is parsed here, so each value keeps the server's format. Parcelling writes all departure
 * fields, then all arrival fields, then the duration, and the Parcel constructor must read them in
 * that order.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightTimeResponse implements Parcelable {

    @Expose
    @SerializedName("ddaylcl")
    private String departureDayLocal;

    /**
     * Local and GMT values are kept side by side; this class does not check that they describe the
     * same instant.
     */
    @Expose
    @SerializedName("ddaygmt")
    private String departureDayGMT;

    @Expose
    @SerializedName("dofst")
    private String departureOfSt;

    @Expose
    @SerializedName("dtimlcl")
    private String departureTimeLocal;

    @Expose
    @SerializedName("dtimgmt")
    private String departureTimeGMT;

    @Expose
    @SerializedName("adaylcl")
    private String arrivalDayLocal;

    @Expose
    @SerializedName("adaygmt")
    private String arrivalDayGMT;

    @Expose
    @SerializedName("aofst")
    private String arrivalOfSt;

    @Expose
    @SerializedName("atimlcl")
    private String arrivalTimeLocal;

    @Expose
    @SerializedName("atimgmt")
    private String arrivalTimeGMT;

    /**
     * Duration is stored as the text the JSON carries, so callers decide how to read it.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    public String getDepartureDayLocal() {
        return departureDayLocal;
    }

    public String getDepartureDayGMT() {
        return departureDayGMT;
    }

    public String getDepartureOfSt() {
        return departureOfSt;
    }

    public String getDepartureTimeLocal() {
        return departureTimeLocal;
    }

    public String getDepartureTimeGMT() {
        return departureTimeGMT;
    }

    public String getArrivalDayLocal() {
        return arrivalDayLocal;
    }

    public String getArrivalDayGMT() {
        return arrivalDayGMT;
    }

    public String getArrivalOfSt() {
        return arrivalOfSt;
    }

    public String getArrivalTimeLocal() {
        return arrivalTimeLocal;
    }

    public String getArrivalTimeGMT() {
        return arrivalTimeGMT;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Departure fields go first, in the order local day, GMT day, the "dofst" value, local
        // time and GMT time; arrival repeats the same pattern.
        dest.writeString(this.departureDayLocal);
        dest.writeString(this.departureDayGMT);
        dest.writeString(this.departureOfSt);
        dest.writeString(this.departureTimeLocal);
        dest.writeString(this.departureTimeGMT);
        dest.writeString(this.arrivalDayLocal);
        dest.writeString(this.arrivalDayGMT);
        dest.writeString(this.arrivalOfSt);
        dest.writeString(this.arrivalTimeLocal);
        dest.writeString(this.arrivalTimeGMT);
        dest.writeString(this.duration);
    }

    public FlightTimeResponse() {
    }

    /**
     * Eleven readString calls match writeToParcel one for one; adding a field means placing it at
     * the same position in both methods.
     */
    private FlightTimeResponse(Parcel in) {
        this.departureDayLocal = in.readString();
        this.departureDayGMT = in.readString();
        this.departureOfSt = in.readString();
        this.departureTimeLocal = in.readString();
        this.departureTimeGMT = in.readString();
        this.arrivalDayLocal = in.readString();
        this.arrivalDayGMT = in.readString();
        this.arrivalOfSt = in.readString();
        this.arrivalTimeLocal = in.readString();
        this.arrivalTimeGMT = in.readString();
        this.duration = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This public static CREATOR lets FlightResponse's readParcelable rebuild the object.
     */
    public static final Parcelable.Creator<FlightTimeResponse> CREATOR = new Parcelable.Creator<FlightTimeResponse>() {
        @Override
        public FlightTimeResponse createFromParcel(Parcel source) {
            return new FlightTimeResponse(source);
        }

        @Override
        public FlightTimeResponse[] newArray(int size) {
            return new FlightTimeResponse[size];
        }
    };
}
