/*
 * Offers the origin of every cached route-matrix entry, in matrix order, as the departure choices.
 * It takes no arguments.
 */
package com.belviza.app.airpeace.shared.dialogs.locationpicker;

import com.belviza.app.airpeace.model.response.matrix.Destination;
import com.belviza.app.airpeace.model.response.matrix.Matrix;
import com.belviza.app.airpeace.shared.types.FlightLocationType;
import com.belviza.app.airpeace.utils.manager.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers every origin of the cached route matrix.
 */
public class DeparturePickerDialog extends LocationPickerDialog {

    public static DeparturePickerDialog getInstance() {
        return new DeparturePickerDialog();
    }

    @Override
    List<Destination> getLocations() {
        List<Destination> origins = new ArrayList<>();
        // An origin that appears in several entries is added once per entry, so it shows up as
        // that many rows.
        for (Matrix matrix : DataManager.getDestinationData()) origins.add(matrix.getOrigin());
        return origins;
    }

    @Override
    String getLocationType() {
        return FlightLocationType.TYPE_DEPARTURE;
    }
}
