/*
 * One seat within a row: its position, deck, cabin, sale state and feature strings, read from the
 * reply, with the row and seat numbers open to overwriting afterwards.
 */
package com.belviza.app.airpeace.model.response.seatmap;

import java.util.List;

public class Seat {

    private CabinInfo cabinInfo;

    private Integer columnNumber;

    private Integer deckNo;

    /**
     * Flags are boxed Booleans, so each reads null rather than false when the reply leaves it out.
     */
    private Boolean exitSeat;

    private Boolean infantAllowed;

    private String orientation;

    private String planeSection;

    private Integer rowNumber;

    private Integer seatAlignment;

    private List<String> seatFeatureList;

    private String seatNumber;

    private String seatSection;

    private String seatTypeCode;

    private String sellCode;

    private Boolean sellable;

    private String status;

    public CabinInfo getCabinInfo() {
        return cabinInfo;
    }

    public Integer getColumnNumber() {
        return columnNumber;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatTypeCode() {
        return seatTypeCode;
    }

    public String getSellCode() {
        return sellCode;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Replaces the parsed row number, a field this class offers no getter for.
     */
    public void setRowNumber(Integer rowNumber) {
        this.rowNumber = rowNumber;
    }

    /**
     * Replaces the parsed seat number, so later getSeatNumber calls return the new value.
     */
    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }
}
