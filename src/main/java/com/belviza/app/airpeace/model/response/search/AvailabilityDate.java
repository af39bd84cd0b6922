/*
 * Pairs a list of date strings with a list of origin-destination options, the options read from
 * the JSON key "originDestinationOptionList". Both lists are carried as a Parcel, and all three
 * parcel methods keep the order dates first, options second.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityDate implements Parcelable {
    private List<String> dateList;
    @SerializedName("originDestinationOptionList")
    @Expose
    private List<OriginDestinationOption> optionList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<OriginDestinationOption> getOptionList() {
        return optionList;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.dateList);
        // writeList tags each option through writeValue. A null list is written as a count of -1.
        dest.writeList(this.optionList);
    }

    public void readFromParcel(Parcel source) {
        this.dateList = source.createStringArrayList();
        // readList appends to the list it is given, so a fresh ArrayList is made first. Because
        // that list is never null, an optionList written as null comes back empty, while a null
        // dateList comes back null from createStringArrayList.
        this.optionList = new ArrayList<OriginDestinationOption>();
        source.readList(this.optionList, OriginDestinationOption.class.getClassLoader());
    }

    public AvailabilityDate() {
    }

    protected AvailabilityDate(Parcel in) {
        this.dateList = in.createStringArrayList();
        this.optionList = new ArrayList<OriginDestinationOption>();
        in.readList(this.optionList, OriginDestinationOption.class.getClassLoader());
    }

    public static final Parcelable.Creator<AvailabilityDate> CREATOR = new Parcelable.Creator<AvailabilityDate>() {
        public AvailabilityDate createFromParcel(Parcel source) {
            return new AvailabilityDate(source);
        }

        public AvailabilityDate[] newArray(int size) {
            return new AvailabilityDate[size];
        }
    };
}
