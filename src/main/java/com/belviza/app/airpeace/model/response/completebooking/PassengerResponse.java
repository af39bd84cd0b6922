/*
 * Holds one passenger of a booking reply as nine strings that Gson parses from GrpNo, GrpPaxNo,
 * PaxNo, Title, FirstName, Surname, PaxType, Age and awards. It is Parcelable so a whole passenger
 * list can be written with writeTypedList and rebuilt through CREATOR. Age and the numbering
 * fields stay strings, so no numeric check or conversion happens in this type.
 */
package com.belviza.app.airpeace.model.response.completebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerResponse implements Parcelable {

    /**
     * Field names repeat the capitalised JSON keys. Only awards starts lower-case, which matches
     * its key.
     */
    @Expose
    @SerializedName("GrpNo")
    private String GrpNo;

    @Expose
    @SerializedName("GrpPaxNo")
    private String GrpPaxNo;

    @Expose
    @SerializedName("PaxNo")
    private String PaxNo;

    @Expose
    @SerializedName("Title")
    private String Title;

    @Expose
    @SerializedName("FirstName")
    private String FirstName;

    @Expose
    @SerializedName("Surname")
    private String Surname;

    @Expose
    @SerializedName("PaxType")
    private String PaxType;

    /**
     * Age is kept as text, so an empty or non-numeric value is stored and parcelled unchanged.
     */
    @Expose
    @SerializedName("Age")
    private String Age;

    @Expose
    @SerializedName("awards")
    private String awards;

    public String getGrpNo() {
        return GrpNo;
    }

    public String getGrpPaxNo() {
        return GrpPaxNo;
    }

    public String getPaxNo() {
        return PaxNo;
    }

    public String getTitle() {
        return Title;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getSurname() {
        return Surname;
    }

    public String getPaxType() {
        return PaxType;
    }

    public String getAge() {
        return Age;
    }

    public String getAwards() {
        return awards;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.GrpNo);
        dest.writeString(this.GrpPaxNo);
        dest.writeString(this.PaxNo);
        dest.writeString(this.Title);
        dest.writeString(this.FirstName);
        dest.writeString(this.Surname);
        dest.writeString(this.PaxType);
        dest.writeString(this.Age);
        dest.writeString(this.awards);
    }

    public PassengerResponse() {
    }

    private PassengerResponse(Parcel in) {
        this.GrpNo = in.readString();
        this.GrpPaxNo = in.readString();
        this.PaxNo = in.readString();
        this.Title = in.readString();
        this.FirstName = in.readString();
        this.Surname = in.readString();
        this.PaxType = in.readString();
        this.Age = in.readString();
        this.awards = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PassengerResponse> CREATOR = new Parcelable.Creator<PassengerResponse>() {
        @Override
        public PassengerResponse createFromParcel(Parcel source) {
            return new PassengerResponse(source);
        }

        @Override
        public PassengerResponse[] newArray(int size) {
            return new PassengerResponse[size];
        }
    };
}
