/*
 * Holds one cabin entry of a seat-map reply. Gson fills both strings from the keys "CabinClass"
 * and "Seats", and the Parcelable methods let the object pass between Android components.
 * writeToParcel and the private Parcel constructor handle the two strings in the same fixed order.
 */
package com.belviza.app.airpeace.model.response.getseats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CabinCountResponse implements Parcelable
{

    @SerializedName("CabinClass")
    @Expose
    private String cabinClass;
    /**
     * Kept as the raw String Gson reads; nothing here turns it into a number.
     */
    @SerializedName("Seats")
    @Expose
    private String seats;

    public String getCabinClass() {
        return cabinClass;
    }

    public String getSeats() {
        return seats;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cabinClass);
        dest.writeString(this.seats);
    }

    public CabinCountResponse() {
    }

    /**
     * Reads cabinClass and then seats, the order writeToParcel writes them; swapping either side
     * would put each value into the other field without any error.
     */
    private CabinCountResponse(Parcel in) {
        this.cabinClass = in.readString();
        this.seats = in.readString();
    }

    public static final Parcelable.Creator<CabinCountResponse> CREATOR = new Parcelable.Creator<CabinCountResponse>() {
        @Override
        public CabinCountResponse createFromParcel(Parcel source) {
            return new CabinCountResponse(source);
        }

        @Override
        public CabinCountResponse[] newArray(int size) {
            return new CabinCountResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
