package com.belviza.app.airpeace.utils.app;

import com.belviza.app.airpeace.model.response.matrix.Destination;
import com.belviza.app.airpeace.model.response.matrix.Matrix;
import com.belviza.app.airpeace.utils.manager.DataManager;

import java.util.List;

/**
 * Looks up places in the route matrix the splash screen caches.
 */
public class LocationDataUtils {

    /**
     * Returns the city name for an airport code, or null when the code is not in the cached
     * matrix (or nothing is cached yet).
     */
    public static String getNameForAirportCode(String airportCode) {
        if (airportCode == null) {
            return null;
        }
        for (Matrix matrix : DataManager.getDestinationData()) {
            String name = getCityName(matrix.getOrigin(), airportCode);
            if (name != null) {
                return name;
            }
            List<Destination> destinations = matrix.getDestinationList();
            if (destinations == null) {
                continue;
            }
            for (Destination destination : destinations) {
                name = getCityName(destination, airportCode);
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }

    private static String getCityName(Destination destination, String airportCode) {
        if (destination == null || destination.getPort() == null || destination.getCity() == null) {
            return null;
        }
        return airportCode.equalsIgnoreCase(destination.getPort().getLocationCode())
                ? destination.getCity().getLocationName() : null;
    }
}
