/*
 * Holds availability and fare data for one flight as twelve string lists, each read by Gson from
 * its own short JSON key. No list is checked against another, so nothing here ensures that they
 * share a length. Parcelling writes the twelve lists in declared order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightAvailableResponse implements Parcelable {

    /**
     * The key "cb" is the same one BandResponse maps to a single string; here Gson expects a JSON
     * array of strings instead.
     */
    @Expose
    @SerializedName("cb")
    private List<String> cabin;

    @Expose
    @SerializedName("id")
    private List<String> id;

    @Expose
    @SerializedName("av")
    private List<String> av;

    @Expose
    @SerializedName("cur")
    private List<String> currency;

    /**
     * The key "CurInf" is matched with exact case, so it is distinct from the "curinf" key that
     * DaysDetailsResponse reads; the field keeps the capitalised name as well.
     */
    @Expose
    @SerializedName("CurInf")
    private List<String> CurInf;

    /**
     * Prices and taxes are kept as text, so any sum must parse them first.
     */
    @Expose
    @SerializedName("pri")
    private List<String> price;

    @Expose
    @SerializedName("tax")
    private List<String> tax;

    @Expose
    @SerializedName("fav")
    private List<String> fav;

    @Expose
    @SerializedName("miles")
    private List<String> miles;

    @Expose
    @SerializedName("awards")
    private List<String> awards;

    @Expose
    @SerializedName("fid")
    private List<String> flightId;

    @Expose
    @SerializedName("finf")
    private List<String> flightInformation;

    public List<String> getCabin() {
        return cabin;
    }

    public List<String> getId() {
        return id;
    }

    public List<String> getAv() {
        return av;
    }

    public List<String> getCurrency() {
        return currency;
    }

    public List<String> getCurInf() {
        return CurInf;
    }

    public List<String> getPrice() {
        return price;
    }

    public List<String> getTax() {
        return tax;
    }

    public List<String> getFav() {
        return fav;
    }

    public List<String> getMiles() {
        return miles;
    }

    public List<String> getAwards() {
        return awards;
    }

    public List<String> getFlightId() {
        return flightId;
    }

    public List<String> getFlightInformation() {
        return flightInformation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a count and then each string, or a count of -1 for a null list.
        dest.writeStringList(this.cabin);
        dest.writeStringList(this.id);
        dest.writeStringList(this.av);
        dest.writeStringList(this.currency);
        dest.writeStringList(this.CurInf);
        dest.writeStringList(this.price);
        dest.writeStringList(this.tax);
        dest.writeStringList(this.fav);
        dest.writeStringList(this.miles);
        dest.writeStringList(this.awards);
        dest.writeStringList(this.flightId);
        dest.writeStringList(this.flightInformation);
    }

    public FlightAvailableResponse() {
    }

    private FlightAvailableResponse(Parcel in) {
        // createStringArrayList returns null for a list written as null and an ArrayList
        // otherwise; each call must follow the write order above, since swapping two calls puts
        // one list's values into another's field.
        this.cabin = in.createStringArrayList();
        this.id = in.createStringArrayList();
        this.av = in.createStringArrayList();
        this.currency = in.createStringArrayList();
        this.CurInf = in.createStringArrayList();
        this.price = in.createStringArrayList();
        this.tax = in.createStringArrayList();
        this.fav = in.createStringArrayList();
        this.miles = in.createStringArrayList();
        this.awards = in.createStringArrayList();
        this.flightId = in.createStringArrayList();
        this.flightInformation = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlightAvailableResponse> CREATOR = new Parcelable.Creator<FlightAvailableResponse>() {
        @Override
        public FlightAvailableResponse createFromParcel(Parcel source) {
            return new FlightAvailableResponse(source);
        }

        @Override
        public FlightAvailableResponse[] newArray(int size) {
            return new FlightAvailableResponse[size];
        }
    };
}
