/*
 * Screen contract held by HotelSearchPresenter, with one nearby-loading call.
 */
package com.belviza.app.airpeace.features.hotel.hotelsearch;

interface HotelSearchView {

    void showNearbyLoadingView();

}
