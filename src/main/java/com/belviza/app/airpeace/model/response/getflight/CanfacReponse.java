/*
 * Wraps the single string found under the JSON key "fac", with Parcelable support so it can be
 * nested inside the parcel of FlightDetailsResponse.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CanfacReponse implements Parcelable {

    @Expose
    @SerializedName("fac")
    private String fac;

    public String getFac() {
        return fac;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fac);
    }

    public CanfacReponse() {
    }

    /**
     * Reads the one string written by writeToParcel; a null value round-trips as null.
     */
    private CanfacReponse(Parcel in) {
        this.fac = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * FlightDetailsResponse's readParcelable loads this class through the class loader it is
     * given, then uses this public static CREATOR.
     */
    public static final Parcelable.Creator<CanfacReponse> CREATOR = new Parcelable.Creator<CanfacReponse>() {
        @Override
        public CanfacReponse createFromParcel(Parcel source) {
            return new CanfacReponse(source);
        }

        @Override
        public CanfacReponse[] newArray(int size) {
            return new CanfacReponse[size];
        }
    };
}
