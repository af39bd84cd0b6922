/*
 * Describes one traveler on a booking, with name, contact person, gender, passenger type code and
 * several flags. Most fields are only read, while personName and assignedIndex can be changed
 * after parsing.
 */
package com.belviza.app.airpeace.model.response.createbooking;

public class AirTraveler {
    private Boolean accompaniedByInfant;
    private ContactPerson contactPerson;
    private String gender;
    private Boolean hasStrecher;
    private Integer parentSequence;
    private String passengerTypeCode;
    private PersonName personName;
    private Integer requestedSeatCount;
    private Boolean shareMarketInd;
    private String travelerReferenceID;
    private Boolean unaccompaniedMinor;

    /**
     * Starts at -1 to mark that no index has been assigned yet. Being a primitive int, it can't be
     * null like the boxed fields above.
     */
    private int assignedIndex = -1;

    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    /**
     * Lets a caller replace the traveler's name after the object is parsed.
     */
    public void setPersonName(PersonName personName) {
        this.personName = personName;
    }

    public PersonName getPersonName() {
        return personName;
    }

    public String getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public String getGender() {
        return gender;
    }

    public int getAssignedIndex() {
        return assignedIndex;
    }

    public void setAssignedIndex(int assignedIndex) {
        this.assignedIndex = assignedIndex;
    }
}
