/*
 * Holds a single Amount as a fare total and carries it through a Parcel, nesting it with
 * writeParcelable and reading it back with Amount's class loader.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalFare implements Parcelable {
    private Amount amount;

    public Amount getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.amount, flags);
    }

    public void readFromParcel(Parcel source) {
        this.amount = source.readParcelable(Amount.class.getClassLoader());
    }

    public TotalFare() {
    }

    protected TotalFare(Parcel in) {
        this.amount = in.readParcelable(Amount.class.getClassLoader());
    }

    /**
     * readParcelable and similar callers locate this field to rebuild a TotalFare;
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * empty array of the given size.
     */
    public static final Parcelable.Creator<TotalFare> CREATOR = new Parcelable.Creator<TotalFare>() {
        @Override
        public TotalFare createFromParcel(Parcel source) {
            return new TotalFare(source);
        }

        @Override
        public TotalFare[] newArray(int size) {
            return new TotalFare[size];
        }
    };
}
