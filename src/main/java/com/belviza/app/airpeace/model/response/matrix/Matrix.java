/*
 * Pairs one origin Destination with a list of Destinations; it offers only getters and is not
 * Parcelable.
 */
package com.belviza.app.airpeace.model.response.matrix;

import java.util.List;

public class Matrix {
    private Destination origin;

    public List<Destination> getDestinationList() {
        return destinationList;
    }

    private List<Destination> destinationList;

    public Destination getOrigin() {
        return origin;
    }
}
