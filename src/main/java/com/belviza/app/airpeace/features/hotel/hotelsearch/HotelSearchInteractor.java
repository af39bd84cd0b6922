/*
 * Declares a nearby-hotel fetch for a locality that returns a Disposable, along with an empty
 * completion-callback interface.
 */
package com.belviza.app.airpeace.features.hotel.hotelsearch;

import io.reactivex.disposables.Disposable;

class HotelSearchInteractor {

    Disposable fetchNearbyHotels(final String locality,
                                 final OnRequestCompletedListener onRequestCompleted) {
        return null;
    }

    interface OnRequestCompletedListener {

    }
}
