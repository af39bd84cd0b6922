/*
 * Wraps the list of bookings in a create-booking reply, which stays null when the reply has no
 * such list.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import java.util.List;

public class AirBookingResponse {
    private List<AirBooking> airBookingList;

    public List<AirBooking> getAirBookingList() {
        return airBookingList;
    }

}
