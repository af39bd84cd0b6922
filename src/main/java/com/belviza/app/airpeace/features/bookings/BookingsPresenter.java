/*
 * Turns a booking reference into a ticketed-booking request and routes the result to BookingsView.
 * The view is held until onDestroy nulls it, and each callback checks it first, so results that
 * arrive after the screen is gone are dropped. onDestroy also disposes requests still running.
 * Progress is shown when a request starts and hidden on either outcome.
 */
package com.belviza.app.airpeace.features.bookings;

import com.belviza.app.airpeace.model.request.BookingRequestBody;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirBookingResponse;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

public class BookingsPresenter implements BookingsInteractor.OnRequestFinishedListener {

    private final BookingsInteractor interactor;
    private final CompositeDisposable disposable;
    private BookingsView view;

    BookingsPresenter(BookingsView view, BookingsInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        disposable = new CompositeDisposable();
    }

    void onDestroy() {
        view = null;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    void getTicketedBooking(BookingReferenceId referenceId) {
        BookingRequestBody bookingRequestBody = new BookingRequestBody();
        bookingRequestBody.setBookingReferenceId(referenceId);

        // The preferred currency is sent only when the session has one selected.
        final Currency selectedCurrency = SessionManager.getSelectedCurrency();
        if (selectedCurrency != null) {
            bookingRequestBody.setPreferredCurrency(selectedCurrency.getCode());
        }
        // Progress shows before subscribing, and each outcome callback hides it.
        view.showProgress(true);
        // The request is kept in the composite so onDestroy can cancel it.
        disposable.add(interactor.getTicketedBooking(bookingRequestBody, this));
    }


    @Override
    public void onRequestFailed(String message) {
        if (view != null) {
            view.showProgress(false);
            view.showErrorDialog(message);
        }
    }

    @Override
    public void onBookingRequestSuccess(AirBookingResponse responseData) {
        if (view == null) return;

        // A missing response or an empty booking list goes through onRequestFailed, which hides
        // progress and shows the error.
        if (responseData == null
                || responseData.getAirBookingList() == null
                || responseData.getAirBookingList().isEmpty()) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // Only the first booking in the list is used.
        AirBooking responseAirBooking = responseData.getAirBookingList().get(0);
        if (responseAirBooking == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }
        view.showProgress(false);
        view.doShowPriceBasket(responseAirBooking);
    }
}
