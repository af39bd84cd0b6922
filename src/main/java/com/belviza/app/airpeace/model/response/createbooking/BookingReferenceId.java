/*
 * Carries one booking reference with an ID, an issuing company and a second reference ID, each
 * tied to its JSON key. The one-argument constructor sets only the ID and leaves the other two
 * null.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingReferenceId {
    @Expose
    @SerializedName("ID")
    private String id;

    @Expose
    @SerializedName("companyName")
    private CompanyName companyName;

    @Expose
    @SerializedName("referenceID")
    private String referenceId;

    public BookingReferenceId() {
    }

    public BookingReferenceId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getReferenceId() {
        return referenceId;
    }
}
