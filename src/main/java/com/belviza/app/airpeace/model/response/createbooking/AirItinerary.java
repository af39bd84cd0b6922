/*
 * Holds a reservation's itinerary: the booked origin-destination options, read from the JSON key
 * "bookOriginDestinationOptions", and a flag named adviceCodeSegmentExist.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirItinerary {
    @Expose
    @SerializedName("bookOriginDestinationOptions")
    private BookOriginDestination bookOriginDestination;

    /**
     * The field is public and a boxed Boolean, so it reads as null when not set and can be written
     * directly as well as through its setter.
     */
    public Boolean adviceCodeSegmentExist;

    /**
     * Returns the same object as getBookOriginDestination, since both getters read one field.
     */
    public BookOriginDestination getBookOriginDestinationOptions() {
        return bookOriginDestination;
    }

    public void setBookOriginDestination(BookOriginDestination bookOriginDestination) {
        this.bookOriginDestination = bookOriginDestination;
    }

    public BookOriginDestination getBookOriginDestination() {
        return bookOriginDestination;
    }

    public Boolean getAdviceCodeSegmentExist() {
        return adviceCodeSegmentExist;
    }

    public void setAdviceCodeSegmentExist(Boolean adviceCodeSegmentExist) {
        this.adviceCodeSegmentExist = adviceCodeSegmentExist;
    }
}
