package com.belviza.app.airpeace.model.request.checkin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Per-passenger check-in data: eligibility and status flags, the passenger, ticket and coupon
 * details, cabin codes, APIS data and seat assignments. Only the eligibility flag, the passenger
 * and the seat list are reachable through accessors.
 */
public class PassengerInfo {

    /**
     * The JSON key is spelled differently from the field, so renaming the field leaves the key
     * unchanged. The key here must match the one used in the JSON itself.
     */
    @SerializedName("elligibleForCheckin")
    @Expose
    private Boolean eligibleForCheckin;
    private Boolean checkedIn;
    private PassengerItem passenger;
    private Integer parentSequence;
    private String couponNumber;
    private String couponStatus;
    private String ticketNumber;
    private String resBookDesigCode;
    private String originalCabinClassCode;
    private String upgradeCabinClassCode;
    private String checkinGroup;
    private Boolean boardingCardPrintable;
    private APISInfo apiInfo;
    private List<SeatInfo> seatInfoList;

    /**
     * Returns a boxed Boolean, which may be null. Unboxing it directly into a boolean would throw.
     */
    public Boolean getEligibleForCheckin() {
        return eligibleForCheckin;
    }

    public PassengerItem getPassenger() {
        return passenger;
    }

    public void setSeatInfoList(List<SeatInfo> seatInfoList) {
        this.seatInfoList = seatInfoList;
    }

    public List<SeatInfo> getSeatInfoList() {
        return seatInfoList;
    }

}
