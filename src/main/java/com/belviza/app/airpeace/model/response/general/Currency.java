package com.belviza.app.airpeace.model.response.general;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A currency by its ISO code, e.g. "NGN". It travels in events and inside a parcelled Amount.
 */
public class Currency implements Parcelable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    //Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
    }

    /**
     * This repeats the constructor's read, so change both together.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readString();
    }

    public Currency() {
    }

    protected Currency(Parcel in) {
        this.code = in.readString();
    }

    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
        public Currency createFromParcel(Parcel source) {
            return new Currency(source);
        }

        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
}
