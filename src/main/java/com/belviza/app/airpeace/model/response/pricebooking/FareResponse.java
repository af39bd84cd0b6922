/*
 * Fare figures for one itinerary line, read by Gson from "cur", "CurInf", "totalFare" and
 * "totalTax", and carried by ItineraryResponse through Parcels. writeToParcel writes two strings
 * and then two ints, and the private constructor reads them back in that order.
 */
package com.belviza.app.airpeace.model.response.pricebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareResponse implements Parcelable
{

    @SerializedName("cur")
    @Expose
    private String currency;
    @SerializedName("CurInf")
    @Expose
    private String currencyInfo;
    /**
     * A primitive int, so a missing or JSON-null value leaves 0 rather than null; Gson reads only
     * whole numbers within int range into it.
     */
    @SerializedName("totalFare")
    @Expose
    private int totalFare;
    @SerializedName("totalTax")
    @Expose
    private int totalTax;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyInfo() {
        return currencyInfo;
    }

    public int getTotalFare() {
        return totalFare;
    }

    public int getTotalTax() {
        return totalTax;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.currencyInfo);
        dest.writeInt(this.totalFare);
        dest.writeInt(this.totalTax);
    }

    public FareResponse() {
    }

    private FareResponse(Parcel in) {
        this.currency = in.readString();
        this.currencyInfo = in.readString();
        // The readInt calls must follow the two readString calls, as in writeToParcel, or the
        // totals would be taken from string data.
        this.totalFare = in.readInt();
        this.totalTax = in.readInt();
    }

    public static final Parcelable.Creator<FareResponse> CREATOR = new Parcelable.Creator<FareResponse>() {
        @Override
        public FareResponse createFromParcel(Parcel source) {
            return new FareResponse(source);
        }

        @Override
        public FareResponse[] newArray(int size) {
            return new FareResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
