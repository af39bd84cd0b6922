package com.belviza.app.airpeace.model.request.ssr;

import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body holding a booking reference, sent under the key "bookingReferenceID", and a
 * preferred currency. It is write-only through its two setters.
 */
public class SSRRequestBody {
    @Expose
    @SerializedName("bookingReferenceID")
    private BookingReferenceId bookingReferenceId;
    private String preferredCurrency;

    public void setBookingReferenceId(BookingReferenceId bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    public void setPreferredCurrency(String preferredCurrency) {
        this.preferredCurrency = preferredCurrency;
    }
}
