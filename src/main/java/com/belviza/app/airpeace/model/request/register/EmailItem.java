package com.belviza.app.airpeace.model.request.register;

/**
 * Holds one email address and is write-only.
 */
public class EmailItem {
    private String emailAddress;

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
