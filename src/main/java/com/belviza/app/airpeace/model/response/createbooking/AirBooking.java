package com.belviza.app.airpeace.model.response.createbooking;

/**
 * One booking entry pairing the reservation with its ticket info. ticketInfo stays null when the
 * JSON leaves it out.
 */
public class AirBooking {

    private AirReservation airReservation;
    private TicketInfo ticketInfo;

    public AirReservation getAirReservation() {
        return airReservation;
    }

    public TicketInfo getTicketInfo() {
        return ticketInfo;
    }

    public void setTicketInfo(TicketInfo ticketInfo) {
        this.ticketInfo = ticketInfo;
    }
}
