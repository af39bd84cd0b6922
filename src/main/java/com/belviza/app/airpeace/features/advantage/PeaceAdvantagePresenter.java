/*
 * Sits between PeaceAdvantageView and the interactor. It starts the requests, gathers their
 * Disposables in one CompositeDisposable, and turns interactor callbacks into view calls.
 * onDestroy clears view and disposes everything, and every callback checks view first, so results
 * that arrive late are dropped. A null payload is treated as a failure with a fixed message. An
 * empty history list shows the empty view instead of the list.
 */
package com.belviza.app.airpeace.features.advantage;

import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.model.request.MilesRequestBody;
import com.belviza.app.airpeace.model.response.AvailableMilesResponse;
import com.belviza.app.airpeace.model.response.FlightHistory;
import com.belviza.app.airpeace.utils.app.EncryptionUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PeaceAdvantagePresenter implements PeaceAdvantageInteractor.OnRequestCompletedListener {

    private PeaceAdvantageView view;

    private final PeaceAdvantageInteractor interactor;

    /**
     * After onDestroy this container is disposed. Anything added later is disposed right away
     * rather than left running.
     */
    private final CompositeDisposable disposable;

    public PeaceAdvantagePresenter(PeaceAdvantageView view,
                                   PeaceAdvantageInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.disposable = new CompositeDisposable();
    }

    void onDestroy() {
        view = null;
        if (!disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * Signs the request with the session's username and its stored password, decrypted.
     */
    void getAvailableMiles() {
        // Any exception while building the body, for example from decrypt, ends in the miles
        // failure path at once, on the calling thread. The fixed message lacks the verification
        // phrase, so it shows the error dialog.
        try {
            LoginRequestBody login = new LoginRequestBody(SessionManager.getPeaceAdvantageUsername(),
                    EncryptionUtils.decrypt(SessionManager.getPeaceAdvantagePassword()));
            disposable.add(interactor.getAvailableMiles(new MilesRequestBody(login), this));
        } catch (Exception e) {
            onMilesRequestFailed("Unable to connect to the server at this moment, Please try again.");
        }
    }


    void getFlightHistory() {
        disposable.add(interactor.getFlightHistory(
                SessionManager.getPeaceAdvantageEmail(), this));
    }


    @Override
    public void onRequestSuccess(List<FlightHistory> data) {
        if (view == null) return;
        // Null data goes through onRequestFailed, so the user sees the empty view and a toast, not
        // an empty list.
        if (data == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }
        if (data.isEmpty()) {
            view.showEmptyContentView();
            return;
        }
        view.showContentView(data);
    }

    @Override
    public void onRequestFailed(String message) {
        if (view != null)
            view.showErrorView(message);
    }

    @Override
    public void onMilesRequestSuccess(AvailableMilesResponse data) {
        if (view == null) return;
        if (data == null) {
            onMilesRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }
        // Only the balance from the response is passed on. Other fields of AvailableMilesResponse
        // are not used here.
        view.showMilesData(data.getBalance());
    }

    @Override
    public void onMilesRequestFailed(String message) {
        if (view == null) return;
        // A message containing this phrase is shown as the email-verification dialog, and any
        // other message as an error dialog. message must not be null, because contains would
        // throw.
        if (message.contains("request body is required.")) {
            view.showEmailVerificationDialog();
        } else {
            view.showMilesErrorDialog(message);
        }
    }
}
