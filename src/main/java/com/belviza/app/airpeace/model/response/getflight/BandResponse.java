/*
 * Describes one band from a flight-search reply: seven string fields plus a list of RecordResponse
 * entries, filled by Gson from short JSON keys. Being Parcelable, it can be passed between Android
 * components. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order, because the parcel is a plain sequence of values with no field names.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BandResponse implements Parcelable {

    @Expose
    @SerializedName("cb")
    private String cabinNo;

    @Expose
    @SerializedName("cbname")
    private String cabinName;

    @Expose
    @SerializedName("cbclasses")
    private String cabinClasses;

    @Expose
    @SerializedName("cabin")
    private String cabin;

    @Expose
    @SerializedName("shortcbname")
    private String shortCabinName;

    @Expose
    @SerializedName("cbdisplayname")
    private String cabinDisplayName;

    @Expose
    @SerializedName("product")
    private String product;

    /**
     * Serialized with writeTypedList, so each RecordResponse is written by its own writeToParcel
     * and rebuilt through RecordResponse.CREATOR.
     */
    @Expose
    @SerializedName("records")
    private List<RecordResponse> records;

    public String getCabinNo() {
        return cabinNo;
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getCabinClasses() {
        return cabinClasses;
    }

    public String getCabin() {
        return cabin;
    }

    public String getShortCabinName() {
        return shortCabinName;
    }

    public String getCabinDisplayName() {
        return cabinDisplayName;
    }

    public String getProduct() {
        return product;
    }

    public List<RecordResponse> getRecords() {
        return records;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cabinNo);
        dest.writeString(this.cabinName);
        dest.writeString(this.cabinClasses);
        dest.writeString(this.cabin);
        dest.writeString(this.shortCabinName);
        dest.writeString(this.cabinDisplayName);
        dest.writeString(this.product);
        dest.writeTypedList(this.records);
    }

    public BandResponse() {
    }

    /**
     * Reads in exactly the order written above; moving a line in one method but not the other
     * shifts every later value into the wrong field.
     */
    private BandResponse(Parcel in) {
        this.cabinNo = in.readString();
        this.cabinName = in.readString();
        this.cabinClasses = in.readString();
        this.cabin = in.readString();
        this.shortCabinName = in.readString();
        this.cabinDisplayName = in.readString();
        this.product = in.readString();
        this.records = in.createTypedArrayList(RecordResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the object, so it
     * must stay public static final.
     */
    public static final Parcelable.Creator<BandResponse> CREATOR = new Parcelable.Creator<BandResponse>() {
        @Override
        public BandResponse createFromParcel(Parcel source) {
            return new BandResponse(source);
        }

        @Override
        public BandResponse[] newArray(int size) {
            return new BandResponse[size];
        }
    };
}
