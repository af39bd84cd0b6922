/*
 * Runs the remote and messaging calls the main screens need at startup. The two RxJava requests
 * fetch on the io scheduler and deliver on the main thread. They write their results into
 * SessionManager or DataManager, and errors are only logged. The returned Disposables let the
 * presenter cancel them. The two Firebase topic subscriptions record their outcome in TokenManager
 * so later launches can skip them.
 */
package com.belviza.app.airpeace.features.main;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.belviza.app.airpeace.utils.manager.TokenManager;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class MainInteractor {

    Disposable getUserFrequentFlierDetails(LoginRequestBody requestBody) {
        return Injector.provideRemoteAppRepository().getDetailsByUsername(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(peaceAdvantagePersonalInformation -> {
                    // The session is updated only when status is true and data is non-null. Any
                    // other response is dropped without logging.
                    if (peaceAdvantagePersonalInformation.getStatus() && peaceAdvantagePersonalInformation.getData() != null) {
                        SessionManager.updatePeaceAdvantage(peaceAdvantagePersonalInformation.getData());
                    }
                }, throwable -> Timber.e(throwable, "getUserFrequentFlierDetails: %s", ServerUtils.getServerErrorMessage(throwable)));
    }
    Disposable getFlightMatrix() {
        return Injector.provideRemoteAppRepository().getAirportMatrix()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(airports -> {
                    // A null list is skipped, while any non-null list is stored, even an empty
                    // one.
                    if (airports != null) {
                        DataManager.storeDestinationData(airports);
                    }
                }, throwable -> Timber.e(throwable, "getFlightDestinations: %s", ServerUtils.getServerErrorMessage(throwable)));
    }
    void doFirebaseTopicRegistration() {
        FirebaseMessaging.getInstance().subscribeToTopic("general_information").addOnCompleteListener(task -> {
            // The flag takes the task result, so a failed subscription stores false and the
            // presenter's check retries it on a later call.
            TokenManager.setRegisteredForGeneralTopic(task.isSuccessful());
            Timber.d("doFirebaseTopicRegistration: ======== SUCCESSFUL");
        });
    }
    void doFirebaseAndroidTopicRegistration() {
        FirebaseMessaging.getInstance().subscribeToTopic("android").addOnCompleteListener(task -> {
            // Stores this topic's own flag, separate from the general topic's.
            TokenManager.setRegisteredForAndroidTopic(task.isSuccessful());
            Timber.d("doFirebaseAndroidTopicRegistration: ======== SUCCESSFUL");
        });
    }
}
