/*
 * Carries one AFAX info record that Gson fills from five string keys (Line, AFXID, Pax, Seg,
 * seat), and lets Android copy it through a Parcel. A Parcel stores values without names, so
 * writeToParcel and the private Parcel constructor must keep the same field order. CREATOR is the
 * entry point Android uses to rebuild an instance or an array of them.
 */
package com.belviza.app.airpeace.model.response.completebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AFAXInfoResponse implements Parcelable {

    @Expose
    @SerializedName("Line")
    private String line;

    @Expose
    @SerializedName("AFXID")
    private String aFxId;

    @Expose
    @SerializedName("Pax")
    private String pax;

    @Expose
    @SerializedName("Seg")
    private String seg;

    @Expose
    @SerializedName("seat")
    private String seat;

    public String getLine() {
        return line;
    }

    public String getaFxId() {
        return aFxId;
    }

    public String getPax() {
        return pax;
    }

    public String getSeg() {
        return seg;
    }

    public String getSeat() {
        return seat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.line);
        dest.writeString(this.aFxId);
        dest.writeString(this.pax);
        dest.writeString(this.seg);
        dest.writeString(this.seat);
    }

    public AFAXInfoResponse() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Swapping two reads would silently put,
     * for example, the seat value into seg.
     */
    private AFAXInfoResponse(Parcel in) {
        this.line = in.readString();
        this.aFxId = in.readString();
        this.pax = in.readString();
        this.seg = in.readString();
        this.seat = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AFAXInfoResponse> CREATOR = new Parcelable.Creator<AFAXInfoResponse>() {
        @Override
        public AFAXInfoResponse createFromParcel(Parcel source) {
            return new AFAXInfoResponse(source);
        }

        @Override
        public AFAXInfoResponse[] newArray(int size) {
            return new AFAXInfoResponse[size];
        }
    };
}
