/*
 * A plain mutable holder for the search form. Every setter stores its value as given, with no
 * checks, so the caller keeps the fields consistent. Fields that are never set keep Java defaults:
 * a one-way search that skips the return setters leaves returnDay and returnYear at 0 and
 * returnMonth and returnDate null.
 */
package com.belviza.app.airpeace.model.request.search;

/**
 * The flight search form: route, trip type, passenger counts and both dates. It travels between
 * screens as a Gson string, and ServerUtils.getParsedRequest turns it into the query parameters.
 * Each date is kept twice, as day/month/year for the screens and as "yyyy-MM-dd" for the server.
 */
public class SearchRequestBody {
    private String originCode;
    private String destinationCode;
    /**
     * A free string that nothing here checks against a fixed set of trip types.
     */
    private String tripType;
    /**
     * The three counts start at 0, and nothing here enforces a range or a relation between them,
     * such as infants not outnumbering adults.
     */
    private int adult;
    private int child;
    private int infant;
    /**
     * The day and year are ints, but the month is a String.
     */
    private int departureDay;
    private String departureMonth;
    private int departureYear;
    /**
     * Nothing here derives this from departureDay, departureMonth and departureYear. Setting one
     * form leaves the other unchanged, so the caller must update both.
     */
    private String departureDate;
    private int returnDay;
    private String returnMonth;
    private int returnYear;
    /**
     * Kept apart from returnDay/returnMonth/returnYear in the same way as departureDate.
     */
    private String returnDate;
    private String currency;

    public SearchRequestBody() {
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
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

    public int getDepartureDay() {
        return departureDay;
    }

    public void setDepartureDay(int departureDay) {
        this.departureDay = departureDay;
    }

    public String getDepartureMonth() {
        return departureMonth;
    }

    public void setDepartureMonth(String departureMonth) {
        this.departureMonth = departureMonth;
    }

    public int getDepartureYear() {
        return departureYear;
    }

    public void setDepartureYear(int departureYear) {
        this.departureYear = departureYear;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public int getReturnDay() {
        return returnDay;
    }

    public void setReturnDay(int returnDay) {
        this.returnDay = returnDay;
    }

    public String getReturnMonth() {
        return returnMonth;
    }

    public void setReturnMonth(String returnMonth) {
        this.returnMonth = returnMonth;
    }

    public int getReturnYear() {
        return returnYear;
    }

    public void setReturnYear(int returnYear) {
        this.returnYear = returnYear;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
