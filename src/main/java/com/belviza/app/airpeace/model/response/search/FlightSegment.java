/*
 * Describes one flight segment: airline, both airports, local and UTC times, flight identifiers,
 * duration, equipment, and several counts and flags, carried between components as a Parcel.
 * Nested Airline, Airport and Equipment objects go through writeParcelable, strings through
 * writeString, and boxed Integer and Boolean values through writeValue. writeToParcel,
 * readFromParcel and the Parcel constructor must keep the same 21-field order, because nothing in
 * the stream marks which field a value belongs to.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightSegment implements Parcelable {
    private Airline airline;
    /**
     * Both airports share the Airport type, so only their position in the Parcel tells arrival
     * from departure. The write order puts arrival first.
     */
    private Airport arrivalAirport, departureAirport;
    /**
     * Local and UTC times are kept as unparsed strings in separate fields, and nothing here checks
     * that they agree.
     */
    private String arrivalDateTime, arrivalDateTimeUTC;
    private String departureDateTime, departureDateTimeUTC;
    private String flightNumber, flightSegmentID, journeyDuration, sector;
    private Integer stopQuantity;
    private Equipment equipment;
    private Boolean ondControlled;
    /**
     * Gson maps the all-lower-case JSON key "codeshare" to codeShare through this annotation.
     */
    @SerializedName("codeshare")
    @Expose
    private Boolean codeShare;
    private Integer distance, flownMileageQty;
    private Boolean iatciFlight;
    private Integer onTimeRate;
    private Boolean secureFlightDataRequired;
    private String segmentStatusByFirstLeg;

    public Airline getAirline() {
        return airline;
    }

    public Airport getArrivalAirport() {
        return arrivalAirport;
    }

    public Airport getDepartureAirport() {
        return departureAirport;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalDateTimeUTC() {
        return arrivalDateTimeUTC;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getDepartureDateTimeUTC() {
        return departureDateTimeUTC;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlightSegmentID() {
        return flightSegmentID;
    }

    public String getJourneyDuration() {
        return journeyDuration;
    }

    //Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each nested object's class name ahead of its data, or a null
        // marker when the object is null. A missing airline, airport or equipment therefore reads
        // back as null.
        dest.writeParcelable(this.airline, flags);
        dest.writeParcelable(this.arrivalAirport, flags);
        dest.writeParcelable(this.departureAirport, flags);
        dest.writeString(this.arrivalDateTime);
        dest.writeString(this.arrivalDateTimeUTC);
        dest.writeString(this.departureDateTime);
        dest.writeString(this.departureDateTimeUTC);
        dest.writeString(this.flightNumber);
        dest.writeString(this.flightSegmentID);
        dest.writeString(this.journeyDuration);
        dest.writeString(this.sector);
        // Boxed numbers and flags use writeValue, which writes a type tag for each value and a
        // separate tag for null. A null stopQuantity, for example, comes back as null, not 0.
        dest.writeValue(this.stopQuantity);
        dest.writeParcelable(this.equipment, flags);
        dest.writeValue(this.ondControlled);
        dest.writeValue(this.codeShare);
        dest.writeValue(this.distance);
        dest.writeValue(this.flownMileageQty);
        dest.writeValue(this.iatciFlight);
        dest.writeValue(this.onTimeRate);
        dest.writeValue(this.secureFlightDataRequired);
        dest.writeString(this.segmentStatusByFirstLeg);
    }

    public void readFromParcel(Parcel source) {
        // Each readParcelable gets the class loader of the nested type so the stored class name
        // can be resolved. The two Airport reads follow the write order: arrival, then departure.
        this.airline = source.readParcelable(Airline.class.getClassLoader());
        this.arrivalAirport = source.readParcelable(Airport.class.getClassLoader());
        this.departureAirport = source.readParcelable(Airport.class.getClassLoader());
        this.arrivalDateTime = source.readString();
        this.arrivalDateTimeUTC = source.readString();
        this.departureDateTime = source.readString();
        this.departureDateTimeUTC = source.readString();
        this.flightNumber = source.readString();
        this.flightSegmentID = source.readString();
        this.journeyDuration = source.readString();
        this.sector = source.readString();
        // The casts match the tags that writeValue wrote. If a write were moved so that an Integer
        // sat where a Boolean is read, the cast would throw a ClassCastException here.
        this.stopQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.equipment = source.readParcelable(Equipment.class.getClassLoader());
        this.ondControlled = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.codeShare = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.distance = (Integer) source.readValue(Integer.class.getClassLoader());
        this.flownMileageQty = (Integer) source.readValue(Integer.class.getClassLoader());
        this.iatciFlight = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.onTimeRate = (Integer) source.readValue(Integer.class.getClassLoader());
        this.secureFlightDataRequired = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.segmentStatusByFirstLeg = source.readString();
    }

    public FlightSegment() {
    }

    /**
     * Reads the same 21 values in the same order as readFromParcel. A new field must be added to
     * writeToParcel, readFromParcel and this constructor at the same position in each.
     */
    protected FlightSegment(Parcel in) {
        this.airline = in.readParcelable(Airline.class.getClassLoader());
        this.arrivalAirport = in.readParcelable(Airport.class.getClassLoader());
        this.departureAirport = in.readParcelable(Airport.class.getClassLoader());
        this.arrivalDateTime = in.readString();
        this.arrivalDateTimeUTC = in.readString();
        this.departureDateTime = in.readString();
        this.departureDateTimeUTC = in.readString();
        this.flightNumber = in.readString();
        this.flightSegmentID = in.readString();
        this.journeyDuration = in.readString();
        this.sector = in.readString();
        this.stopQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.equipment = in.readParcelable(Equipment.class.getClassLoader());
        this.ondControlled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.codeShare = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.distance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.flownMileageQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.iatciFlight = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onTimeRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.secureFlightDataRequired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.segmentStatusByFirstLeg = in.readString();
    }

    /**
     * CREATOR builds each instance through the protected Parcel constructor. newArray returns a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<FlightSegment> CREATOR = new Parcelable.Creator<FlightSegment>() {
        public FlightSegment createFromParcel(Parcel source) {
            return new FlightSegment(source);
        }

        public FlightSegment[] newArray(int size) {
            return new FlightSegment[size];
        }
    };
}
