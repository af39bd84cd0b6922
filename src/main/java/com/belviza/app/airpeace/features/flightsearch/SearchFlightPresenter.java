/*
 * Coordinates a flight search between a SearchFlightView and SearchFlightInteractor:
 * processSearchRequest validates and sends the request, and the presenter itself receives the
 * result as the interactor's listener. Each subscription goes into one CompositeDisposable, which
 * onDestroy disposes after dropping the view, so pending results are cancelled and the view-null
 * checks ignore any late callback. A response counts as usable only after it is walked down to its
 * first dated option list.
 */
package com.belviza.app.airpeace.features.flightsearch;

import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.model.response.search.AvailabilityDate;
import com.belviza.app.airpeace.model.response.search.AvailabilityResult;
import com.belviza.app.airpeace.model.response.search.AvailableFlight;
import com.belviza.app.airpeace.model.response.search.OriginDestinationOption;
import com.belviza.app.airpeace.model.response.search.Route;
import com.belviza.app.airpeace.utils.app.RequestBodyValidator;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SearchFlightPresenter implements SearchFlightInteractor.OnRequestFinishedListener {


    private SearchFlightView searchFlightView;
    private final SearchFlightInteractor searchFlightInteractor;
    private final CompositeDisposable disposable;

    SearchFlightPresenter(SearchFlightView searchFlightView, SearchFlightInteractor searchFlightInteractor) {
        this.searchFlightView = searchFlightView;
        this.searchFlightInteractor = searchFlightInteractor;
        this.disposable = new CompositeDisposable();
    }

    /**
     * After this the presenter is finished: processSearchRequest returns at once because the view
     * is null.
     */
    void onDestroy() {
        searchFlightView = null;
        if (!disposable.isDisposed())
            disposable.dispose();
    }

    void processSearchRequest(SearchRequestBody body) {

        if (searchFlightView == null) return;

        // An invalid body is rejected locally with the validator's message, with no progress
        // indicator or network call.
        if (!RequestBodyValidator.isRequestBodyValid(body)) {
            String message = RequestBodyValidator.getAvailableFlightValidationErrorMessage;
            searchFlightView.showErrorDialog(message);
            return;
        }

        searchFlightView.showProgress(true);

        // The subscription is tracked so onDestroy can cancel it.
        disposable.add(searchFlightInteractor.getAvailableFlight(ServerUtils.getParsedRequest(body), this));

    }

    @Override
    public void onRequestSuccess(AvailableFlight availableFlight) {

        if (searchFlightView == null) return;

        // Each missing or empty level (availability, result list, route list, first route's dates)
        // is reported as a connection failure with the same message, which also hides the
        // progress.
        if (availableFlight == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        if (availableFlight.getAvailability() == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        List<AvailabilityResult> resultList = availableFlight.getAvailability().getResultList();

        if (resultList == null || resultList.isEmpty()) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Only the first result is read. A list of two routes gives an outbound and a return
        // route; a list of one leaves returnRoute null.
        List<Route> routeList = resultList.get(0).getRouteList();
        if (routeList == null || routeList.isEmpty()) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        Route route = routeList.get(0);

        Route returnRoute = null;
        if (routeList.size() > 1)
            returnRoute = routeList.get(1);

        List<AvailabilityDate> availabilityByDateList = route.getAvailabilityByDateList();
        if (availabilityByDateList == null || availabilityByDateList.isEmpty()) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Only the outbound route's first date is checked for options; the return route is passed
        // on unchecked.
        AvailabilityDate availabilityDate = availabilityByDateList.get(0);
        List<OriginDestinationOption> optionList = availabilityDate.getOptionList();

        searchFlightView.showProgress(false);

        // An empty option list means the search answered but found no flights, so it gets the
        // no-result dialog rather than an error.
        if (optionList == null || optionList.isEmpty()) {
            searchFlightView.showNoResultDialog();
            return;
        }

        searchFlightView.navigateToFlightResult(route, returnRoute);
    }

    @Override
    public void onRequestFailed(String errorMessage) {

        if (searchFlightView != null) {
            searchFlightView.showProgress(false);
            searchFlightView.showErrorDialog(errorMessage);
        }
    }
}
