/*
 * Holds the per-passenger fare entries and the pricing overview of one fare component. They are
 * parcelled as a typed PassengerFareInfo list followed by the overview, and writeToParcel,
 * readFromParcel and the Parcel constructor all keep that order.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FareComponent implements Parcelable {
    private List<PassengerFareInfo> passengerFareInfoList;
    private PricingOverview pricingOverview;

    public List<PassengerFareInfo> getPassengerFareInfoList() {
        return passengerFareInfoList;
    }

    public PricingOverview getPricingOverview() {
        return pricingOverview;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes through writeTypedList, so the reader must use PassengerFareInfo.CREATOR.
        // The overview goes through writeParcelable, which stores its class name and is read back
        // with PricingOverview's class loader. A null list or a null overview round-trips as null.
        dest.writeTypedList(this.passengerFareInfoList);
        dest.writeParcelable(this.pricingOverview, flags);
    }

    public void readFromParcel(Parcel source) {
        this.passengerFareInfoList = source.createTypedArrayList(PassengerFareInfo.CREATOR);
        this.pricingOverview = source.readParcelable(PricingOverview.class.getClassLoader());
    }

    public FareComponent() {
    }

    protected FareComponent(Parcel in) {
        this.passengerFareInfoList = in.createTypedArrayList(PassengerFareInfo.CREATOR);
        this.pricingOverview = in.readParcelable(PricingOverview.class.getClassLoader());
    }

    public static final Parcelable.Creator<FareComponent> CREATOR = new Parcelable.Creator<FareComponent>() {
        public FareComponent createFromParcel(Parcel source) {
            return new FareComponent(source);
        }

        public FareComponent[] newArray(int size) {
            return new FareComponent[size];
        }
    };
}
