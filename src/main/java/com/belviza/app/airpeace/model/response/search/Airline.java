/*
 * Holds an airline's code, code context and full company name and carries them between Android
 * components as a Parcel. writeToParcel, readFromParcel and the Parcel constructor all use one
 * field order, so a change to one must be made in all three.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

public class Airline implements Parcelable {
    private String code, codeContext;
    private String companyFullName;

    public String getCode() {
        return code;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    //Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written as code, codeContext, then companyFullName. writeString accepts
        // null, so a missing field reads back as null.
        dest.writeString(code);
        dest.writeString(codeContext);
        dest.writeString(companyFullName);
    }

    public void readFromParcel(Parcel source) {
        code = source.readString();
        codeContext = source.readString();
        companyFullName = source.readString();
    }

    public Airline() {
    }

    protected Airline(Parcel in) {
        code = in.readString();
        codeContext = in.readString();
        companyFullName = in.readString();
    }

    public static final Parcelable.Creator<Airline> CREATOR = new Parcelable.Creator<Airline>() {
        public Airline createFromParcel(Parcel source) {
            return new Airline(source);
        }

        public Airline[] newArray(int size) {
            return new Airline[size];
        }
    };
}
