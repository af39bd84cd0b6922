/*
 * Describes the flight a seat-map reply belongs to, as six strings that Gson reads from "FltNo",
 * "Flt_Date", "Depart", "Destin", "FltID" and "Ref". GetSeatsResponse nests it with
 * writeParcelable, which calls writeToParcel here, and the CREATOR later rebuilds it through the
 * private Parcel constructor. Both methods list the six fields in one fixed order, and that order
 * is the whole parcel format.
 */
package com.belviza.app.airpeace.model.response.getseats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatFlightResponse implements Parcelable
{

    @SerializedName("FltNo")
    @Expose
    private String fltNo;
    /**
     * The date stays the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("Flt_Date")
    @Expose
    private String fltDate;
    @SerializedName("Depart")
    @Expose
    private String departure;
    @SerializedName("Destin")
    @Expose
    private String destination;
    @SerializedName("FltID")
    @Expose
    private String fltID;
    @SerializedName("Ref")
    @Expose
    private String reference;


    public String getFltNo() {
        return fltNo;
    }

    public String getFltDate() {
        return fltDate;
    }

    public String getDeparture() {
        return departure;
    }

    public String getDestination() {
        return destination;
    }

    public String getFltID() {
        return fltID;
    }

    public String getReference() {
        return reference;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fltNo);
        dest.writeString(this.fltDate);
        dest.writeString(this.departure);
        dest.writeString(this.destination);
        dest.writeString(this.fltID);
        dest.writeString(this.reference);
    }

    public SeatFlightResponse() {
    }

    /**
     * Each readString must match the writeString at the same position in writeToParcel; a field
     * added in only one place shifts every later field by one.
     */
    private SeatFlightResponse(Parcel in) {
        this.fltNo = in.readString();
        this.fltDate = in.readString();
        this.departure = in.readString();
        this.destination = in.readString();
        this.fltID = in.readString();
        this.reference = in.readString();
    }

    /**
     * Android looks this creator up by name when unparcelling, so it must stay public static final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<SeatFlightResponse> CREATOR = new Parcelable.Creator<SeatFlightResponse>() {
        @Override
        public SeatFlightResponse createFromParcel(Parcel source) {
            return new SeatFlightResponse(source);
        }

        @Override
        public SeatFlightResponse[] newArray(int size) {
            return new SeatFlightResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
