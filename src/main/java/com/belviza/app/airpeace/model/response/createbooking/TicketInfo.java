/*
 * Groups a booking's ticket items with a pricing type and a total amount held in the search
 * model's Amount type; it has no setters, so values stay as parsed.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.belviza.app.airpeace.model.response.search.Amount;

import java.util.List;

public class TicketInfo {
    private String pricingType;
    private List<Ticket> ticketItemList;
    private Amount totalAmount;

    public String getPricingType() {
        return pricingType;
    }

    public List<Ticket> getTicketItemList() {
        return ticketItemList;
    }

    public Amount getTotalAmount() {
        return totalAmount;
    }


}
