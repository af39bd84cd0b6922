/*
 * Models the block a booking reply carries under zpay as eight strings: scheme, reference, info,
 * mbamount, mbcurrency, mbtotalfare, mbtotaltax and ttl. It can move through an Android Parcel.
 * Amounts stay as strings, so no number parsing or rounding happens here, and any arithmetic is
 * left to callers. writeToParcel and the private Parcel constructor share one eight-step order.
 */
package com.belviza.app.airpeace.model.response.completebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnHoldResponse implements Parcelable {
    @Expose
    @SerializedName("scheme")
    private String scheme;

    @Expose
    @SerializedName("reference")
    private String reference;

    @Expose
    @SerializedName("info")
    private String info;

    /**
     * Keys with the mb prefix map to plain field names. The amount, like every field here, is kept
     * as the raw JSON string, so an empty or non-numeric value passes through unchanged.
     */
    @Expose
    @SerializedName("mbamount")
    private String amount;

    @Expose
    @SerializedName("mbcurrency")
    private String currency;

    @Expose
    @SerializedName("mbtotalfare")
    private String totalFare;

    @Expose
    @SerializedName("mbtotaltax")
    private String totalTax;

    /**
     * The JSON key ttl is stored in a field named title, and the getter returns that raw string as
     * parsed.
     */
    @Expose
    @SerializedName("ttl")
    private String title;

    public String getScheme() {
        return scheme;
    }

    public String getReference() {
        return reference;
    }

    public String getInfo() {
        return info;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scheme);
        dest.writeString(this.reference);
        dest.writeString(this.info);
        dest.writeString(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.totalFare);
        dest.writeString(this.totalTax);
        dest.writeString(this.title);
    }

    public OnHoldResponse() {
    }

    private OnHoldResponse(Parcel in) {
        this.scheme = in.readString();
        this.reference = in.readString();
        this.info = in.readString();
        this.amount = in.readString();
        this.currency = in.readString();
        this.totalFare = in.readString();
        this.totalTax = in.readString();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OnHoldResponse> CREATOR = new Parcelable.Creator<OnHoldResponse>() {
        @Override
        public OnHoldResponse createFromParcel(Parcel source) {
            return new OnHoldResponse(source);
        }

        @Override
        public OnHoldResponse[] newArray(int size) {
            return new OnHoldResponse[size];
        }
    };
}
