/*
 * Groups five monetary totals as Amount objects: overall amount, base fare, discount, surcharge
 * and tax. It moves them through a Parcel and does not compute them or check them against one
 * another. The fields are written and read by position, so writeToParcel, readFromParcel and the
 * Parcel constructor must keep the same order.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

public class PricingOverview implements Parcelable {
    private Amount totalAmount;
    private Amount totalBaseFare;
    private Amount totalDiscount;
    private Amount totalSurcharge;
    private Amount totalTax;

    public Amount getTotalAmount() {
        return totalAmount;
    }

    public Amount getTotalBaseFare() {
        return totalBaseFare;
    }

    public Amount getTotalDiscount() {
        return totalDiscount;
    }

    public Amount getTotalSurcharge() {
        return totalSurcharge;
    }

    public Amount getTotalTax() {
        return totalTax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel format: amount, base fare, discount, surcharge, then tax.
        // All five slots have the same type, so reordering these lines without changing the
        // readers raises no error and silently loads, for example, the tax into totalSurcharge.
        dest.writeParcelable(this.totalAmount, flags);
        dest.writeParcelable(this.totalBaseFare, flags);
        dest.writeParcelable(this.totalDiscount, flags);
        dest.writeParcelable(this.totalSurcharge, flags);
        dest.writeParcelable(this.totalTax, flags);
    }

    /**
     * Refills an existing instance with all five totals in the written order, repeating the Parcel
     * constructor's steps.
     */
    public void readFromParcel(Parcel source) {
        this.totalAmount = source.readParcelable(Amount.class.getClassLoader());
        this.totalBaseFare = source.readParcelable(Amount.class.getClassLoader());
        this.totalDiscount = source.readParcelable(Amount.class.getClassLoader());
        this.totalSurcharge = source.readParcelable(Amount.class.getClassLoader());
        this.totalTax = source.readParcelable(Amount.class.getClassLoader());
    }

    public PricingOverview() {
    }

    protected PricingOverview(Parcel in) {
        this.totalAmount = in.readParcelable(Amount.class.getClassLoader());
        this.totalBaseFare = in.readParcelable(Amount.class.getClassLoader());
        this.totalDiscount = in.readParcelable(Amount.class.getClassLoader());
        this.totalSurcharge = in.readParcelable(Amount.class.getClassLoader());
        this.totalTax = in.readParcelable(Amount.class.getClassLoader());
    }

    public static final Parcelable.Creator<PricingOverview> CREATOR = new Parcelable.Creator<PricingOverview>() {
        @Override
        public PricingOverview createFromParcel(Parcel source) {
            return new PricingOverview(source);
        }

        @Override
        public PricingOverview[] newArray(int size) {
            return new PricingOverview[size];
        }
    };
}
