/*
 * Holds one booking from a create-booking reply, joining the reservation, its ticket data and a
 * priced basket read from the JSON key "Basket". Only ticketInfo has a setter, so it is the one
 * part that can be replaced after parsing.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.belviza.app.airpeace.model.response.pricebooking.BasketResponse;
import com.google.gson.annotations.SerializedName;

public class AirBooking {

    private AirReservation airReservation;
    private TicketInfo ticketInfo;
    /**
     * The miles the booking costs when paid with air miles, under "Outstandingairmiles".
     */
    @SerializedName("Basket")
    private BasketResponse basket;

    public AirReservation getAirReservation() {
        return airReservation;
    }

    public TicketInfo getTicketInfo() {
        return ticketInfo;
    }

    public BasketResponse getBasket() {
        return basket;
    }

    /**
     * Lets a caller swap in other ticket data after parsing, while the reservation and basket stay
     * as read.
     */
    public void setTicketInfo(TicketInfo ticketInfo) {
        this.ticketInfo = ticketInfo;
    }
}
