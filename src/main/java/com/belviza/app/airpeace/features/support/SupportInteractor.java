/*
 * Sends a complaint request on an IO thread and reports the outcome to a listener on the main
 * thread. The returned Disposable lets the caller cancel the request.
 */
package com.belviza.app.airpeace.features.support;

import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.request.ComplaintRequestBody;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class SupportInteractor {

    interface OnRequestFinishedListener {

        void onRequestSuccess();

        void onRequestFailed(String error);
    }

    Disposable sendComplaint(ComplaintRequestBody body, OnRequestFinishedListener finishedListener) {

        // observeOn moves both callbacks to the main thread, so listeners may touch views
        // directly.
        return Injector.provideRemoteAppRepository().sendComplaint(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {

                    // A null response counts as a failure with a fixed message.
                    if (response == null) finishedListener.onRequestFailed("Unable to complete request");

                    else finishedListener.onRequestSuccess();
                }, throwable -> {

                    // The shown message comes from ServerUtils, and the full throwable is only
                    // logged.
                    String errorMsg = ServerUtils.getServerErrorMessage(throwable);

                    finishedListener.onRequestFailed(errorMsg);

                    Timber.e(throwable, "sendComplaint: %s", throwable.getMessage());
                });
    }
}
