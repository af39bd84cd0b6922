package com.belviza.app.airpeace.model.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Search for replacement flights when changing a booked leg: the new date, the leg's route and
 * minimum class, and the booking it belongs to. ChangeFlightPresenter sends part of it as query
 * parameters, and it travels between the change screens as a Parcelable.
 */
public class GetAvailableFlightRequestBody implements Parcelable {
    /**
     * 0 until a date is chosen.
     */
    private int day;
    /**
     * "JAN".."DEC".
     */
    private String month;
    private int year;
    private String currency;
    private boolean changeFlight;
    private String reference;
    private String email;
    private String departure;
    private String arrival;
    private String minClass;
    /**
     * 1-based number of the leg being changed.
     */
    private int segment;
    /**
     * A changed leg is searched on its own. This has no setter, and a query value must never be
     * null, so it keeps this default.
     */
    private String type = "ONE_WAY";
    private int adult;
    private int child;
    private int infant;

    public GetAvailableFlightRequestBody() {
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setChangeFlight(boolean changeFlight) {
        this.changeFlight = changeFlight;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getMinClass() {
        return minClass;
    }

    public void setMinClass(String minClass) {
        this.minClass = minClass;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public String getType() {
        return type;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order; the Parcel constructor reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.day);
        dest.writeString(this.month);
        dest.writeInt(this.year);
        dest.writeString(this.currency);
        dest.writeByte(this.changeFlight ? (byte) 1 : (byte) 0);
        dest.writeString(this.reference);
        dest.writeString(this.email);
        dest.writeString(this.departure);
        dest.writeString(this.arrival);
        dest.writeString(this.minClass);
        dest.writeInt(this.segment);
        dest.writeString(this.type);
        dest.writeInt(this.adult);
        dest.writeInt(this.child);
        dest.writeInt(this.infant);
    }

    protected GetAvailableFlightRequestBody(Parcel in) {
        this.day = in.readInt();
        this.month = in.readString();
        this.year = in.readInt();
        this.currency = in.readString();
        this.changeFlight = in.readByte() != 0;
        this.reference = in.readString();
        this.email = in.readString();
        this.departure = in.readString();
        this.arrival = in.readString();
        this.minClass = in.readString();
        this.segment = in.readInt();
        this.type = in.readString();
        this.adult = in.readInt();
        this.child = in.readInt();
        this.infant = in.readInt();
    }

    public static final Creator<GetAvailableFlightRequestBody> CREATOR = new Creator<GetAvailableFlightRequestBody>() {
        @Override
        public GetAvailableFlightRequestBody createFromParcel(Parcel source) {
            return new GetAvailableFlightRequestBody(source);
        }

        @Override
        public GetAvailableFlightRequestBody[] newArray(int size) {
            return new GetAvailableFlightRequestBody[size];
        }
    };
}
