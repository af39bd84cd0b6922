/*
 * Carries nine text fields that describe one fare and passes them between components as a Parcel.
 * Gson maps the JSON key "fareReferenceID" to fareReferenceId; the other fields carry no
 * annotation. writeToParcel, readFromParcel and the Parcel constructor all move the fields in
 * declaration order.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareInfo implements Parcelable {
    private String cabin, cabinClassCode, fareGroupName, fareReferenceCode;
    /**
     * The JSON key's capital ID differs from the field name, so this annotation is what links the
     * two. Renaming the field alone keeps the mapping, because the key is fixed here.
     */
    @SerializedName("fareReferenceID")
    @Expose
    private String fareReferenceId;
    private String fareReferenceName, flightSegmentSequence, portTax, resBookDesigCode;

    public String getCabin() {
        return cabin;
    }

    public String getCabinClassCode() {
        return cabinClassCode;
    }

    public String getFareGroupName() {
        return fareGroupName;
    }

    public String getFareReferenceCode() {
        return fareReferenceCode;
    }

    public String getFareReferenceId() {
        return fareReferenceId;
    }

    public String getFareReferenceName() {
        return fareReferenceName;
    }

    public String getFlightSegmentSequence() {
        return flightSegmentSequence;
    }

    public String getPortTax() {
        return portTax;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because every field is a string, writing and reading in different orders would raise no
        // error; values would simply land in the wrong fields. For example, a reader that swapped
        // its first two reads would put the cabin class code into cabin.
        dest.writeString(this.cabin);
        dest.writeString(this.cabinClassCode);
        dest.writeString(this.fareGroupName);
        dest.writeString(this.fareReferenceCode);
        dest.writeString(this.fareReferenceId);
        dest.writeString(this.fareReferenceName);
        dest.writeString(this.flightSegmentSequence);
        dest.writeString(this.portTax);
        dest.writeString(this.resBookDesigCode);
    }

    public void readFromParcel(Parcel source) {
        this.cabin = source.readString();
        this.cabinClassCode = source.readString();
        this.fareGroupName = source.readString();
        this.fareReferenceCode = source.readString();
        this.fareReferenceId = source.readString();
        this.fareReferenceName = source.readString();
        this.flightSegmentSequence = source.readString();
        this.portTax = source.readString();
        this.resBookDesigCode = source.readString();
    }

    public FareInfo() {
    }

    /**
     * Reads the nine strings in the exact order writeToParcel wrote them, and readFromParcel
     * repeats that sequence on an existing instance. A field added to one of the three methods
     * must be added to the other two at the same position.
     */
    protected FareInfo(Parcel in) {
        this.cabin = in.readString();
        this.cabinClassCode = in.readString();
        this.fareGroupName = in.readString();
        this.fareReferenceCode = in.readString();
        this.fareReferenceId = in.readString();
        this.fareReferenceName = in.readString();
        this.flightSegmentSequence = in.readString();
        this.portTax = in.readString();
        this.resBookDesigCode = in.readString();
    }

    public static final Parcelable.Creator<FareInfo> CREATOR = new Parcelable.Creator<FareInfo>() {
        public FareInfo createFromParcel(Parcel source) {
            return new FareInfo(source);
        }

        public FareInfo[] newArray(int size) {
            return new FareInfo[size];
        }
    };
}
