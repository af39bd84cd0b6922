/*
 * Holds a full booking record parsed by Gson and makes it Parcelable. The record has a reference,
 * lists of passengers, tickets, AFAX entries and itinerary items, the contact details, the basket,
 * and the zpay block mapped to OnHoldResponse. Lists are written with writeTypedList and rebuilt
 * with each element type's CREATOR, while single objects go through writeParcelable and
 * readParcelable. The write and read sequences must match field by field.
 */
package com.belviza.app.airpeace.model.response.completebooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.belviza.app.airpeace.model.response.pricebooking.BasketResponse;
import com.belviza.app.airpeace.model.response.pricebooking.ItineraryResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompleteBookingResponseDeleted implements Parcelable {

    @Expose
    @SerializedName("reference")
    private String reference;

    @Expose
    @SerializedName("passengers")
    private List<PassengerResponse> passengers;

    @Expose
    @SerializedName("contacts")
    private ContactResponse contacts;

    @Expose
    @SerializedName("tickets")
    private List<TicketResponse> tickets;

    /**
     * The JSON key is upper-case AFAX, and each element is an AFAXResponse that carries its own
     * nested info.
     */
    @Expose
    @SerializedName("AFAX")
    private List<AFAXResponse> aFax;

    @Expose
    @SerializedName("Itinerary")
    private List<ItineraryResponse> itinerary;

    @Expose
    @SerializedName("Basket")
    private BasketResponse basket;

    /**
     * Filled from the key zpay. Only this annotation ties the field to that key, so the field name
     * can change freely but the annotation value cannot.
     */
    @Expose
    @SerializedName("zpay")
    private OnHoldResponse onHoldResponse;

    public String getReference() {
        return reference;
    }

    public List<PassengerResponse> getPassengers() {
        return passengers;
    }

    public ContactResponse getContacts() {
        return contacts;
    }

    public List<TicketResponse> getTickets() {
        return tickets;
    }

    public List<AFAXResponse> getAFax() {
        return aFax;
    }

    public List<ItineraryResponse> getItinerary() {
        return itinerary;
    }

    public BasketResponse getBasket() {
        return basket;
    }

    public OnHoldResponse getOnHoldResponse() {
        return onHoldResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reference);
        dest.writeTypedList(this.passengers);
        dest.writeParcelable(this.contacts, flags);
        dest.writeTypedList(this.tickets);
        dest.writeTypedList(this.aFax);
        dest.writeTypedList(this.itinerary);
        dest.writeParcelable(this.basket, flags);
        dest.writeParcelable(this.onHoldResponse, flags);
    }

    public CompleteBookingResponseDeleted() {
    }

    /**
     * createTypedArrayList gives back null for a list that was null when written, and an empty
     * list for an empty one. Being protected, this reader can also be called from a subclass
     * constructor.
     */
    protected CompleteBookingResponseDeleted(Parcel in) {
        this.reference = in.readString();
        this.passengers = in.createTypedArrayList(PassengerResponse.CREATOR);
        this.contacts = in.readParcelable(ContactResponse.class.getClassLoader());
        this.tickets = in.createTypedArrayList(TicketResponse.CREATOR);
        this.aFax = in.createTypedArrayList(AFAXResponse.CREATOR);
        this.itinerary = in.createTypedArrayList(ItineraryResponse.CREATOR);
        // The basket and the zpay block are read with their own class loaders, matching the
        // writeParcelable calls that stored their class names.
        this.basket = in.readParcelable(BasketResponse.class.getClassLoader());
        this.onHoldResponse = in.readParcelable(OnHoldResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CompleteBookingResponseDeleted> CREATOR = new Parcelable.Creator<CompleteBookingResponseDeleted>() {
        @Override
        public CompleteBookingResponseDeleted createFromParcel(Parcel source) {
            return new CompleteBookingResponseDeleted(source);
        }

        @Override
        public CompleteBookingResponseDeleted[] newArray(int size) {
            return new CompleteBookingResponseDeleted[size];
        }
    };
}
