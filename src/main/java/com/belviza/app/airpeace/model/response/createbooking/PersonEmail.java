/*
 * Wraps an email address with three flags, of which only the address has a getter.
 */
package com.belviza.app.airpeace.model.response.createbooking;

public class PersonEmail {
    private String email;
    private Boolean markedForSendingRezInfo;
    private Boolean preferred;
    private Boolean shareMarketInd;

    public String getEmail() {
        return email;
    }
}
