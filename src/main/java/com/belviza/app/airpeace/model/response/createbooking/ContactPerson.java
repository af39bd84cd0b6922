/*
 * Has the same fields as ContactInfo but exposes only email, name and phone number, and its three
 * flags are stored without getters.
 */
package com.belviza.app.airpeace.model.response.createbooking;

public class ContactPerson {
    private PersonEmail email;
    private PersonName personName;
    private PhoneNumber phoneNumber;
    private Boolean shareContactInfo;
    private Boolean shareMarketInd;
    private Boolean useForInvoicing;

    public PersonEmail getEmail() {
        return email;
    }

    public PersonName getPersonName() {
        return personName;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
