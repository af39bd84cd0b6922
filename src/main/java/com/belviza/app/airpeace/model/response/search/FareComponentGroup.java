/*
 * Ties a list of bounds to a list of fare components, with the components read from the JSON key
 * "fareComponentList", and parcels both lists. Bounds are written first and components second, and
 * both readers follow that order.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FareComponentGroup implements Parcelable {
    private List<Bound> boundList;
    @SerializedName("fareComponentList")
    @Expose
    private List<FareComponent> fareComponentList;

    public List<Bound> getBoundList() {
        return boundList;
    }

    public List<FareComponent> getFareComponentList() {
        return fareComponentList;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list goes through writeTypedList, which writes a count and then each element's
        // fields with no class name. The readers therefore rebuild them with Bound.CREATOR and
        // FareComponent.CREATOR. A null list is written as -1 and read back as null.
        dest.writeTypedList(this.boundList);
        dest.writeTypedList(this.fareComponentList);
    }

    public void readFromParcel(Parcel source) {
        this.boundList = source.createTypedArrayList(Bound.CREATOR);
        this.fareComponentList = source.createTypedArrayList(FareComponent.CREATOR);
    }

    public FareComponentGroup() {
    }

    protected FareComponentGroup(Parcel in) {
        this.boundList = in.createTypedArrayList(Bound.CREATOR);
        this.fareComponentList = in.createTypedArrayList(FareComponent.CREATOR);
    }

    public static final Parcelable.Creator<FareComponentGroup> CREATOR = new Parcelable.Creator<FareComponentGroup>() {
        public FareComponentGroup createFromParcel(Parcel source) {
            return new FareComponentGroup(source);
        }

        public FareComponentGroup[] newArray(int size) {
            return new FareComponentGroup[size];
        }
    };
}
