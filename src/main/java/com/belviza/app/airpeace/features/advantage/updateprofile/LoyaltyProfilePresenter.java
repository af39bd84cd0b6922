/*
 * Submits the completed profile body through LoyaltyProfileInteractor and maps the result onto
 * LoyaltyProfileView. On success it also stores the submitted details in the session as a
 * FrequentFlierUser. The body is held between the request and its reply, and onDestroy drops the
 * view and cancels any request.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile;

import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.model.request.UpdateRequestBody;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

class LoyaltyProfilePresenter implements LoyaltyProfileInteractor.OnRequestFinishedListener {

    private LoyaltyProfileView view;
    private final CompositeDisposable disposable;
    private final LoyaltyProfileInteractor interactor;
    /**
     * The same object the activity filled in; it is saved to the session only after a successful
     * reply.
     */
    private UpdateRequestBody body;

    LoyaltyProfilePresenter(LoyaltyProfileView view, LoyaltyProfileInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.disposable = new CompositeDisposable();
    }

    void onDestroy() {
        view = null;
        if (!disposable.isDisposed()) disposable.dispose();
    }

    public void updateFrequentFlierDetails(UpdateRequestBody body) {
        this.body = body;
        view.showProgress(true);
        disposable.add(interactor.updateFrequentFlierDetails(body, this));
    }

    private void persistUserData() {
        FrequentFlierUser flierUser = new FrequentFlierUser();
        flierUser.setData(this.body);
        SessionManager.updatePeaceAdvantage(flierUser);
    }


    @Override
    public void onRequestSuccess() {
        // After onDestroy the view is null, so nothing is saved or shown.
        if (view == null) return;
        persistUserData();
        view.showProgress(false);
        view.showUpdateSuccessfulDialog();
    }

    @Override
    public void onRequestFailed(String error) {
        if (view != null) {
            view.showProgress(false);
            view.showErrorDialog(error);
        }
    }
}
