/*
 * Holds one option's list of fare component groups, which Gson fills from JSON under the
 * serialized key, and carries that list between Android components as a Parcelable. writeToParcel
 * writes the single list, and the Parcel constructor or readFromParcel reads it back. The
 * framework rebuilds objects through CREATOR.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OriginDestinationOption implements Parcelable {
    /**
     * Gson maps the JSON key fareComponentGroupList onto this field; the class has no setter, so
     * it is filled only by Gson or by the parcel reading code below.
     */
    @SerializedName("fareComponentGroupList")
    @Expose
    private List<FareComponentGroup> fareComponentGroupList;

    public List<FareComponentGroup> getFareComponentGroupList() {
        return fareComponentGroupList;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.fareComponentGroupList);
    }

    public void readFromParcel(Parcel source) {
        // readList appends into the list it is given, so a fresh ArrayList is created first; this
        // also means the field is not null after reading.
        this.fareComponentGroupList = new ArrayList<FareComponentGroup>();
        source.readList(this.fareComponentGroupList, FareComponentGroup.class.getClassLoader());
    }

    public OriginDestinationOption() {
    }

    protected OriginDestinationOption(Parcel in) {
        this.fareComponentGroupList = new ArrayList<FareComponentGroup>();
        in.readList(this.fareComponentGroupList, FareComponentGroup.class.getClassLoader());
    }

    public static final Parcelable.Creator<OriginDestinationOption> CREATOR = new Parcelable.Creator<OriginDestinationOption>() {
        @Override
        public OriginDestinationOption createFromParcel(Parcel source) {
            return new OriginDestinationOption(source);
        }

        @Override
        public OriginDestinationOption[] newArray(int size) {
            return new OriginDestinationOption[size];
        }
    };
}
