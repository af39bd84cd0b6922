/*
 * Presenter for the hotel search screen that holds its view, an interactor and a
 * CompositeDisposable.
 */
package com.belviza.app.airpeace.features.hotel.hotelsearch;

import io.reactivex.disposables.CompositeDisposable;

class HotelSearchPresenter implements HotelSearchInteractor.OnRequestCompletedListener {

    private HotelSearchView view;

    private final HotelSearchInteractor interactor;

    private final CompositeDisposable disposable;

    HotelSearchPresenter(HotelSearchView view, HotelSearchInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Clearing view releases the screen. The isDisposed check makes a repeated onDestroy skip
     * dispose.
     */
    void onDestroy() {
        this.view = null;
        if (!disposable.isDisposed()) disposable.dispose();
    }

    public void fetchNearbyHotels(String locality) {
    }
}
