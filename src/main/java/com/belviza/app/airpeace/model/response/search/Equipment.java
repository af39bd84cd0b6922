/*
 * Describes a flight's equipment type and whether it has a change of gauge, the latter read from
 * the JSON key "changeofGauge" with a lower-case o. Both values are parcelled in the order type,
 * then flag.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Equipment implements Parcelable {
    private String airEquipType;
    @SerializedName("changeofGauge")
    @Expose
    private Boolean changeOfGauge;

    public String getAirEquipType() {
        return airEquipType;
    }

    public Boolean getChangeOfGauge() {
        return changeOfGauge;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.airEquipType);
        // The Boolean goes through writeValue rather than a primitive write, so a null flag stays
        // null after the round trip instead of becoming false.
        dest.writeValue(this.changeOfGauge);
    }

    public void readFromParcel(Parcel source) {
        this.airEquipType = source.readString();
        // The cast matches the Boolean tag written by writeValue, so the write and the read of
        // this field must change together.
        this.changeOfGauge = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    public Equipment() {
    }

    protected Equipment(Parcel in) {
        this.airEquipType = in.readString();
        this.changeOfGauge = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<Equipment> CREATOR = new Parcelable.Creator<Equipment>() {
        public Equipment createFromParcel(Parcel source) {
            return new Equipment(source);
        }

        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };
}
