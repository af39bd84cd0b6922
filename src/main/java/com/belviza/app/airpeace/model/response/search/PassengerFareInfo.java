/*
 * Pairs a list of fare infos with one pricing info and carries both through a Parcel. The list is
 * written first and the pricing info second, and both reading paths must consume them in that same
 * order.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PassengerFareInfo implements Parcelable {
    private List<FareInfo> fareInfoList;
    private PricingInfo pricingInfo;

    public List<FareInfo> getFareInfoList() {
        return fareInfoList;
    }

    public PricingInfo getPricingInfo() {
        return pricingInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the elements without their class names, so the reader must pass
        // FareInfo.CREATOR instead of a class loader.
        dest.writeTypedList(this.fareInfoList);
        dest.writeParcelable(this.pricingInfo, flags);
    }

    public void readFromParcel(Parcel source) {
        // Overwrites both fields of an existing instance with freshly read values, in the same
        // order as the Parcel constructor.
        this.fareInfoList = source.createTypedArrayList(FareInfo.CREATOR);
        this.pricingInfo = source.readParcelable(PricingInfo.class.getClassLoader());
    }

    public PassengerFareInfo() {
    }

    protected PassengerFareInfo(Parcel in) {
        this.fareInfoList = in.createTypedArrayList(FareInfo.CREATOR);
        this.pricingInfo = in.readParcelable(PricingInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PassengerFareInfo> CREATOR = new Parcelable.Creator<PassengerFareInfo>() {
        @Override
        public PassengerFareInfo createFromParcel(Parcel source) {
            return new PassengerFareInfo(source);
        }

        @Override
        public PassengerFareInfo[] newArray(int size) {
            return new PassengerFareInfo[size];
        }
    };
}
