/*
 * Top level of a flight-search reply: bands of cabin data, flights grouped as a list of lists of
 * FlightResponse, and a calendar. Unlike the nested types, it has setters, so callers can replace
 * parts after Gson fills it.
 */
package com.belviza.app.airpeace.model.response.getflight;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetFlightResponse implements Parcelable {

    @Expose
    @SerializedName("bands")
    private List<BandResponse> bands;

    /**
     * Gson reads a JSON array of arrays here and keeps the inner lists grouped as received.
     */
    @Expose
    @SerializedName("flights")
    private List<List<FlightResponse>> flights;

    @Expose
    @SerializedName("calendar")
    private CalendarResponse calendar;


    public List<BandResponse> getBands() {
        return bands;
    }

    public List<List<FlightResponse>> getFlights() {
        return flights;
    }

    public CalendarResponse getCalendar() {
        return calendar;
    }

    public void setBands(List<BandResponse> bands) {
        this.bands = bands;
    }

    public void setFlights(List<List<FlightResponse>> flights) {
        this.flights = flights;
    }

    public void setCalendar(CalendarResponse calendar) {
        this.calendar = calendar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.bands);
        // writeList writes each inner list through writeValue as a nested list of Parcelables,
        // each tagged with its class name.
        dest.writeList(this.flights);
        dest.writeParcelable(this.calendar, flags);
    }

    public GetFlightResponse() {
    }

    /**
     * Protected, so a subclass can also build itself from a parcel; the read order must match
     * writeToParcel.
     */
    protected GetFlightResponse(Parcel in) {
        this.bands = in.createTypedArrayList(BandResponse.CREATOR);
        // readList needs an existing list to fill; the FlightResponse class loader lets it find
        // that class for the elements of the inner lists, which come back as ArrayLists.
        this.flights = new ArrayList<>();
        in.readList(this.flights, FlightResponse.class.getClassLoader());
        this.calendar = in.readParcelable(CalendarResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetFlightResponse> CREATOR = new Parcelable.Creator<GetFlightResponse>() {
        @Override
        public GetFlightResponse createFromParcel(Parcel source) {
            return new GetFlightResponse(source);
        }

        @Override
        public GetFlightResponse[] newArray(int size) {
            return new GetFlightResponse[size];
        }
    };
}
