/*
 * Describes one endpoint in the route matrix: three Location values for city, country and port,
 * plus segment-type and time-zone strings, carried through Android Parcels. writeToParcel writes
 * the three nested Locations first and then the two strings. readFromParcel and the protected
 * Parcel constructor both read them back in that same order.
 */
package com.belviza.app.airpeace.model.response.matrix;

import android.os.Parcel;
import android.os.Parcelable;

public class Destination  implements Parcelable {

    private Location city;
    private Location country;
    private Location port;
    private String segmentType;
    private String timeZoneInfo;

    public Location getCity() {
        return city;
    }

    public Location getCountry() {
        return country;
    }

    public Location getPort() {
        return port;
    }

    public String getSegmentType() {
        return segmentType;
    }

    public String getTimeZoneInfo() {
        return timeZoneInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.port, flags);
        dest.writeString(this.segmentType);
        dest.writeString(this.timeZoneInfo);
    }

    /**
     * Fills an existing instance instead of making a new one, and repeats the constructor's reads;
     * a change to the parcel layout has to be made in writeToParcel, here and in the constructor
     * alike.
     */
    public void readFromParcel(Parcel source) {
        // Location's class loader lets readParcelable find Location.CREATOR; a null Location
        // written by writeParcelable reads back as null.
        this.city = source.readParcelable(Location.class.getClassLoader());
        this.country = source.readParcelable(Location.class.getClassLoader());
        this.port = source.readParcelable(Location.class.getClassLoader());
        this.segmentType = source.readString();
        this.timeZoneInfo = source.readString();
    }

    public Destination(){

    }

    /**
     * Protected rather than private, so a subclass can reuse the same read order.
     */
    protected Destination(Parcel in) {
        this.city = in.readParcelable(Location.class.getClassLoader());
        this.country = in.readParcelable(Location.class.getClassLoader());
        this.port = in.readParcelable(Location.class.getClassLoader());
        this.segmentType = in.readString();
        this.timeZoneInfo = in.readString();
    }

    public static final Parcelable.Creator<Destination> CREATOR = new Parcelable.Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel source) {
            return new Destination(source);
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
