/*
 * Holds one calendar day's price data as six raw strings that Gson reads from short JSON keys; no
 * number or date parsing is done here. It sits inside DaysResponse and is parcelled as those six
 * strings in a fixed order.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DaysDetailsResponse implements Parcelable {

    @Expose
    @SerializedName("daylcl")
    private String dayLocal;

    @Expose
    @SerializedName("cur")
    private String currency;

    /**
     * Mapped from the lowercase key "curinf"; Gson matches keys by exact case.
     */
    @Expose
    @SerializedName("curinf")
    private String curInfo;

    /**
     * The amount stays a String, so callers must parse it before doing arithmetic; Gson accepts
     * either a JSON number or a JSON string for this field.
     */
    @Expose
    @SerializedName("amt")
    private String amount;

    @Expose
    @SerializedName("miles")
    private String miles;

    @Expose
    @SerializedName("awards")
    private String awards;

    public String getDayLocal() {
        return dayLocal;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurInfo() {
        return curInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getMiles() {
        return miles;
    }

    public String getAwards() {
        return awards;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dayLocal);
        dest.writeString(this.currency);
        dest.writeString(this.curInfo);
        dest.writeString(this.amount);
        dest.writeString(this.miles);
        dest.writeString(this.awards);
    }

    public DaysDetailsResponse() {
    }

    /**
     * Must read the six strings in the same order writeToParcel wrote them; readString returns
     * null wherever a null was written.
     */
    private DaysDetailsResponse(Parcel in) {
        this.dayLocal = in.readString();
        this.currency = in.readString();
        this.curInfo = in.readString();
        this.amount = in.readString();
        this.miles = in.readString();
        this.awards = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DaysDetailsResponse> CREATOR = new Parcelable.Creator<DaysDetailsResponse>() {
        @Override
        public DaysDetailsResponse createFromParcel(Parcel source) {
            return new DaysDetailsResponse(source);
        }

        @Override
        public DaysDetailsResponse[] newArray(int size) {
            return new DaysDetailsResponse[size];
        }
    };
}
