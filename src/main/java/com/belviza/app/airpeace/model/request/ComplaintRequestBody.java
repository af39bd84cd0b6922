/*
 * Carries an email, category, subject and message, all fixed by the one constructor and exposed by
 * no getter or setter.
 */
package com.belviza.app.airpeace.model.request;

public class ComplaintRequestBody {

    private String email;
    private String category;
    private String subject;
    private String message;

    public ComplaintRequestBody(String email, String category, String subject, String message) {
        this.email = email;
        this.category = category;
        this.subject = subject;
        this.message = message;
    }
}
