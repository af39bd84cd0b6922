/*
 * Describes one flight option: departure and arrival strings plus three nested objects for times,
 * flight details and availability. Gson builds the tree from the JSON keys. Parcelling walks the
 * same tree, writing the two strings and then each nested object through its own writeToParcel.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightResponse implements Parcelable {

    /**
     * Departure and arrival are raw strings from the JSON, with no validation.
     */
    @Expose
    @SerializedName("dep")
    private String departure;

    @Expose
    @SerializedName("arr")
    private String arrival;

    @Expose
    @SerializedName("time")
    private FlightTimeResponse time;

    @Expose
    @SerializedName("fltdet")
    private FlightDetailsResponse flightDetails;

    @Expose
    @SerializedName("fltav")
    private FlightAvailableResponse flightAvailable;

    public String getDeparture() {
        return departure;
    }

    public String getArrival() {
        return arrival;
    }

    public FlightTimeResponse getTime() {
        return time;
    }

    public FlightDetailsResponse getFlightDetails() {
        return flightDetails;
    }

    public FlightAvailableResponse getFlightAvailable() {
        return flightAvailable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.departure);
        dest.writeString(this.arrival);
        // Each writeParcelable stores a class name before the child's data, so a null child is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.time, flags);
        dest.writeParcelable(this.flightDetails, flags);
        dest.writeParcelable(this.flightAvailable, flags);
    }

    public FlightResponse() {
    }

    private FlightResponse(Parcel in) {
        this.departure = in.readString();
        this.arrival = in.readString();
        // Each nested read names that child's class loader and must keep the time, details,
        // availability order used when writing.
        this.time = in.readParcelable(FlightTimeResponse.class.getClassLoader());
        this.flightDetails = in.readParcelable(FlightDetailsResponse.class.getClassLoader());
        this.flightAvailable = in.readParcelable(FlightAvailableResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlightResponse> CREATOR = new Parcelable.Creator<FlightResponse>() {
        @Override
        public FlightResponse createFromParcel(Parcel source) {
            return new FlightResponse(source);
        }

        @Override
        public FlightResponse[] newArray(int size) {
            return new FlightResponse[size];
        }
    };
}
