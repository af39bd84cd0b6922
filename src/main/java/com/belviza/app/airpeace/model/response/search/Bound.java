/*
 * Groups the segments of one bound under a bound code. The segments are parcelled as a typed list
 * of Segment followed by the code, in the same order in all three parcel methods.
 */
package com.belviza.app.airpeace.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Bound implements Parcelable {
    private List<Segment> availFlightSegmentList;
    private String boundCode;

    public List<Segment> getAvailFlightSegmentList() {
        return availFlightSegmentList;
    }

    public String getBoundCode() {
        return boundCode;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes only a count and each Segment's own fields, with no class names,
        // so the reader must supply Segment.CREATOR. A null list is written as -1 and comes back
        // null from createTypedArrayList.
        dest.writeTypedList(availFlightSegmentList);
        dest.writeString(boundCode);
    }

    public void readFromParcel(Parcel source) {
        this.availFlightSegmentList = source.createTypedArrayList(Segment.CREATOR);
        this.boundCode = source.readString();
    }

    public Bound() {
    }

    protected Bound(Parcel in) {
        this.availFlightSegmentList = in.createTypedArrayList(Segment.CREATOR);
        this.boundCode = in.readString();
    }

    public static final Parcelable.Creator<Bound> CREATOR = new Parcelable.Creator<Bound>() {
        public Bound createFromParcel(Parcel source) {
            return new Bound(source);
        }

        public Bound[] newArray(int size) {
            return new Bound[size];
        }
    };
}
