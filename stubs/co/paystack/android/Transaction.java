package co.paystack.android;

/**
 * Stand-in for the Paystack Android SDK (a payment service that can't be had here): one charge
 * attempt; its reference is set once the charge is approved.
 */
public class Transaction {
    private String reference;

    void setReference(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }
}
