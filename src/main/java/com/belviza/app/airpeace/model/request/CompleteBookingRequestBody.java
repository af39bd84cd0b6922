/*
 * Booking-completion payload that is bound to JSON keys through Gson annotations and is also
 * Parcelable, so it can travel between Android components. Fields are filled with setters after
 * the no-arg constructor. writeToParcel writes them in a fixed order, and the private Parcel
 * constructor reads them back in that same order. On the way, the flight lists pass through
 * DataUtils as strings, and the passengers go as a typed list rebuilt with Passenger.CREATOR.
 */
package com.belviza.app.airpeace.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.belviza.app.airpeace.model.app.Flight;
import com.belviza.app.airpeace.model.app.Passenger;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompleteBookingRequestBody implements Parcelable {

    /**
     * Nothing in this class ties noOfPassengers to the size of passengers; each is set on its own
     * through its setter.
     */
    @Expose
    @SerializedName("noOfPassengers")
    private int noOfPassengers;
    @Expose
    @SerializedName("passengers")
    private List<Passenger> passengers;
    @Expose
    @SerializedName("outbound")
    private List<Flight> outbound;
    @Expose
    @SerializedName("inbound")
    private List<Flight> inbound;
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("reference")
    private String reference;
    @Expose
    @SerializedName("onHold")
    private boolean onHold;
    @Expose
    @SerializedName("airmiles")
    private boolean airMiles;
    @Expose
    @SerializedName("frequentFlierId")
    private String frequentFlierId;

    public int getNoOfPassengers() {
        return noOfPassengers;
    }

    public void setNoOfPassengers(int noOfPassengers) {
        this.noOfPassengers = noOfPassengers;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public List<Flight> getOutbound() {
        return outbound;
    }

    public void setOutbound(List<Flight> outbound) {
        this.outbound = outbound;
    }

    public List<Flight> getInbound() {
        return inbound;
    }

    public void setInbound(List<Flight> inbound) {
        this.inbound = inbound;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public boolean isOnHold() {
        return onHold;
    }

    public void setOnHold(boolean onHold) {
        this.onHold = onHold;
    }

    public boolean isAirMiles() {
        return airMiles;
    }

    public void setAirMiles(boolean airMiles) {
        this.airMiles = airMiles;
    }

    public String getFrequentFlierId() {
        return frequentFlierId;
    }

    public void setFrequentFlierId(String frequentFlierId) {
        this.frequentFlierId = frequentFlierId;
    }

    public CompleteBookingRequestBody() {
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the private constructor field by
        // field; adding or moving one write without the matching read shifts every later value.
        dest.writeInt(this.noOfPassengers);
        // writeTypedList relies on Passenger being Parcelable; the matching createTypedArrayList
        // call rebuilds the list with Passenger.CREATOR.
        dest.writeTypedList(this.passengers);
        // Flight lists go into the parcel as strings from DataUtils.flightsToString, so Flight
        // need not be Parcelable, but stringToFlights must accept exactly what this produces.
        dest.writeString(DataUtils.flightsToString(this.outbound));
        dest.writeString(DataUtils.flightsToString(this.inbound));
        dest.writeDouble(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.reference);
        // Booleans are written as one byte each, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.onHold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.airMiles ? (byte) 1 : (byte) 0);
        dest.writeString(this.frequentFlierId);
    }

    /**
     * Private, so instances built from a parcel come only through CREATOR.createFromParcel.
     */
    private CompleteBookingRequestBody(Parcel in) {
        this.noOfPassengers = in.readInt();
        this.passengers = in.createTypedArrayList(Passenger.CREATOR);
        this.outbound = DataUtils.stringToFlights(in.readString());
        this.inbound = DataUtils.stringToFlights(in.readString());
        this.amount = in.readDouble();
        this.currency = in.readString();
        this.reference = in.readString();
        this.onHold = in.readByte() != 0;
        this.airMiles = in.readByte() != 0;
        this.frequentFlierId = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CompleteBookingRequestBody> CREATOR = new Parcelable.Creator<CompleteBookingRequestBody>() {
        @Override
        public CompleteBookingRequestBody createFromParcel(Parcel source) {
            return new CompleteBookingRequestBody(source);
        }

        @Override
        public CompleteBookingRequestBody[] newArray(int size) {
            return new CompleteBookingRequestBody[size];
        }
    };
}
