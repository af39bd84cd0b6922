/*
 * Four callbacks, one per step of a multi-step form, each passing that step's field values to the
 * implementer; LoyaltyProfileActivity stores them and moves to the next step.
 */
package com.belviza.app.airpeace.features.advantage.listeners;

public interface RegisterFlierListener {

    void onPersonalCredentialsCollected(String title, String firstname, String lastname, String email, String formattedDob);

    void onAddressCredentialsCollected(String address1, String address2, String town, String state, String postal, String country);

    void onContactCredentialsCollected(String mobilePhone, String mobilePhone2, String homePhone, String workPhone);

    void onSecurityCredentialsCollected(String questionId, String questionAnswer);

}
