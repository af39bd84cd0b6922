/*
 * Creates an arrival picker whose argument bundle carries the departure airport code. It lists the
 * destinations of the first cached route-matrix entry whose origin port code equals that code. If
 * no entry matches, or every matching entry has a null destination list, the list comes back empty
 * and the picker shows no rows.
 */
package com.belviza.app.airpeace.shared.dialogs.locationpicker;

import android.os.Bundle;

import com.belviza.app.airpeace.model.response.matrix.Destination;
import com.belviza.app.airpeace.model.response.matrix.Matrix;
import com.belviza.app.airpeace.shared.types.FlightLocationType;
import com.belviza.app.airpeace.utils.manager.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the destinations the cached route matrix lists for the chosen departure airport.
 */
public class ArrivalPickerDialog extends LocationPickerDialog {

    public static ArrivalPickerDialog getInstance(String departurePortCode) {
        ArrivalPickerDialog dialog = new ArrivalPickerDialog();
        Bundle args = new Bundle();
        // This key must match the one getLocations reads. Fragment arguments are restored when the
        // fragment is recreated, so the code is not kept in a field.
        args.putString("FLIGHT_DEPARTURE_PORT_CODE_OBJECT", departurePortCode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    List<Destination> getLocations() {
        String departureCode = requireArguments().getString("FLIGHT_DEPARTURE_PORT_CODE_OBJECT");
        for (Matrix matrix : DataManager.getDestinationData()) {
            // The match is case-sensitive. A matching entry with a null list is skipped, so a
            // later matching entry can still supply the destinations.
            if (matrix.getOrigin().getPort().getLocationCode().equals(departureCode)
                    && matrix.getDestinationList() != null)
                return matrix.getDestinationList();
        }
        return new ArrayList<>();
    }

    @Override
    String getLocationType() {
        return FlightLocationType.TYPE_ARRIVAL;
    }
}
