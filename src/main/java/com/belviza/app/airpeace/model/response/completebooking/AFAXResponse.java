/*
 * Pairs a raw data string with a nested AFAXInfoResponse, both filled by Gson from the keys data
 * and info. Both values can be written to and rebuilt from an Android Parcel in the same two-step
 * order.
 */
package com.belviza.app.airpeace.model.response.completebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AFAXResponse implements Parcelable
{
    @Expose
    @SerializedName("data")
    private String data;

    @Expose
    @SerializedName("info")
    private AFAXInfoResponse info;

    public String getData() {
        return data;
    }

    public AFAXInfoResponse getInfo() {
        return info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.data);
        // writeParcelable records the nested object's class name, or a null marker. That is why
        // the reader passes AFAXInfoResponse's class loader, and a null info reads back as null.
        dest.writeParcelable(this.info, flags);
    }

    public AFAXResponse() {
    }

    private AFAXResponse(Parcel in) {
        this.data = in.readString();
        this.info = in.readParcelable(AFAXInfoResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AFAXResponse> CREATOR = new Parcelable.Creator<AFAXResponse>() {
        @Override
        public AFAXResponse createFromParcel(Parcel source) {
            return new AFAXResponse(source);
        }

        @Override
        public AFAXResponse[] newArray(int size) {
            return new AFAXResponse[size];
        }
    };
}
