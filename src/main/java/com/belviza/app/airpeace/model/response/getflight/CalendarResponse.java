/*
 * Holds the per-day entries of a search calendar as a list of DaysResponse, read by Gson from the
 * "days" key and made Parcelable so Android components can pass it along.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CalendarResponse implements Parcelable {

    @Expose
    @SerializedName("days")
    private List<DaysResponse> days;

    public List<DaysResponse> getDays() {
        return days;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element through writeValue, which records the element's class name
        // before its contents.
        dest.writeList(this.days);
    }

    public CalendarResponse() {
    }

    private CalendarResponse(Parcel in) {
        // readList appends into an existing list, so one is created first; a null days list
        // written earlier therefore comes back empty, not null.
        this.days = new ArrayList<>();
        in.readList(this.days, DaysResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CalendarResponse> CREATOR = new Parcelable.Creator<CalendarResponse>() {
        @Override
        public CalendarResponse createFromParcel(Parcel source) {
            return new CalendarResponse(source);
        }

        @Override
        public CalendarResponse[] newArray(int size) {
            return new CalendarResponse[size];
        }
    };
}
