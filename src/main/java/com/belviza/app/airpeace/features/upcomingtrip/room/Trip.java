/*
 * Room entity for cached booking segments that can also pass between screens as a Parcelable. The
 * parcel constructor and writeToParcel must handle the fields in the same order: id, reference,
 * surname, departure, arrival, flight id, class, departure time, checked-in flag, then creation
 * time. Its time fields are primitive longs, so an unset time reads as 0 rather than null.
 */
package com.belviza.app.airpeace.features.upcomingtrip.room;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One flight segment of a paid or held booking, kept for the upcoming-trips card. Each segment of
 * a booking is its own row with the same reference, so the key is generated.
 */
@Entity(tableName = "cached_trips")
public class Trip implements Parcelable {
    /**
     * 0 means not yet stored; Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String reference;
    private String surname;
    private String departure;
    private String arrival;
    private String flightId;
    private String flightClass;
    /**
     * Departure time in epoch milliseconds, compared with the device clock by TripDAO.
     */
    private long departureDateTime;
    /**
     * Stored as a boolean column; in the parcel it becomes a single byte.
     */
    private boolean checkedIn;
    /**
     * A plain long, so a trip saved without a creation time reads back as 0.
     */
    private long created_at;

    /**
     * Room fills rows through this constructor and the setters.
     */
    public Trip() {
    }

    /**
     * protected: other code builds instances from a parcel through CREATOR.
     */
    protected Trip(Parcel in) {
        id = in.readInt();
        reference = in.readString();
        surname = in.readString();
        departure = in.readString();
        arrival = in.readString();
        flightId = in.readString();
        flightClass = in.readString();
        departureDateTime = in.readLong();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        checkedIn = in.readByte() != 0;
        created_at = in.readLong();
    }

    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(reference);
        dest.writeString(surname);
        dest.writeString(departure);
        dest.writeString(arrival);
        dest.writeString(flightId);
        dest.writeString(flightClass);
        dest.writeLong(departureDateTime);
        // The flag goes out as a byte, e.g. true becomes 1, to match the readByte in the parcel
        // constructor.
        dest.writeByte((byte) (checkedIn ? 1 : 0));
        dest.writeLong(created_at);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getFlightId() {
        return flightId;
    }

    public void setFlightId(String flightId) {
        this.flightId = flightId;
    }

    public String getFlightClass() {
        return flightClass;
    }

    public void setFlightClass(String flightClass) {
        this.flightClass = flightClass;
    }

    public long getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(long departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
