/*
 * Models one ticket item: the traveler, the fare construction text, a pricing overview, a total
 * amount as text, a type, the ticket document number and the ticket's coupons.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.belviza.app.airpeace.model.response.search.PricingOverview;

import java.util.List;

public class Ticket {

    private AirTraveler airTraveler;

    private String fareConstruction;
    private PricingOverview pricingOverview;

    /**
     * Kept as text, so it needs parsing before any arithmetic; a structured total sits in
     * TicketInfo.totalAmount.
     */
    private String totalAmountText;
    private String type;

    private String ticketDocumentNbr;
    /**
     * Each coupon covers one flight segment and carries its own ticket document number and status.
     */
    private List<CouponInfo> couponInfoList;

    public AirTraveler getAirTraveler() {
        return airTraveler;
    }

    public String getFareConstruction() {
        return fareConstruction;
    }

    public PricingOverview getPricingOverview() {
        return pricingOverview;
    }

    public String getTotalAmountText() {
        return totalAmountText;
    }

    public String getType() {
        return type;
    }

    public String getTicketDocumentNbr() {
        return ticketDocumentNbr;
    }

    public List<CouponInfo> getCouponInfoList() {
        return couponInfoList;
    }
}
