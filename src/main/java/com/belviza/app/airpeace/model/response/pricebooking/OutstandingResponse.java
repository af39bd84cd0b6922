/*
 * Amount still outstanding in a price-booking basket, with currency, currency info, an info string
 * and air miles, all read as strings from "cur", "CurInf", "amount", "info" and "airmiles".
 * BasketResponse holds two of these and nests them with writeParcelable, which calls
 * writeToParcel. The CREATOR rebuilds each one through the private Parcel constructor, reading the
 * five strings in the order they were written.
 */
package com.belviza.app.airpeace.model.response.pricebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutstandingResponse implements Parcelable
{
    @SerializedName("cur")
    @Expose
    private String currency;
    @SerializedName("CurInf")
    @Expose
    private String currencyInfo;
    /**
     * Unlike the int totals in FareResponse, the amount stays a string, so a caller must parse it
     * before doing any arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("airmiles")
    @Expose
    private String airMiles;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyInfo() {
        return currencyInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getInfo() {
        return info;
    }

    public String getAirMiles() {
        return airMiles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.currencyInfo);
        dest.writeString(this.amount);
        dest.writeString(this.info);
        dest.writeString(this.airMiles);
    }

    public OutstandingResponse() {
    }

    /**
     * Five reads match five writes in order; because all are strings, a mismatch would not fail
     * but would put, for instance, the amount into currencyInfo.
     */
    private OutstandingResponse(Parcel in) {
        this.currency = in.readString();
        this.currencyInfo = in.readString();
        this.amount = in.readString();
        this.info = in.readString();
        this.airMiles = in.readString();
    }

    public static final Parcelable.Creator<OutstandingResponse> CREATOR = new Parcelable.Creator<OutstandingResponse>() {
        @Override
        public OutstandingResponse createFromParcel(Parcel source) {
            return new OutstandingResponse(source);
        }

        @Override
        public OutstandingResponse[] newArray(int size) {
            return new OutstandingResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
