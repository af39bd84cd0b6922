/*
 * Describes an airport: its city as a nested Destination, plus code context, language, location
 * code, location name and time zone text, all carried between components as a Parcel.
 * writeToParcel, readFromParcel and the Parcel constructor share one sequence: the Destination
 * first, then the five strings. A reader that drifts from it would assign each string to the wrong
 * field.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.belviza.app.airpeace.model.response.matrix.Destination;

public class Airport implements Parcelable {
    private Destination cityInfo;
    private String codeContext, language, locationCode;
    private String locationName, timeZoneInfo;

    public Destination getCityInfo() {
        return cityInfo;
    }

    public String getCodeContext() {
        return codeContext;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getTimeZoneInfo() {
        return timeZoneInfo;
    }

    //Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the Destination's class name before its data. When cityInfo is
        // null it writes a null marker instead, and the matching readParcelable returns null.
        dest.writeParcelable(this.cityInfo, flags);
        dest.writeString(this.codeContext);
        dest.writeString(this.language);
        dest.writeString(this.locationCode);
        dest.writeString(this.locationName);
        dest.writeString(this.timeZoneInfo);
    }

    public void readFromParcel(Parcel source) {
        // Destination's class loader is passed so the class name stored in the Parcel can be
        // resolved. readFromParcel overwrites every field of an existing instance.
        this.cityInfo = source.readParcelable(Destination.class.getClassLoader());
        this.codeContext = source.readString();
        this.language = source.readString();
        this.locationCode = source.readString();
        this.locationName = source.readString();
        this.timeZoneInfo = source.readString();
    }

    public Airport() {
    }

    protected Airport(Parcel in) {
        this.cityInfo = in.readParcelable(Destination.class.getClassLoader());
        this.codeContext = in.readString();
        this.language = in.readString();
        this.locationCode = in.readString();
        this.locationName = in.readString();
        this.timeZoneInfo = in.readString();
    }

    public static final Parcelable.Creator<Airport> CREATOR = new Parcelable.Creator<Airport>() {
        public Airport createFromParcel(Parcel source) {
            return new Airport(source);
        }

        public Airport[] newArray(int size) {
            return new Airport[size];
        }
    };
}
