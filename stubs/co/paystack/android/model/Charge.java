package co.paystack.android.model;

/**
 * Stand-in for the Paystack Android SDK (a payment service that can't be had here): what to
 * charge, in kobo, for the transaction that an access code names.
 */
public class Charge {
    private Card card;
    private int amount;
    private String accessCode;
    private String email;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
