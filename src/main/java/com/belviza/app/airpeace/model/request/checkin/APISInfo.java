package com.belviza.app.airpeace.model.request.checkin;

import java.util.List;

/**
 * Holds a list of Address entries and has no accessors.
 */
public class APISInfo {
    private List<Address> addressList;
}
