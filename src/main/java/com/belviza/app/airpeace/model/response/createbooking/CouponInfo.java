/*
 * Describes one coupon of a ticket: the traveler, the flight segment it covers, its number,
 * status, seat name and ticket document number, all read-only after parsing.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.belviza.app.airpeace.model.response.search.Segment;

public class CouponInfo {
    private AirTraveler airTraveler;
    /**
     * Uses the search model's Segment type, so a coupon's flight has the same shape as a searched
     * one.
     */
    private Segment couponFlightSegment;
    private String couponNumber;
    private String couponStatus;
    private String seatName;
    private String ticketDocumentNbr;

    public AirTraveler getAirTraveler() {
        return airTraveler;
    }

    public Segment getCouponFlightSegment() {
        return couponFlightSegment;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public String getTicketDocumentNbr() {
        return ticketDocumentNbr;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getCouponStatus() {
        return couponStatus;
    }
}
