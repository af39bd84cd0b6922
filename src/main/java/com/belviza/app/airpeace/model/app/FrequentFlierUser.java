package com.belviza.app.airpeace.model.app;

import com.belviza.app.airpeace.model.request.UpdateRequestBody;
import com.belviza.app.airpeace.model.request.register.MemberProfile;
import com.belviza.app.airpeace.utils.app.DateUtils;

/**
 * The signed-in loyalty member's profile. It comes from the server and is stored as JSON in the
 * preferences, so both use the field names as keys. UpdateRequestBody extends it with the
 * setters and the password.
 */
public class FrequentFlierUser {
    protected String username;
    protected String email;
    protected String firstName;
    protected String surname;
    protected String title;
    /**
     * "yyyy-MM-dd'T'HH:mm:ss" (DateUtils.datePattern).
     */
    protected String dob;
    protected String address1;
    protected String address2;
    /**
     * Town.
     */
    protected String address3;
    /**
     * State.
     */
    protected String address4;
    protected String postcode;
    protected String country;
    protected String phoneMobile;
    protected String phoneMobile2;
    protected String phoneHome;
    protected String phoneWork;
    protected String securityQuestion;
    protected String securityQuestionAnswer;

    public FrequentFlierUser() {
    }

    /**
     * A new member's profile as the sign-up form gave it, under the username that the server gave.
     */
    public FrequentFlierUser(String username, String email, MemberProfile profile) {
        this.username = username;
        this.email = email;
        this.title = profile.getTitle();
        this.firstName = profile.getFirstName();
        this.surname = profile.getSurname();
        this.dob = DateUtils.parseDate(profile.getDob(), DateUtils.datePattern_2, DateUtils.datePattern);
        this.country = profile.getNationality();
        this.phoneMobile = profile.getPhoneMobile();
    }

    /**
     * Copies every profile field of a submitted update, the username included. The password is
     * not part of the stored profile.
     */
    public void setData(UpdateRequestBody body) {
        this.username = body.username;
        this.email = body.email;
        this.firstName = body.firstName;
        this.surname = body.surname;
        this.title = body.title;
        this.dob = body.dob;
        this.address1 = body.address1;
        this.address2 = body.address2;
        this.address3 = body.address3;
        this.address4 = body.address4;
        this.postcode = body.postcode;
        this.country = body.country;
        this.phoneMobile = body.phoneMobile;
        this.phoneMobile2 = body.phoneMobile2;
        this.phoneHome = body.phoneHome;
        this.phoneWork = body.phoneWork;
        this.securityQuestion = body.securityQuestion;
        this.securityQuestionAnswer = body.securityQuestionAnswer;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSurname() {
        return surname;
    }

    public String getTitle() {
        return title;
    }

    public String getDob() {
        return dob;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getAddress4() {
        return address4;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }

    public String getPhoneMobile() {
        return phoneMobile;
    }

    public String getPhoneMobile2() {
        return phoneMobile2;
    }

    public String getPhoneHome() {
        return phoneHome;
    }

    public String getPhoneWork() {
        return phoneWork;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public String getSecurityQuestionAnswer() {
        return securityQuestionAnswer;
    }
}
