/*
 * Sits between the flight-result screen and the interactor: it checks a search request, shows
 * progress, starts the search and tracks its subscription, then reads the response to choose
 * between results, a no-result dialog or an error. The response is walked down a fixed path: first
 * availability result, its routes, the route picked by requestType, that route's first date entry,
 * then its options. Any missing or empty step ends in onRequestFailed with the same generic
 * message. onDestroy clears the view, and from then on every entry point returns without touching
 * the UI.
 */
package com.belviza.app.airpeace.features.flightresult;

import androidx.annotation.NonNull;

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

public class FlightResultPresenter implements FlightResultInteractor.OnRequestFinishedListener {

    private final FlightResultInteractor interactor;

    /**
     * Collects every search started here so that onDestroy can cancel them all at once.
     */
    private final CompositeDisposable disposable;

    public FlightResultPresenter(@NonNull FlightResultView view,
                                 @NonNull FlightResultInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        disposable = new CompositeDisposable();
    }

    /**
     * Becomes null after onDestroy; every method checks it before use, so late callbacks are
     * dropped.
     */
    private FlightResultView view;

    public void onDestroy() {
        view = null;
        // Disposing cancels any pending search, so no success or failure callback runs for a
        // destroyed screen.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void processSearchRequest(SearchRequestBody requestBody,
                                     int requestType) {
        if (view == null) {
            return;
        }

        // An invalid body shows the validation message and never reaches the network; progress is
        // never shown in this case.
        if (!RequestBodyValidator.isRequestBodyValid(requestBody)) {
            view.showErrorDialog(RequestBodyValidator.getAvailableFlightValidationErrorMessage);
            return;
        }

        // Progress is switched off again only in onRequestSuccess or onRequestFailed.
        view.showProgress(true);
        // The body is flattened to a map by ServerUtils.getParsedRequest, and this presenter is
        // passed as the listener.
        disposable.add(interactor.getAvailableFlight(requestType,
                ServerUtils.getParsedRequest(requestBody), this));
    }

    @Override
    public void onRequestSuccess(int requestType, AvailableFlight data) {
        if (view == null) {
            return;
        }

        if (data == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        if (data.getAvailability() == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        List<AvailabilityResult> availabilityResults = data.getAvailability().getResultList();

        if (availabilityResults == null || availabilityResults.isEmpty()) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Only the first availability result is used; any further results are ignored.
        AvailabilityResult result = availabilityResults.get(0);
        List<Route> routeList = result.getRouteList();

        if (routeList == null || routeList.isEmpty()) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Index 0 is treated as outbound and index 1, when present, as inbound. For example, a
        // list with one route leaves inBoundRoute null, so any requestType other than 0 fails at
        // the null check below.
        Route outBoundRoute = routeList.get(0);
        Route inBoundRoute = null;

        if (routeList.size() > 1) {
            inBoundRoute = routeList.get(1);
        }

        Route selectedRoute;

        // type 0 checks the outbound route, any other type the inbound one
        if (requestType == 0) {
            selectedRoute = outBoundRoute;
        } else {
            selectedRoute = inBoundRoute;
        }

        if (selectedRoute == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Only the first date entry decides between showing results and the no-result dialog.
        List<AvailabilityDate> availabilityDates = selectedRoute.getAvailabilityByDateList();

        if (availabilityDates == null || availabilityDates.isEmpty()) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        AvailabilityDate availabilityDate = availabilityDates.get(0);
        List<OriginDestinationOption> optionList = availabilityDate.getOptionList();

        // Progress is hidden here, because both remaining outcomes replace it with either a dialog
        // or the result.
        view.showProgress(false);

        if (optionList == null || optionList.isEmpty()) {
            view.showNoResultDialog();
        } else {
            // Both routes are passed whatever requestType was; inBoundRoute can still be null when
            // requestType is 0.
            view.showFlightResult(outBoundRoute, inBoundRoute);
        }
    }

    @Override
    public void onRequestFailed(String message) {
        // Every malformed-response branch above goes through here too, so progress is hidden
        // before each error dialog.
        if (view != null) {
            view.showProgress(false);
            view.showErrorDialog(message);
        }
    }
}
