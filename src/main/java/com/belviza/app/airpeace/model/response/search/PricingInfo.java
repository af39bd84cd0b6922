/*
 * Wraps a single total fare so it can travel inside a Parcel, nesting it with writeParcelable and
 * reading it back with TotalFare's class loader.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

public class PricingInfo implements Parcelable {
    private TotalFare totalFare;

    public TotalFare getTotalFare() {
        return totalFare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its data, which is why the
        // reading side needs a class loader; a null totalFare is written as null and read back as
        // null.
        dest.writeParcelable(this.totalFare, flags);
    }

    public void readFromParcel(Parcel source) {
        this.totalFare = source.readParcelable(TotalFare.class.getClassLoader());
    }

    public PricingInfo() {
    }

    protected PricingInfo(Parcel in) {
        this.totalFare = in.readParcelable(TotalFare.class.getClassLoader());
    }

    public static final Parcelable.Creator<PricingInfo> CREATOR = new Parcelable.Creator<PricingInfo>() {
        @Override
        public PricingInfo createFromParcel(Parcel source) {
            return new PricingInfo(source);
        }

        @Override
        public PricingInfo[] newArray(int size) {
            return new PricingInfo[size];
        }
    };
}
