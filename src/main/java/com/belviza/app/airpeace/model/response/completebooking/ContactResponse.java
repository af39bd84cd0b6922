/*
 * Holds the three contact strings of a booking, parsed by Gson from primaryEmail, primaryMobile
 * and secondaryEmail, and copies them through an Android Parcel. The write and read methods keep
 * the same three-field order, and that order alone ties each value back to its field.
 */
package com.belviza.app.airpeace.model.response.completebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactResponse implements Parcelable {

    @Expose
    @SerializedName("primaryEmail")
    private String primaryEmail;

    @Expose
    @SerializedName("primaryMobile")
    private String primaryMobile;

    @Expose
    @SerializedName("secondaryEmail")
    private String secondaryEmail;

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getPrimaryMobile() {
        return primaryMobile;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.primaryEmail);
        dest.writeString(this.primaryMobile);
        dest.writeString(this.secondaryEmail);
    }

    public ContactResponse() {
    }

    /**
     * Private, so only CREATOR builds instances from a Parcel. The read order mirrors
     * writeToParcel exactly.
     */
    private ContactResponse(Parcel in) {
        this.primaryEmail = in.readString();
        this.primaryMobile = in.readString();
        this.secondaryEmail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContactResponse> CREATOR = new Parcelable.Creator<ContactResponse>() {
        @Override
        public ContactResponse createFromParcel(Parcel source) {
            return new ContactResponse(source);
        }

        @Override
        public ContactResponse[] newArray(int size) {
            return new ContactResponse[size];
        }
    };
}
