/*
 * Carries the route fields across a Parcel. writeToParcel writes four strings, and both the Parcel
 * constructor and readFromParcel read them back by position. The order is originCode,
 * destinationCode, departureDate, direction, and all three methods must keep it.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which route and date a Route's availability answers. It only travels inside a parcelled Route
 * and has no getters.
 */
public class RouteInfo implements Parcelable {
    private String originCode;
    private String destinationCode;
    private String departureDate;
    private String direction;

    //Parcelable implementation
    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel fields have no names, only positions. Reordering these lines without reordering
        // both readers would put each value into the wrong field.
        dest.writeString(this.originCode);
        dest.writeString(this.destinationCode);
        dest.writeString(this.departureDate);
        dest.writeString(this.direction);
    }

    /**
     * This repeats the constructor's reads, so change both together.
     */
    public void readFromParcel(Parcel source) {
        this.originCode = source.readString();
        this.destinationCode = source.readString();
        this.departureDate = source.readString();
        this.direction = source.readString();
    }

    public RouteInfo() {
    }

    /**
     * Called only through CREATOR.createFromParcel, which Android uses to rebuild a RouteInfo from
     * a parcel.
     */
    protected RouteInfo(Parcel in) {
        this.originCode = in.readString();
        this.destinationCode = in.readString();
        this.departureDate = in.readString();
        this.direction = in.readString();
    }

    public static final Parcelable.Creator<RouteInfo> CREATOR = new Parcelable.Creator<RouteInfo>() {
        public RouteInfo createFromParcel(Parcel source) {
            return new RouteInfo(source);
        }

        public RouteInfo[] newArray(int size) {
            return new RouteInfo[size];
        }
    };
}
