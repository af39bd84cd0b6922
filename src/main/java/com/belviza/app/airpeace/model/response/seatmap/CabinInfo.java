/*
 * Cabin code and cabin type strings, used in the same form by cabins, rows and single seats.
 */
package com.belviza.app.airpeace.model.response.seatmap;

public class CabinInfo {

    private String cabinCode;

    private String cabinType;

    public String getCabinCode() {
        return cabinCode;
    }

    public String getCabinType() {
        return cabinType;
    }
}
