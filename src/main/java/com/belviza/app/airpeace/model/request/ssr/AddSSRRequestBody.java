package com.belviza.app.airpeace.model.request.ssr;

import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for adding a special service request to a booking. It carries a booking reference
 * under the key "bookingReferenceID", a preferred currency and one AncillaryRequestList. It has
 * setters only.
 */
public class AddSSRRequestBody {
    @Expose
    @SerializedName("bookingReferenceID")
    private BookingReferenceId bookingReferenceId;
    private String preferredCurrency;
    private AncillaryRequestList ancillaryRequestList;

    public void setAncillaryRequestList(AncillaryRequestList ancillaryRequestList) {
        this.ancillaryRequestList = ancillaryRequestList;
    }

    public void setBookingReferenceId(BookingReferenceId bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    public void setPreferredCurrency(String preferredCurrency) {
        this.preferredCurrency = preferredCurrency;
    }
}
