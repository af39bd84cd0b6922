/*
 * Mediates between the sign-up screen and the interactor. doRegistration keeps the request body,
 * shows progress and starts the call. On success the new member is stored as signed in and the
 * screen closes; on failure progress is hidden and an error is shown. After onDestroy the view is
 * null, and both callbacks do nothing.
 */
package com.belviza.app.airpeace.features.advantage.auth.signup;

import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.model.request.register.RegisterRequestBody;
import com.belviza.app.airpeace.model.response.RegisterFlierResponse;
import com.belviza.app.airpeace.utils.app.EncryptionUtils;
import com.belviza.app.airpeace.utils.keys.AppKeys;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

class SignUpPresenter implements SignUpInteractor.OnRequestCompletedListener {

    private SignUpView view;
    private final SignUpInteractor interactor;
    private final CompositeDisposable disposable;
    /**
     * Kept from doRegistration so the success handler can read the login and profile that were
     * sent.
     */
    private RegisterRequestBody body;


    public SignUpPresenter(SignUpView view, SignUpInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.disposable = new CompositeDisposable();
    }

    void onDestroy() {
        view = null;
        // Disposing cancels a pending call; a disposed CompositeDisposable also disposes anything
        // added to it later.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    void doRegistration(RegisterRequestBody body) {
        this.body = body;

        view.showProgress(true);
        disposable.add(interactor.frequentFlierRegistration(body, this));
    }


    @Override
    public void onRequestSuccess(RegisterFlierResponse data) {
        // A result that arrives after onDestroy is dropped, and nothing is stored.
        if (view == null) return;
        // A missing body or reply is handled as a failure, so progress is still hidden and an
        // error shown.
        if (body == null || data == null) {
            onRequestFailed("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // The session is saved before the screen is told to close.
        persistUserData(data);
        view.showProgress(false);
        view.navigateToHomeScreen();
    }

    /**
     * Signs the new member in as a sign-in does: the profile and email from the form, the
     * username from the answer and the password stored encrypted.
     */
    private void persistUserData(RegisterFlierResponse data) {
        // Errors from encrypting or storing are only logged; the user is still sent on.
        try {
            LoginRequestBody login = body.getClientInformation();
            SessionManager.logInPeaceAdvantage(new FrequentFlierUser(data.getUsername(), login.getMemberLogin(),
                    body.getMemberProfile()), EncryptionUtils.encrypt(login.getMemberPassword()));
        } catch (Exception e) {
            Timber.tag(AppKeys.TAG).e(e, "persistUserData: %s", e.getLocalizedMessage());
        }
    }

    @Override
    public void onRequestFailed(String error) {
        if (view != null) {
            view.showProgress(false);
            view.showErrorDialog(error);
        }
    }
}
