package com.belviza.app.airpeace.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A traveller entered on the passengers screen. It goes to the server inside the create-booking
 * body, into Room as JSON with a recent search, and between screens as a Parcelable.
 * equals is left as identity: two passengers with the same details are still two travellers.
 */
public class Passenger implements Parcelable {
    private String title;
    private String firstName;
    private String lastName;
    /**
     * Only the first letter of the chosen gender, e.g. "M".
     */
    private String gender;
    private String country;
    private String passengerType;
    /**
     * "yyyy-MM-dd" for the server; displayDob holds the same date as "dd-MMM-yyyy".
     */
    private String dob;
    private String displayDob;
    private String countryCode;
    private String phoneNumber;
    private String formattedPhoneNumber;
    private String email;
    /**
     * -1 means unassigned. For an infant it is the index of the adult it travels with. Gson keeps
     * the default unless the JSON has an assignedIndex key.
     */
    private int assignedIndex = -1;
    /**
     * Copied from the lead passenger just before the booking is created.
     */
    private String contactPhoneNumber;
    private String contactEmail;
    private String contactGivenName;
    private String contactSurname;

    public Passenger() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDisplayDob() {
        return displayDob;
    }

    public void setDisplayDob(String displayDob) {
        this.displayDob = displayDob;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFormattedPhoneNumber() {
        return formattedPhoneNumber;
    }

    public void setFormattedPhoneNumber(String formattedPhoneNumber) {
        this.formattedPhoneNumber = formattedPhoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAssignedIndex() {
        return assignedIndex;
    }

    public void setAssignedIndex(int assignedIndex) {
        this.assignedIndex = assignedIndex;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactGivenName(String contactGivenName) {
        this.contactGivenName = contactGivenName;
    }

    public void setContactSurname(String contactSurname) {
        this.contactSurname = contactSurname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.gender);
        dest.writeString(this.country);
        dest.writeString(this.passengerType);
        dest.writeString(this.dob);
        dest.writeString(this.displayDob);
        dest.writeString(this.countryCode);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.formattedPhoneNumber);
        dest.writeString(this.email);
        dest.writeInt(this.assignedIndex);
        dest.writeString(this.contactPhoneNumber);
        dest.writeString(this.contactEmail);
        dest.writeString(this.contactGivenName);
        dest.writeString(this.contactSurname);
    }

    protected Passenger(Parcel in) {
        this.title = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.gender = in.readString();
        this.country = in.readString();
        this.passengerType = in.readString();
        this.dob = in.readString();
        this.displayDob = in.readString();
        this.countryCode = in.readString();
        this.phoneNumber = in.readString();
        this.formattedPhoneNumber = in.readString();
        this.email = in.readString();
        this.assignedIndex = in.readInt();
        this.contactPhoneNumber = in.readString();
        this.contactEmail = in.readString();
        this.contactGivenName = in.readString();
        this.contactSurname = in.readString();
    }

    public static final Parcelable.Creator<Passenger> CREATOR = new Parcelable.Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel source) {
            return new Passenger(source);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };
}
