package com.belviza.app.airpeace.features.main;

import com.belviza.app.airpeace.utils.manager.TokenManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * All subscriptions share one CompositeDisposable that is cleared on destroy.
 */
class MainPresenter {
    private final MainInteractor mainInteractor;
    private final CompositeDisposable disposable;

    MainPresenter(MainInteractor mainInteractor) {
        this.mainInteractor = mainInteractor;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Once disposed, the composite disposes anything added later at once, so the presenter is not
     * reusable after this.
     */
    void onDestroy() {
        if (!disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * Each topic is registered only while its own flag is false. The two are independent.
     */
    void checkFirebaseTopicRegistration() {
        if (!TokenManager.isRegisteredGeneralForTopic())
            mainInteractor.doFirebaseTopicRegistration();
        if (!TokenManager.isRegisteredGeneralForAndroidTopic()) {
            mainInteractor.doFirebaseAndroidTopicRegistration();
        }
    }

    void getUserFrequentFlierDetails() {
    }
    void doGetFlightMatrix() {
        disposable.add(mainInteractor.getFlightMatrix());
    }
}
