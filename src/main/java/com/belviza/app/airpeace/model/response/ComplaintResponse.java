/*
 * Carries a Boolean sent flag keyed by its field name, which is null when the key is absent.
 */
package com.belviza.app.airpeace.model.response;

public class ComplaintResponse {
    private Boolean sentStatus;

    public Boolean getSentStatus() {
        return sentStatus;
    }
}
