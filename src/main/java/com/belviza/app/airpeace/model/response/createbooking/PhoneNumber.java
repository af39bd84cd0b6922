/*
 * Holds a phone number split into country code, area code and subscriber number, all as strings,
 * and stores three Boolean flags that have no getters.
 */
package com.belviza.app.airpeace.model.response.createbooking;

public class PhoneNumber {
    private String areaCode;
    private String countryCode;
    private Boolean markedForSendingRezInfo;
    private Boolean preferred;
    private Boolean shareMarketInd;
    private String subscriberNumber;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getSubscriberNumber() {
        return subscriberNumber;
    }
}
