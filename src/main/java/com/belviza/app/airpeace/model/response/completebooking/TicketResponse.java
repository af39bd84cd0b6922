/*
 * Holds one ticket record of a booking reply as fifteen strings parsed by Gson. They cover the
 * ticket id and number, coupon, flight date and number, departure and arrival, class, issue date,
 * status, segment number, the holder's title and surname, and the TktFor and Pax values. It is
 * Parcelable so a whole ticket list can be written with writeTypedList and rebuilt through
 * CREATOR. Dates and numbers are not parsed and are carried exactly as the server's strings.
 */
package com.belviza.app.airpeace.model.response.completebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketResponse implements Parcelable
{
    @Expose
    @SerializedName("TKTID")
    private String ticketId;

    @Expose
    @SerializedName("TktNo")
    private String ticketNo;

    @Expose
    @SerializedName("Coupon")
    private String coupon;

    /**
     * The flight and issue dates stay as raw strings, so their format is whatever the reply
     * contains and no parsing can fail here.
     */
    @Expose
    @SerializedName("TktFltDate")
    private String ticketFlightDate;

    @Expose
    @SerializedName("TktFltNo")
    private String ticketFlightNo;

    @Expose
    @SerializedName("TktDepart")
    private String ticketDeparture;

    @Expose
    @SerializedName("TktArrive")
    private String ticketArrival;

    @Expose
    @SerializedName("TktBClass")
    private String ticketClass;

    @Expose
    @SerializedName("IssueDate")
    private String issueDate;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("SegNo")
    private String segNo;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("Surname")
    private String surname;

    @Expose
    @SerializedName("TktFor")
    private String ticketFor;

    @Expose
    @SerializedName("Pax")
    private String pax;

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getTicketFlightDate() {
        return ticketFlightDate;
    }

    public String getTicketFlightNo() {
        return ticketFlightNo;
    }

    public String getTicketDeparture() {
        return ticketDeparture;
    }

    public String getTicketArrival() {
        return ticketArrival;
    }

    public String getTicketClass() {
        return ticketClass;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSegNo() {
        return segNo;
    }

    public String getTitle() {
        return title;
    }

    public String getSurname() {
        return surname;
    }

    public String getTicketFor() {
        return ticketFor;
    }

    public String getPax() {
        return pax;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ticketId);
        dest.writeString(this.ticketNo);
        dest.writeString(this.coupon);
        dest.writeString(this.ticketFlightDate);
        dest.writeString(this.ticketFlightNo);
        dest.writeString(this.ticketDeparture);
        dest.writeString(this.ticketArrival);
        dest.writeString(this.ticketClass);
        dest.writeString(this.issueDate);
        dest.writeString(this.status);
        dest.writeString(this.segNo);
        dest.writeString(this.title);
        dest.writeString(this.surname);
        dest.writeString(this.ticketFor);
        dest.writeString(this.pax);
    }

    public TicketResponse() {
    }

    /**
     * Private reader used only by CREATOR. It consumes exactly fifteen strings, so a Parcel
     * written with a different layout would misassign fields without raising an error.
     */
    private TicketResponse(Parcel in) {
        this.ticketId = in.readString();
        this.ticketNo = in.readString();
        this.coupon = in.readString();
        this.ticketFlightDate = in.readString();
        this.ticketFlightNo = in.readString();
        this.ticketDeparture = in.readString();
        this.ticketArrival = in.readString();
        this.ticketClass = in.readString();
        this.issueDate = in.readString();
        this.status = in.readString();
        this.segNo = in.readString();
        this.title = in.readString();
        this.surname = in.readString();
        this.ticketFor = in.readString();
        this.pax = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The booking model's createTypedArrayList calls this CREATOR for each element of the tickets
     * list.
     */
    public static final Parcelable.Creator<TicketResponse> CREATOR = new Parcelable.Creator<TicketResponse>() {
        @Override
        public TicketResponse createFromParcel(Parcel source) {
            return new TicketResponse(source);
        }

        @Override
        public TicketResponse[] newArray(int size) {
            return new TicketResponse[size];
        }
    };
}
