/*
 * Describes a booking class: cabin, designator code, an optional quantity and a status code,
 * carried between components as a Parcel. writeToParcel, readFromParcel and the Parcel constructor
 * use the order cabin, code, quantity, status. Because the quantity sits between strings, reading
 * it out of place would misalign the fields after it.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingClass implements Parcelable {
    private String cabin, resBookDesigCode;
    private Integer resBookDesigQuantity;
    private String resBookDesigStatusCode;

    public String getCabin() {
        return cabin;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public Integer getResBookDesigQuantity() {
        return resBookDesigQuantity;
    }

    public String getResBookDesigStatusCode() {
        return resBookDesigStatusCode;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cabin);
        dest.writeString(this.resBookDesigCode);
        // The Integer goes through writeValue, which stores a type tag and then the number, or
        // only a null tag. A missing quantity is therefore read back as null instead of 0.
        dest.writeValue(this.resBookDesigQuantity);
        dest.writeString(this.resBookDesigStatusCode);
    }

    public void readFromParcel(Parcel source) {
        this.cabin = source.readString();
        this.resBookDesigCode = source.readString();
        // readValue returns an Object, so the cast to Integer relies on the tag written above.
        // readFromParcel overwrites all four fields of the instance it is called on.
        this.resBookDesigQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.resBookDesigStatusCode = source.readString();
    }

    public BookingClass() {
    }

    protected BookingClass(Parcel in) {
        this.cabin = in.readString();
        this.resBookDesigCode = in.readString();
        this.resBookDesigQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resBookDesigStatusCode = in.readString();
    }

    public static final Parcelable.Creator<BookingClass> CREATOR = new Parcelable.Creator<BookingClass>() {
        public BookingClass createFromParcel(Parcel source) {
            return new BookingClass(source);
        }

        public BookingClass[] newArray(int size) {
            return new BookingClass[size];
        }
    };
}
