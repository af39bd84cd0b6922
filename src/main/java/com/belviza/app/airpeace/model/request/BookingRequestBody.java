/*
 * Request body holding a BookingReferenceId under the JSON key "bookingReferenceID" and a
 * preferred currency string; callers fill both through setters, and no getter reads them back.
 */
package com.belviza.app.airpeace.model.request;

import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingRequestBody {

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
