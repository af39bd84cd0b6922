/*
 * Holds one coded place as four strings: code context, code, name and name language. Destination
 * nests three of these, for city, country and port. writeToParcel emits the four strings in a
 * fixed order that readFromParcel and the protected Parcel constructor both read back the same
 * way.
 */
package com.belviza.app.airpeace.model.response.matrix;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {
    private String codeContext;
    private String locationCode;
    private String locationName;
    private String locationNameLanguage;

    public String getCodeContext() {
        return codeContext;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationNameLanguage() {
        return locationNameLanguage;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codeContext);
        dest.writeString(this.locationCode);
        dest.writeString(this.locationName);
        dest.writeString(this.locationNameLanguage);
    }

    /**
     * Overwrites all four fields of this instance; the read order must match writeToParcel, or for
     * example the location code would land in codeContext.
     */
    public void readFromParcel(Parcel source) {
        this.codeContext = source.readString();
        this.locationCode = source.readString();
        this.locationName = source.readString();
        this.locationNameLanguage = source.readString();
    }

    public Location(){

    }

    protected Location(Parcel in) {
        this.codeContext = in.readString();
        this.locationCode = in.readString();
        this.locationName = in.readString();
        this.locationNameLanguage = in.readString();
    }

    /**
     * Destination passes Location's class loader to readParcelable, which uses this public CREATOR
     * to rebuild each nested city, country and port.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
