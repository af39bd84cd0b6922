/*
 * Carries identifying data for one flight, an airline id, a flight number and three short string
 * fields, plus a nested CanfacReponse, all mapped by Gson from short JSON keys. It is parcelled as
 * five strings followed by the nested object, and the Parcel constructor reads them back in that
 * order.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightDetailsResponse implements Parcelable {


    @Expose
    @SerializedName("airid")
    private String airlineId;

    @Expose
    @SerializedName("fltno")
    private String flightNo;

    @Expose
    @SerializedName("seq")
    private String seq;

    @Expose
    @SerializedName("eqp")
    private String eqp;

    @Expose
    @SerializedName("stp")
    private String stp;


    /**
     * Nested JSON object under "canfac"; if the key is absent, Gson leaves this null and getCanfac
     * returns null.
     */
    @Expose
    @SerializedName("canfac")
    private CanfacReponse canfac;

    public String getAirlineId() {
        return airlineId;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getSeq() {
        return seq;
    }

    public String getEqp() {
        return eqp;
    }

    public String getStp() {
        return stp;
    }

    public CanfacReponse getCanfac() {
        return canfac;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.airlineId);
        dest.writeString(this.flightNo);
        dest.writeString(this.seq);
        dest.writeString(this.eqp);
        dest.writeString(this.stp);
        // writeParcelable tags the nested object with its class name, so readParcelable can
        // rebuild it using CanfacReponse's class loader.
        dest.writeParcelable(this.canfac, flags);
    }

    public FlightDetailsResponse() {
    }

    /**
     * Reads in the write order; the nested object must come last here, just as it does in
     * writeToParcel.
     */
    private FlightDetailsResponse(Parcel in) {
        this.airlineId = in.readString();
        this.flightNo = in.readString();
        this.seq = in.readString();
        this.eqp = in.readString();
        this.stp = in.readString();
        this.canfac = in.readParcelable(CanfacReponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlightDetailsResponse> CREATOR = new Parcelable.Creator<FlightDetailsResponse>() {
        @Override
        public FlightDetailsResponse createFromParcel(Parcel source) {
            return new FlightDetailsResponse(source);
        }

        @Override
        public FlightDetailsResponse[] newArray(int size) {
            return new FlightDetailsResponse[size];
        }
    };
}
