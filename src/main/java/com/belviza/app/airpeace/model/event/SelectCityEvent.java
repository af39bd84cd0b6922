/*
 * Immutable message holding a selected city, its port code and a flight location type, set once by
 * the constructor and read through public final fields.
 */
package com.belviza.app.airpeace.model.event;

public class SelectCityEvent {

    public final String selectedCity;
    public final String selectedPortCode;
    public final String flightLocationType;

    public SelectCityEvent(String selectedCity, String selectedPortCode, String flightLocationType) {
        this.selectedCity = selectedCity;
        this.selectedPortCode = selectedPortCode;
        this.flightLocationType = flightLocationType;
    }

}
