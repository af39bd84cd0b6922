/*
 * Carries a flight-change request as a mutable bean that Gson writes under the @SerializedName
 * keys and that Android can parcel between screens. The scalar fields go into the Parcel as
 * primitives and strings. The flights list is flattened into one string by
 * DataUtils.flightsToString and rebuilt by DataUtils.stringToFlights. The write order in
 * writeToParcel must match the read order in the Parcel constructor exactly, so a new field has to
 * go in at the same position in both.
 */
package com.belviza.app.airpeace.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.belviza.app.airpeace.model.app.Flight;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Moves an existing booking onto new flights: the booking reference and contact email, the new
 * legs, how many seated passengers, and the price difference with its currency. It goes out as
 * JSON and can travel as a Parcelable.
 */
public class ChangeFlightRequestBody implements Parcelable {
    @Expose
    @SerializedName("reference")
    private String reference;
    @Expose
    @SerializedName("flights")
    private List<Flight> flights;
    @Expose
    @SerializedName("noOfPassengers")
    private int noOfPassengers;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Goes out as a JSON number and is not rounded to currency units here.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("currency")
    private String currency;

    public ChangeFlightRequestBody() {
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setFlights(List<Flight> flights) {
        this.flights = flights;
    }

    public void setNoOfPassengers(int noOfPassengers) {
        this.noOfPassengers = noOfPassengers;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * flights goes as JSON. The Parcel constructor reads the fields in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is reference, count, email, amount, currency, then flights; reading any value at a
        // different position would shift every later one.
        dest.writeString(this.reference);
        dest.writeInt(this.noOfPassengers);
        dest.writeString(this.email);
        dest.writeDouble(this.amount);
        dest.writeString(this.currency);
        // Written last as a single string, because Flight is not Parcelable and so the list cannot
        // be written directly.
        dest.writeString(DataUtils.flightsToString(this.flights));
    }

    protected ChangeFlightRequestBody(Parcel in) {
        this.reference = in.readString();
        this.noOfPassengers = in.readInt();
        this.email = in.readString();
        this.amount = in.readDouble();
        this.currency = in.readString();
        // Read last to match the write order; the list is whatever DataUtils.stringToFlights
        // rebuilds from that string.
        this.flights = DataUtils.stringToFlights(in.readString());
    }

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<ChangeFlightRequestBody> CREATOR = new Creator<ChangeFlightRequestBody>() {
        @Override
        public ChangeFlightRequestBody createFromParcel(Parcel source) {
            return new ChangeFlightRequestBody(source);
        }

        @Override
        public ChangeFlightRequestBody[] newArray(int size) {
            return new ChangeFlightRequestBody[size];
        }
    };
}
