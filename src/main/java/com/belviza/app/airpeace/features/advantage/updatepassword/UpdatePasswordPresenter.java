/*
 * Builds the password change request from the entered passwords and the stored username, runs it
 * through UpdatePasswordInteractor, and turns the result into view calls. On success it also saves
 * the new password, encrypted, in the session. onDestroy drops both the view reference and the
 * composite of subscriptions.
 */
package com.belviza.app.airpeace.features.advantage.updatepassword;

import com.belviza.app.airpeace.model.request.PasswordRequestBody;
import com.belviza.app.airpeace.utils.app.EncryptionUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

class UpdatePasswordPresenter implements UpdatePasswordInteractor.OnRequestFinishedListener{

    private UpdatePasswordView view;
    private CompositeDisposable disposable;
    private UpdatePasswordInteractor interactor;
    /**
     * Kept from the request so it is saved only after the server accepts the change.
     */
    private String newPassword;

    public UpdatePasswordPresenter(UpdatePasswordView view, UpdatePasswordInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.disposable = new CompositeDisposable();
    }

    void onDestroy(){
        view = null;
        // Disposing stops pending callbacks, and CompositeDisposable disposes at once any
        // subscription added after this.
        if (!disposable.isDisposed()) disposable.dispose();
    }


    void updateFrequentFlierPassword(String existingPassword, String newPassword) {
        // Must be called before onDestroy, since view is used here without a null check.
        view.showProgress(true);

        this.newPassword = newPassword;

        PasswordRequestBody body = new PasswordRequestBody();
        body.setUsername(SessionManager.getPeaceAdvantageUsername());
        body.setExistingPassword(existingPassword);
        body.setNewPassword(newPassword);

        disposable.add(interactor.updateFrequentFlierPassword(body, this));
    }

    private void persistUserPassword() {
        try {
            // A throw from encryption or from storage is caught, so onRequestSuccess still hides
            // progress and shows the success dialog.
            SessionManager.updateUserPassword(EncryptionUtils.encrypt(newPassword));
        } catch (Exception ignored) {}
    }


    @Override
    public void onRequestSuccess() {
        if (view == null) return;
        persistUserPassword();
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
