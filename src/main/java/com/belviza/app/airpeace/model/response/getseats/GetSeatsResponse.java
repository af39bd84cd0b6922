/*
 * Top-level seat-map reply that Gson builds from the keys "SeatsFlt", "CabinCount" and "Seats",
 * and that can be passed through a Parcel. The flight header and the cabin counts are parcelled by
 * their own creators, while the seat list travels as one JSON string. writeToParcel and the
 * private Parcel constructor must therefore stay in step field by field.
 */
package com.belviza.app.airpeace.model.response.getseats;

import android.os.Parcel;
import android.os.Parcelable;

import com.belviza.app.airpeace.model.app.FlightSeat;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GetSeatsResponse implements Parcelable
{

    @SerializedName("SeatsFlt")
    @Expose
    private SeatFlightResponse seatsFlt;
    @SerializedName("CabinCount")
    @Expose
    private List<CabinCountResponse> cabinCount = null;
    @SerializedName("Seats")
    @Expose
    private List<FlightSeat> seats = null;

    public SeatFlightResponse getSeatsFlt() {
        return seatsFlt;
    }

    public List<CabinCountResponse> getCabinCount() {
        return cabinCount;
    }

    public List<FlightSeat> getSeats() {
        return seats;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Header first, then cabin counts, then the seats as JSON. The Parcel constructor must read
        // them in this order.
        dest.writeParcelable(this.seatsFlt, flags);
        dest.writeTypedList(this.cabinCount);
        // Gson turns the whole seat list into one string, so FlightSeat itself need not be
        // Parcelable; a null list is written as the text "null" and reads back as null.
        dest.writeString(new Gson().toJson(this.seats));
    }

    public GetSeatsResponse() {
    }

    private GetSeatsResponse(Parcel in) {
        // SeatFlightResponse's class loader lets readParcelable find that class's CREATOR.
        this.seatsFlt = in.readParcelable(SeatFlightResponse.class.getClassLoader());
        this.cabinCount = in.createTypedArrayList(CabinCountResponse.CREATOR);
        // The TypeToken keeps the element type, so Gson rebuilds FlightSeat objects rather than
        // untyped maps.
        this.seats = new Gson().fromJson(in.readString(), new TypeToken<List<FlightSeat>>() {}.getType());
    }

    public static final Parcelable.Creator<GetSeatsResponse> CREATOR = new Parcelable.Creator<GetSeatsResponse>() {
        @Override
        public GetSeatsResponse createFromParcel(Parcel source) {
            return new GetSeatsResponse(source);
        }

        @Override
        public GetSeatsResponse[] newArray(int size) {
            return new GetSeatsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
