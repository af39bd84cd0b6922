/*
 * Holds the passenger list of a check-in reply. The field has no Gson annotations, so its Java
 * name is the only link to the JSON.
 */
package com.belviza.app.airpeace.model.response.checkin;

import com.belviza.app.airpeace.model.request.checkin.PassengerInfo;

import java.util.List;

public class AirCheckInResponse {
    private List<PassengerInfo> passengerInfoList;

    public List<PassengerInfo> getPassengerInfoList() {
        return passengerInfoList;
    }
}
