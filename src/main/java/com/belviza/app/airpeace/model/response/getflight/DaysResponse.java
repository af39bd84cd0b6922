/*
 * Wraps one calendar day whose data arrives nested under the JSON key "$"; the inner
 * DaysDetailsResponse holds the values, and this class adds only that layer and Parcelable
 * support.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DaysResponse implements Parcelable {

    @Expose
    @SerializedName("$")
    private DaysDetailsResponse details;

    public DaysDetailsResponse getDetails() {
        return details;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name and then the object, or a null marker if details
        // is null, which readParcelable turns back into null.
        dest.writeParcelable(this.details, flags);
    }

    public DaysResponse() {
    }

    private DaysResponse(Parcel in) {
        this.details = in.readParcelable(DaysDetailsResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DaysResponse> CREATOR = new Parcelable.Creator<DaysResponse>() {
        @Override
        public DaysResponse createFromParcel(Parcel source) {
            return new DaysResponse(source);
        }

        @Override
        public DaysResponse[] newArray(int size) {
            return new DaysResponse[size];
        }
    };
}
