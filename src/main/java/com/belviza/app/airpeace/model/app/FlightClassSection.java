/*
 * Summarises one fare group for display: the group name, its classes as FlightClass entries, the
 * amount with its currency, the seats remaining and a sold-out flag. Each value is stored as set
 * and none is computed from flightClasses. The amount, seat count and flag therefore keep the
 * values the caller wrote, even if the list changes later.
 */
package com.belviza.app.airpeace.model.app;

import java.util.List;

/**
 * A fare group (e.g. "ECONOMY") of one itinerary: its classes, lowest price, seats left and
 * whether it is sold out.
 */
public class FlightClassSection {
    private String sectionName;
    private int sectionSeatLeft;
    private List<FlightClass> flightClasses;
    /**
     * A double, so it can carry binary rounding; format it with currency for display rather than
     * comparing for exact equality.
     */
    private double sectionAmount;
    /**
     * Independent of sectionSeatLeft: a section showing 0 seats is not sold out here unless this
     * flag is also set.
     */
    private boolean soldOut;
    private String currency;

    public FlightClassSection() {
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getSectionSeatLeft() {
        return sectionSeatLeft;
    }

    public void setSectionSeatLeft(int sectionSeatLeft) {
        this.sectionSeatLeft = sectionSeatLeft;
    }

    public List<FlightClass> getFlightClasses() {
        return flightClasses;
    }

    public void setFlightClasses(List<FlightClass> flightClasses) {
        this.flightClasses = flightClasses;
    }

    public double getSectionAmount() {
        return sectionAmount;
    }

    public void setSectionAmount(double sectionAmount) {
        this.sectionAmount = sectionAmount;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
