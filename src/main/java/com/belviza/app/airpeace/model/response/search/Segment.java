/*
 * Holds one segment of a search response: its available booking classes, the chosen booking class,
 * its fare info, the flight segment details, and several status strings and boxed values. It also
 * holds two local flags, isLoading and isCheckIn, which are the only fields with setters. Every
 * field crosses components through a Parcel. writeToParcel and both reading paths walk the fields
 * in one fixed order, and that order is all that tells the reader where each value starts.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Segment implements Parcelable {
    private List<BookingClass> bookingClassList;
    private BookingClass bookingClass;
    private FareInfo fareInfo;

    public List<BookingClass> getBookingClassList() {
        return bookingClassList;
    }

    public BookingClass getBookingClass() {
        return bookingClass;
    }

    public FareInfo getFareInfo() {
        return fareInfo;
    }

    public FlightSegment getFlightSegment() {
        return flightSegment;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * The loading and check-in flags are written by writeToParcel, so a segment parcelled after a
     * setter call keeps the new value on the other side.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }
    public boolean isCheckIn() {
        return isCheckIn;
    }

    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    private FlightSegment flightSegment;
    private String actionCode;
    private Boolean addOnSegment;
    private Boolean involuntaryPermissionGiven;
    private String legStatus;
    private String referenceID;
    private String responseCode;
    private Integer sequenceNumber;
    private String status;
    private String marriageGroup;
    /**
     * Both primitive flags start as false on a newly constructed Segment.
     */
    private boolean isLoading, isCheckIn;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a typed list, then three nested Parcelables, then strings and boxed
        // values interleaved, then the two flags; readers depend on exactly this sequence.
        dest.writeTypedList(this.bookingClassList);
        dest.writeParcelable(this.bookingClass, flags);
        dest.writeParcelable(this.fareInfo, flags);
        dest.writeParcelable(this.flightSegment, flags);
        dest.writeString(this.actionCode);
        // Boxed Boolean and Integer fields use writeValue so that a null stays null after reading;
        // writeString likewise carries null strings.
        dest.writeValue(this.addOnSegment);
        dest.writeValue(this.involuntaryPermissionGiven);
        dest.writeString(this.legStatus);
        dest.writeString(this.referenceID);
        dest.writeString(this.responseCode);
        dest.writeValue(this.sequenceNumber);
        dest.writeString(this.status);
        dest.writeString(this.marriageGroup);
        // Each flag takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheckIn ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of an existing instance in the written order, repeating the Parcel
     * constructor's steps. A new field must be added to this method, the constructor and
     * writeToParcel at the same position.
     */
    public void readFromParcel(Parcel source) {
        this.bookingClassList = source.createTypedArrayList(BookingClass.CREATOR);
        this.bookingClass = source.readParcelable(BookingClass.class.getClassLoader());
        this.fareInfo = source.readParcelable(FareInfo.class.getClassLoader());
        this.flightSegment = source.readParcelable(FlightSegment.class.getClassLoader());
        this.actionCode = source.readString();
        this.addOnSegment = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.involuntaryPermissionGiven = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.legStatus = source.readString();
        this.referenceID = source.readString();
        this.responseCode = source.readString();
        // readValue returns Object, so this cast relies on the writer having stored an Integer or
        // null at this position; if the field order drifts, the cast can throw ClassCastException.
        this.sequenceNumber = (Integer) source.readValue(Integer.class.getClassLoader());
        this.status = source.readString();
        this.marriageGroup = source.readString();
        this.isLoading = source.readByte() != 0;
        this.isCheckIn = source.readByte() != 0;
    }

    public Segment() {
    }

    protected Segment(Parcel in) {
        this.bookingClassList = in.createTypedArrayList(BookingClass.CREATOR);
        this.bookingClass = in.readParcelable(BookingClass.class.getClassLoader());
        this.fareInfo = in.readParcelable(FareInfo.class.getClassLoader());
        this.flightSegment = in.readParcelable(FlightSegment.class.getClassLoader());
        this.actionCode = in.readString();
        this.addOnSegment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.involuntaryPermissionGiven = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.legStatus = in.readString();
        this.referenceID = in.readString();
        this.responseCode = in.readString();
        this.sequenceNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.marriageGroup = in.readString();
        this.isLoading = in.readByte() != 0;
        this.isCheckIn = in.readByte() != 0;
    }

    /**
     * The framework rebuilds a Segment from a Parcel through the protected constructor, and
     * newArray allocates arrays for parcelled collections of segments.
     */
    public static final Parcelable.Creator<Segment> CREATOR = new Parcelable.Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel source) {
            return new Segment(source);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };
}
