/*
 * Holds one text-and-id pair read by Gson from the keys "text" and "id"; BandResponse keeps a list
 * of these and parcels them with writeTypedList.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecordResponse implements Parcelable {


    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("id")
    private String id;

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.id);
    }

    public RecordResponse() {
    }

    /**
     * Reads text before id, matching writeToParcel; writeTypedList calls that method once per
     * element, so this pair is all of each element's data.
     */
    private RecordResponse(Parcel in) {
        this.text = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BandResponse passes this CREATOR to createTypedArrayList to rebuild each record.
     */
    public static final Parcelable.Creator<RecordResponse> CREATOR = new Parcelable.Creator<RecordResponse>() {
        @Override
        public RecordResponse createFromParcel(Parcel source) {
            return new RecordResponse(source);
        }

        @Override
        public RecordResponse[] newArray(int size) {
            return new RecordResponse[size];
        }
    };
}
