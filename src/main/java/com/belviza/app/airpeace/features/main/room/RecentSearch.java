/*
 * Room entity for saved searches that can also pass between screens as a Parcelable. The parcel
 * constructor and writeToParcel must handle the fields in the same order: id, departure, arrival,
 * flight type, the three counts, the passengers, then the creation time. The passenger list is
 * stored through PassengerTypeConverters as a single column.
 */
package com.belviza.app.airpeace.features.main.room;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belviza.app.airpeace.model.app.Passenger;
import com.belviza.app.airpeace.utils.converter.PassengerTypeConverters;

import java.util.List;

/**
 * A search the user took as far as the passenger screen: route, trip type ("ONE_WAY" or
 * "ROUND_TRIP"), passenger counts and the passengers entered. The id travels in the parcel, so
 * saving a search that was run again replaces its row instead of adding one.
 */
@Entity(tableName = "recent_search_table")
public class RecentSearch implements Parcelable {
    /**
     * With autoGenerate, an id of 0 counts as unset, so a new search gets a fresh row id on insert
     * while a parcelled one keeps its own.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String departure;
    private String arrival;
    @ColumnInfo(name = "flight_type")
    private String flightType;
    /**
     * Counts per passenger type are stored as given; nothing here checks their range.
     */
    private int adult;
    private int child;
    private int infant;
    @TypeConverters(PassengerTypeConverters.class)
    private List<Passenger> passengers;
    /**
     * A boxed Long, so it may be null; writeValue records that null as well.
     */
    private Long created_at;

    /**
     * Room builds rows through this no-argument constructor and the setters.
     */
    public RecentSearch() {
    }

    /**
     * Ignore keeps Room from choosing this constructor when it reads rows.
     */
    @Ignore
    protected RecentSearch(Parcel in) {
        id = in.readInt();
        departure = in.readString();
        arrival = in.readString();
        flightType = in.readString();
        adult = in.readInt();
        child = in.readInt();
        infant = in.readInt();
        // createTypedArrayList gives null when writeTypedList was handed a null list, so a search
        // without passengers is still null after the trip.
        passengers = in.createTypedArrayList(Passenger.CREATOR);
        // Reads the tag-and-value pair that writeValue wrote; the cast holds because only a Long
        // or null is ever written.
        created_at = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<RecentSearch> CREATOR = new Creator<RecentSearch>() {
        @Override
        public RecentSearch createFromParcel(Parcel in) {
            return new RecentSearch(in);
        }

        @Override
        public RecentSearch[] newArray(int size) {
            return new RecentSearch[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(departure);
        dest.writeString(arrival);
        dest.writeString(flightType);
        dest.writeInt(adult);
        dest.writeInt(child);
        dest.writeInt(infant);
        dest.writeTypedList(passengers);
        dest.writeValue(created_at);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public int getInfant() {
        return infant;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }
}
