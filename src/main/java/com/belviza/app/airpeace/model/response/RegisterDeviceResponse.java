/*
 * Returns a token string read by field name, or null if it is absent.
 */
package com.belviza.app.airpeace.model.response;

public class RegisterDeviceResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
