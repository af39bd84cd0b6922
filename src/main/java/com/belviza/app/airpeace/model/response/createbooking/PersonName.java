package com.belviza.app.airpeace.model.response.createbooking;

/**
 * A traveller's or contact's name. The title only ever comes from the server.
 */
public class PersonName {
    private String givenName;
    private String surname;
    private String nameTitle;

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getNameTitle() {
        return nameTitle;
    }
}
