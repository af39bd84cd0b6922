package com.belviza.app.airpeace.model.request.checkin;

import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.createbooking.PersonName;

/**
 * Passenger identity for check-in: booking reference, gender, traveler references, name and type.
 * Only the booking reference, gender and name can be set. The other fields stay null unless they
 * are filled without the setters.
 */
public class PassengerItem {
    private BookingReferenceId bookingReferenceID;
    private String gender;
    private String parentTravelerReferenceID;
    private String travelerReferenceID;
    private PersonName passengerName;
    private PassengerType passengerType;

    public void setBookingReferenceID(BookingReferenceId bookingReferenceID) {
        this.bookingReferenceID = bookingReferenceID;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPassengerName(PersonName passengerName) {
        this.passengerName = passengerName;
    }
}
