/*
 * Wraps the list of origin-destination options for an itinerary. The field is package-private, so
 * classes in this package can reach it without the getter and setter.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import java.util.List;

public class BookOriginDestination {
    List<BookOriginDestinationOptions> bookOriginDestinationOptionList;

    public List<BookOriginDestinationOptions> getBookOriginDestinationOptionList() {
        return bookOriginDestinationOptionList;
    }

    public void setBookOriginDestinationOptionList(List<BookOriginDestinationOptions> bookOriginDestinationOptionList) {
        this.bookOriginDestinationOptionList = bookOriginDestinationOptionList;
    }
}
