/*
 * Sits between SupportView and SupportInteractor. It shows progress, builds the request body and
 * keeps the request's Disposable. It then turns the interactor's callbacks into view calls. After
 * onDestroy the view is null and callbacks do nothing.
 */
package com.belviza.app.airpeace.features.support;

import com.belviza.app.airpeace.model.request.ComplaintRequestBody;

import io.reactivex.disposables.CompositeDisposable;

class SupportPresenter implements SupportInteractor.OnRequestFinishedListener {

    /**
     * Holds pending requests so that onDestroy can cancel them all.
     */
    private final CompositeDisposable disposable;

    private final SupportInteractor interactor;

    private SupportView view;

    SupportPresenter(SupportView view, SupportInteractor interactor) {

        this.view = view;

        this.interactor = interactor;

        disposable = new CompositeDisposable();
    }

    void onDestroy() {

        // Nulling the view makes a late callback return early instead of touching a destroyed
        // activity.
        view = null;

        if (!disposable.isDisposed()) disposable.dispose();
    }

    void sendCompliant(String email, String subCategory, String type, String desc) {

        view.showProgress(true);

        // The category chosen by the activity goes into the body's subCategory slot.
        ComplaintRequestBody body = new ComplaintRequestBody(email, subCategory, type, desc);

        disposable.add(interactor.sendComplaint(body, this));
    }

    @Override
    public void onRequestSuccess() {

        if (view == null) return;

        view.showProgress(false);

        view.showSuccessDialog();
    }

    @Override
    public void onRequestFailed(String error) {

        if (view == null) return;

        view.showProgress(false);

        view.showErrorDialog(error);
    }
}
