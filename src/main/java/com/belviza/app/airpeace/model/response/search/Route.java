/*
 * Describes a route as its per-date availability list, which Gson maps from JSON, plus a nullable
 * flexible-fares flag and route details. All three fields travel through a Parcel. Only the
 * availability list has a getter; the other two fields are moved only by the parcel code here.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Route implements Parcelable {
    @SerializedName("availabilityByDateList")
    @Expose
    private List<AvailabilityDate> availabilityByDateList;
    private Boolean flexibleFaresOnly;
    private RouteInfo routeInfo;

    public List<AvailabilityDate> getAvailabilityByDateList() {
        return availabilityByDateList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.availabilityByDateList);
        // The boxed Boolean goes through writeValue, which tags the value's type so that null
        // survives the round trip; readValue returns Object, hence the cast on the reading side.
        dest.writeValue(this.flexibleFaresOnly);
        dest.writeParcelable(this.routeInfo, flags);
    }

    public void readFromParcel(Parcel source) {
        // readList adds into the list it receives, so a new ArrayList is made first and the field
        // is not left null after reading.
        this.availabilityByDateList = new ArrayList<AvailabilityDate>();
        source.readList(this.availabilityByDateList, AvailabilityDate.class.getClassLoader());
        // The Boolean read here may be null, so callers must not unbox it without checking.
        this.flexibleFaresOnly = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.routeInfo = source.readParcelable(RouteInfo.class.getClassLoader());
    }

    public Route() {
    }

    protected Route(Parcel in) {
        this.availabilityByDateList = new ArrayList<AvailabilityDate>();
        in.readList(this.availabilityByDateList, AvailabilityDate.class.getClassLoader());
        this.flexibleFaresOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.routeInfo = in.readParcelable(RouteInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
}
