/*
 * Holds one contact entry of a reservation: email, name, phone number and three Boolean flags. The
 * flags are boxed, so a missing value reads as null rather than false.
 */
package com.belviza.app.airpeace.model.response.createbooking;

public class ContactInfo {
    private PersonEmail email;
    private PersonName personName;
    private PhoneNumber phoneNumber;
    private Boolean shareContactInfo;
    private Boolean shareMarketInd;
    private Boolean useForInvoicing;

    /**
     * Returns the wrapper object rather than the address, so call its own getEmail to get the
     * string.
     */
    public PersonEmail getEmail() {
        return email;
    }

    public PersonName getPersonName() {
        return personName;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getShareContactInfo() {
        return shareContactInfo;
    }

    public Boolean getShareMarketInd() {
        return shareMarketInd;
    }

    public Boolean getUseForInvoicing() {
        return useForInvoicing;
    }
}
