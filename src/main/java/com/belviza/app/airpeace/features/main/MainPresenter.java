/*
 * Connects the main activities to MainInteractor and collects its Rx subscriptions in one
 * CompositeDisposable. onDestroy cancels all of them together.
 */
package com.belviza.app.airpeace.features.main;

import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.utils.app.EncryptionUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.belviza.app.airpeace.utils.manager.TokenManager;

import io.reactivex.disposables.CompositeDisposable;

class MainPresenter {
    private final MainInteractor mainInteractor;
    /**
     * Once disposed, a CompositeDisposable also disposes any Disposable added to it later, so
     * calls made after onDestroy do not deliver results.
     */
    private final CompositeDisposable disposable;

    MainPresenter(MainInteractor mainInteractor) {
        this.mainInteractor = mainInteractor;
        this.disposable = new CompositeDisposable();
    }

    void onDestroy() {
        if (!disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * The two topics are checked on their own, so only the one whose flag is false is subscribed
     * again.
     */
    void checkFirebaseTopicRegistration() {
        if (!TokenManager.isRegisteredGeneralForTopic())
            mainInteractor.doFirebaseTopicRegistration();
        if (!TokenManager.isRegisteredGeneralForAndroidTopic()) {
            mainInteractor.doFirebaseAndroidTopicRegistration();
        }
    }

    void getUserFrequentFlierDetails() {
        try {
            // The username and decrypted password come from the session. Any exception, including
            // one from decrypt, skips the request entirely.
            disposable.add(mainInteractor.getUserFrequentFlierDetails(new LoginRequestBody(SessionManager.getPeaceAdvantageUsername(),
                    EncryptionUtils.decrypt(SessionManager.getPeaceAdvantagePassword()))));
        } catch (Exception e) {
            // No stored loyalty sign-in: there are no details to refresh.
        }
    }
    void doGetFlightMatrix() {
        disposable.add(mainInteractor.getFlightMatrix());
    }
}
