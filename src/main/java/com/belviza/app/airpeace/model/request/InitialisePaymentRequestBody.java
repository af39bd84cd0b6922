/*
 * Payment-initialisation payload built empty and filled through setters: a BookingReferenceId
 * under "bookingReferenceID" plus email, preferred currency, provider, payment reference and an
 * on-hold flag. There are no getters, so the values are written but never read back through
 * methods.
 */
package com.belviza.app.airpeace.model.request;

import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitialisePaymentRequestBody {
    @Expose
    @SerializedName("bookingReferenceID")
    private BookingReferenceId bookingReferenceId;

    private String email;
    private String preferredCurrency;
    private String provider;
    private String paymentReference;
    /**
     * Defaults to false until setOnHold is called, so a body built without that call is not on
     * hold.
     */
    private boolean onHold;

    public InitialisePaymentRequestBody() {
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setBookingReferenceId(BookingReferenceId bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOnHold(boolean onHold) {
        this.onHold = onHold;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setPreferredCurrency(String preferredCurrency) {
        this.preferredCurrency = preferredCurrency;
    }
}
