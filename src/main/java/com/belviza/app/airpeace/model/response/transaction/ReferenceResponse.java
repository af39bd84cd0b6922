package com.belviza.app.airpeace.model.response.transaction;

/**
 * The answer to initialising a payment: which gateway to open ("paystack" or "flutterwave"), its
 * access code, the amount to charge and the transaction reference, which ends with the PNR.
 */
public class ReferenceResponse {
    private String provider;
    private String accessCode;
    private double amount;
    private String reference;

    public String getProvider() {
        return provider;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public double getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }
}
