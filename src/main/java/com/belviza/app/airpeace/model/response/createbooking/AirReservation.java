/*
 * Models the reservation part of a booking: itinerary, travelers, booking references, contacts,
 * special requests, a creation time and a ticket time limit. It has getters but no setters, so its
 * values stay as parsed.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.belviza.app.airpeace.model.request.create.SpecialRequestDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirReservation {
    private AirItinerary airItinerary;
    private List<AirTraveler> airTravelerList;
    /**
     * The JSON key spells "ID" in capitals, unlike the Java field name, so this annotation is what
     * links the two.
     */
    @Expose
    @SerializedName("bookingReferenceIDList")
    private List<BookingReferenceId> bookingReferenceIdList;
    private List<ContactInfo> contactInfoList;
    /**
     * Kept as the raw string from the reply, and no date parsing happens here, so callers must
     * handle the format themselves.
     */
    private String dateCreated;
    /**
     * Uses the request-side model type, so sending and reading a booking share the same
     * special-request structure.
     */
    private SpecialRequestDetails specialRequestDetails;
    private String ticketTimeLimit;

    public AirItinerary getAirItinerary() {
        return airItinerary;
    }

    public List<AirTraveler> getAirTravelerList() {
        return airTravelerList;
    }

    public List<BookingReferenceId> getBookingReferenceIdList() {
        return bookingReferenceIdList;
    }

    public List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getTicketTimeLimit() {
        return ticketTimeLimit;
    }

    public SpecialRequestDetails getSpecialRequestDetails() {
        return specialRequestDetails;
    }
}
