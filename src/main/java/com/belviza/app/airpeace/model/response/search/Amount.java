/*
 * Holds a price: a Currency object, an optional mile amount and a numeric value. writeToParcel
 * writes them in that order, and readFromParcel and the Parcel constructor read them back in the
 * same order.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.belviza.app.airpeace.model.response.general.Currency;

public class Amount implements Parcelable {
    private Currency currency;
    private Long mileAmount;
    private Double value;

    public Currency getCurrency() {
        return currency;
    }

    public Long getMileAmount() {
        return mileAmount;
    }

    public Double getValue() {
        return value;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.currency, flags);
        // writeValue is used for the boxed Long and Double because it writes a type tag before the
        // number and a separate tag for null. An absent mile amount or value therefore survives
        // the round trip as null rather than turning into 0.
        dest.writeValue(this.mileAmount);
        dest.writeValue(this.value);
    }

    public void readFromParcel(Parcel source) {
        this.currency = source.readParcelable(Currency.class.getClassLoader());
        this.mileAmount = (Long) source.readValue(Long.class.getClassLoader());
        this.value = (Double) source.readValue(Double.class.getClassLoader());
    }

    public Amount() {
    }

    protected Amount(Parcel in) {
        this.currency = in.readParcelable(Currency.class.getClassLoader());
        this.mileAmount = (Long) in.readValue(Long.class.getClassLoader());
        this.value = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<Amount> CREATOR = new Parcelable.Creator<Amount>() {
        public Amount createFromParcel(Parcel source) {
            return new Amount(source);
        }

        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };
}
