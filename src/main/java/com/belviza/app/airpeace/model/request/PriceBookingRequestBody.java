/*
 * A mutable request body for pricing a booking that carries passenger counts, outbound and return
 * flight lists, an amount, miles and a currency. Gson maps each field to the JSON key named in its
 * @SerializedName. The class is also Parcelable so it can pass between Android components.
 * writeToParcel writes eight values in a fixed order, and the Parcel constructor reads them back
 * in that same order. Both flight lists travel as the Strings that DataUtils builds.
 */
package com.belviza.app.airpeace.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.belviza.app.airpeace.model.app.Flight;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceBookingRequestBody implements Parcelable {
    @SerializedName("adult")
    @Expose
    private int adult;
    @SerializedName("child")
    @Expose
    private int child;
    @SerializedName("infant")
    @Expose
    private int infant;
    @SerializedName("goingFlight")
    @Expose
    private List<Flight> goingFlight;
    @SerializedName("returnFlight")
    @Expose
    private List<Flight> returnFlight;
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("miles")
    @Expose
    private double miles;
    @SerializedName("currency")
    @Expose
    private String currency;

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

    public List<Flight> getGoingFlight() {
        return goingFlight;
    }

    public void setGoingFlight(List<Flight> goingFlight) {
        this.goingFlight = goingFlight;
    }

    public List<Flight> getReturnFlight() {
        return returnFlight;
    }

    public void setReturnFlight(List<Flight> returnFlight) {
        this.returnFlight = returnFlight;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getMiles() {
        return miles;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Callers fill the body through the setters. Until they do, the counts and amounts stay 0 and
     * the lists and currency stay null.
     */
    public PriceBookingRequestBody() {
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the parcel holds no file descriptors or other special
        // objects.
        return 0;
    }

    /**
     * The counts, amount, miles and currency, then goingFlight and returnFlight as JSON.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.adult);
        dest.writeInt(this.child);
        dest.writeInt(this.infant);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.miles);
        dest.writeString(this.currency);
        dest.writeString(DataUtils.flightsToString(this.goingFlight));
        dest.writeString(DataUtils.flightsToString(this.returnFlight));
    }

    /**
     * The reads must follow the exact order and types of writeToParcel: three ints, two doubles,
     * then three Strings. If one is moved, for example by reading miles before amount, the two
     * doubles swap values without any error. The flight lists only survive the trip if
     * DataUtils.stringToFlights undoes DataUtils.flightsToString.
     */
    protected PriceBookingRequestBody(Parcel in) {
        this.adult = in.readInt();
        this.child = in.readInt();
        this.infant = in.readInt();
        this.amount = in.readDouble();
        this.miles = in.readDouble();
        this.currency = in.readString();
        this.goingFlight = DataUtils.stringToFlights(in.readString());
        this.returnFlight = DataUtils.stringToFlights(in.readString());
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel. It delegates to the protected constructor.
     */
    public static final Creator<PriceBookingRequestBody> CREATOR = new Creator<PriceBookingRequestBody>() {
        @Override
        public PriceBookingRequestBody createFromParcel(Parcel source) {
            return new PriceBookingRequestBody(source);
        }

        @Override
        public PriceBookingRequestBody[] newArray(int size) {
            return new PriceBookingRequestBody[size];
        }
    };
}
