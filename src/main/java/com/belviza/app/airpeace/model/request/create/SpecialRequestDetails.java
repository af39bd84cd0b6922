package com.belviza.app.airpeace.model.request.create;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Groups the special requests for a booking: one OtherServiceInformation object, and a list of
 * special service requests. Both start out null.
 */
public class SpecialRequestDetails {
    /**
     * Gson reads and writes this field under the plural key "otherServiceInformations", which does
     * not match the field name.
     */
    @SerializedName("otherServiceInformations")
    @Expose
    private OtherServiceInformation otherServiceInformation;

    private List<SpecialServiceRequest> specialServiceRequestList;

    public OtherServiceInformation getOtherServiceInformation() {
        return otherServiceInformation;
    }

    public void setOtherServiceInformation(OtherServiceInformation otherServiceInformation) {
        this.otherServiceInformation = otherServiceInformation;
    }

    public List<SpecialServiceRequest> getSpecialServiceRequestList() {
        return specialServiceRequestList;
    }

    public void setSpecialServiceRequestList(List<SpecialServiceRequest> specialServiceRequestList) {
        this.specialServiceRequestList = specialServiceRequestList;
    }
}
