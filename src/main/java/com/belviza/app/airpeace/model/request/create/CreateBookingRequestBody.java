package com.belviza.app.airpeace.model.request.create;

import com.belviza.app.airpeace.model.app.Flight;
import com.belviza.app.airpeace.model.app.Passenger;

import java.util.List;

/**
 * Everything needed to create a booking: counts, chosen legs, passengers and special requests.
 * It is built up over the result and passengers screens, passed between them as a Gson string,
 * and posted as is. A null inbound list means a one-way trip.
 */
public class CreateBookingRequestBody {
    private int adult;
    private int child;
    private int infant;
    private List<Flight> outbound;
    private List<Flight> inbound;
    private double outBoundAmount;
    private SpecialRequestDetails specialRequestDetails;
    private List<Passenger> passengers;
    private String preferredCurrency;

    public CreateBookingRequestBody() {
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public int getInfant() {
        return infant;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }

    public List<Flight> getOutbound() {
        return outbound;
    }

    public void setOutbound(List<Flight> outbound) {
        this.outbound = outbound;
    }

    public List<Flight> getInbound() {
        return inbound;
    }

    public void setInbound(List<Flight> inbound) {
        this.inbound = inbound;
    }

    public void setOutBoundAmount(double outBoundAmount) {
        this.outBoundAmount = outBoundAmount;
    }

    public void setSpecialRequestDetails(SpecialRequestDetails specialRequestDetails) {
        this.specialRequestDetails = specialRequestDetails;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setPreferredCurrency(String preferredCurrency) {
        this.preferredCurrency = preferredCurrency;
    }
}
