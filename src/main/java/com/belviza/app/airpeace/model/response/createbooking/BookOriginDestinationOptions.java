/*
 * Holds one origin-destination option as a list of flight segments, using the search model's
 * Segment type so booked and searched flights share one shape.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.belviza.app.airpeace.model.response.search.Segment;

import java.util.List;

public class BookOriginDestinationOptions {
         private List<Segment> bookFlightSegmentList;

    public List<Segment> getBookFlightSegmentList() {
        return bookFlightSegmentList;
    }

    public void setBookFlightSegmentList(List<Segment> bookFlightSegmentList) {
        this.bookFlightSegmentList = bookFlightSegmentList;
    }
}
