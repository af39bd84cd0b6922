/*
 * Builds a profile-update request by adding the password and by exposing setters for the
 * FrequentFlierUser fields, which are protected there. Because it is a FrequentFlierUser, it is
 * serialized under the same field names. FrequentFlierUser.setData copies every profile field back
 * from it but not the password.
 */
package com.belviza.app.airpeace.model.request;

import com.belviza.app.airpeace.model.app.FrequentFlierUser;

/**
 * Profile update for a loyalty member: the profile fields under their own names plus the member's
 * password, which the server checks.
 */
public class UpdateRequestBody extends FrequentFlierUser {
    /**
     * Declared only here and not in FrequentFlierUser, so setData leaves it out of the member's
     * profile.
     */
    private String password;

    public UpdateRequestBody() {
    }

    /**
     * setData copies this value into the profile too, so a change here also changes the stored
     * username.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Expected in the same pattern as FrequentFlierUser.dob; no conversion happens here.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhoneMobile(String phoneMobile) {
        this.phoneMobile = phoneMobile;
    }

    public void setPhoneMobile2(String phoneMobile2) {
        this.phoneMobile2 = phoneMobile2;
    }

    public void setPhoneHome(String phoneHome) {
        this.phoneHome = phoneHome;
    }

    public void setPhoneWork(String phoneWork) {
        this.phoneWork = phoneWork;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public void setSecurityQuestionAnswer(String securityQuestionAnswer) {
        this.securityQuestionAnswer = securityQuestionAnswer;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
