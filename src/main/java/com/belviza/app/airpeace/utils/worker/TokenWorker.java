package com.belviza.app.airpeace.utils.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belviza.app.airpeace.utils.manager.TokenManager;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * Refreshes the device token; AirpeaceApp runs it every 12 days. A token that differs from the
 * stored one is stored and the server flag cleared, so the next start registers it again.
 */
public class TokenWorker extends Worker {

    public TokenWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Workers run off the main thread, so the task can be waited on here.
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            if (TextUtils.isEmpty(token)) return Result.retry();
            if (!token.equals(TokenManager.getToken())) {
                TokenManager.storeToken(token);
                TokenManager.setServerReceivedAccessToken(false);
            }
            return Result.success();
        } catch (ExecutionException | InterruptedException e) {
            // No token now (e.g. offline): WorkManager tries again with backoff.
            Timber.e(e, "doWork: %s", e.getMessage());
            return Result.retry();
        }
    }
}
