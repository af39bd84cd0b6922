package com.belviza.app.airpeace.model.request.addseat;

import com.belviza.app.airpeace.model.response.createbooking.AirItinerary;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds a seat for one traveller on one booked leg; the seat itself is in the ancillary request.
 */
public class AddSeatRequestBody {
    private List<AirTraveler> airTravelerList;
    private AirItinerary airItinerary;
    /**
     * The key ends in "IDList", as in the booking response, not in the field's "IdList".
     */
    @Expose
    @SerializedName("bookingReferenceIDList")
    private List<BookingReferenceId> bookingReferenceIdList;
    private List<AncillaryRequest> ancillaryRequestList;

    public AddSeatRequestBody() {
    }

    public void setAirTravelerList(List<AirTraveler> airTravelerList) {
        this.airTravelerList = airTravelerList;
    }

    public void setAirItinerary(AirItinerary airItinerary) {
        this.airItinerary = airItinerary;
    }

    public void setBookingReferenceIdList(List<BookingReferenceId> bookingReferenceIdList) {
        this.bookingReferenceIdList = bookingReferenceIdList;
    }

    public void setAncillaryRequestList(List<AncillaryRequest> ancillaryRequestList) {
        this.ancillaryRequestList = ancillaryRequestList;
    }
}
