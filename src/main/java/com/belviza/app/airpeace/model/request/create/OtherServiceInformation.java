package com.belviza.app.airpeace.model.request.create;

import java.util.List;

/**
 * Wraps a list of ServiceInformation entries behind a getter and a setter. The list is null until
 * it is set.
 */
public class OtherServiceInformation {
    private List<ServiceInformation> otherServiceInformationList;

    public List<ServiceInformation> getOtherServiceInformationList() {
        return otherServiceInformationList;
    }

    public void setOtherServiceInformationList(List<ServiceInformation> otherServiceInformationList) {
        this.otherServiceInformationList = otherServiceInformationList;
    }
}
