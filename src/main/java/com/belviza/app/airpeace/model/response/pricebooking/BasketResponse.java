/*
 * Basket section of a price-booking reply, holding two OutstandingResponse values, one from
 * "Outstanding" and one from "Outstandingairmiles". Both are nested with writeParcelable, so each
 * one's own writeToParcel and CREATOR do the work. The private Parcel constructor reads them back
 * in the order they are written.
 */
package com.belviza.app.airpeace.model.response.pricebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasketResponse implements Parcelable
{

    @SerializedName("Outstanding")
    @Expose
    private OutstandingResponse outstanding;
    /**
     * Same shape as outstanding; only the JSON key differs.
     */
    @SerializedName("Outstandingairmiles")
    @Expose
    private OutstandingResponse outstandingAirMiles;

    public OutstandingResponse getOutstanding() {
        return outstanding;
    }

    public OutstandingResponse getOutstandingAirMiles() {
        return outstandingAirMiles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.outstanding, flags);
        dest.writeParcelable(this.outstandingAirMiles, flags);
    }

    public BasketResponse() {
    }

    private BasketResponse(Parcel in) {
        // Order matters here: both fields have the same type, so reading them swapped would raise
        // no error and would silently exchange the two values.
        this.outstanding = in.readParcelable(OutstandingResponse.class.getClassLoader());
        this.outstandingAirMiles = in.readParcelable(OutstandingResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<BasketResponse> CREATOR = new Parcelable.Creator<BasketResponse>() {
        @Override
        public BasketResponse createFromParcel(Parcel source) {
            return new BasketResponse(source);
        }

        @Override
        public BasketResponse[] newArray(int size) {
            return new BasketResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
