/*
 * Inner payload of the check-in availability reply: a passenger list reusing the request-side
 * PassengerInfo type, plus a nationality-check flag.
 */
package com.belviza.app.airpeace.model.response.passengeravailable;

import com.belviza.app.airpeace.model.request.checkin.PassengerInfo;

import java.util.List;

public class AvailPassengersForCheckin {
    private List<PassengerInfo> passengerInfoList;
    /**
     * A Boolean object rather than boolean, so it is null when never set.
     */
    private Boolean nationalityCheck;

    public Boolean getNationalityCheck() {
        return nationalityCheck;
    }

    public List<PassengerInfo> getPassengerInfoList() {
        return passengerInfoList;
    }
}
