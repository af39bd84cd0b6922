/*
 * Holds the sign-up form's answers until the register request is sent. Each setter stores its
 * value as given, with no check of format or null. Gender and the e-mail list have setters but no
 * getters, so code can fill them in but never read them back from this object.
 */
package com.belviza.app.airpeace.model.request.register;

import java.util.List;

/**
 * The new member's details from the sign-up form. dob is as shown on the form ("dd-MMM-yyyy") and
 * phoneMobile is the full international number.
 */
public class MemberProfile {
    private String title;
    private String firstName;
    private String surname;
    private String dob;
    private String gender;
    private String nationality;
    private String phoneMobile;
    /**
     * setEmailList keeps the caller's list reference, so later changes to that list show up here
     * too.
     */
    private List<EmailItem> emailList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPhoneMobile(String phoneMobile) {
        this.phoneMobile = phoneMobile;
    }

    public void setEmailList(List<EmailItem> emailList) {
        this.emailList = emailList;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSurname() {
        return surname;
    }

    public String getDob() {
        return dob;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPhoneMobile() {
        return phoneMobile;
    }
}
