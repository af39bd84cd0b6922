/*
 * Runs the app's start-up sequence before the main or onboarding screen appears. First a
 * force-update check runs; if an update is needed, only the store redirect dialog is shown.
 * Otherwise the device is registered with the server once: an existing or new FCM token, or a
 * random UUID if FCM fails, goes through the presenter. After registration succeeds, or straight
 * away on launches after a successful registration, the presenter loads destinations and currency
 * and then calls goToMainScreen. Network absence and server errors stop the flow with a dialog.
 */
package com.belviza.app.airpeace.features.splashscreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.onboarding.OnboardingActivity;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.AppUpdateDialog;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.firebase.ForceUpdateChecker;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.belviza.app.airpeace.utils.manager.TokenManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

public class SplashScreenActivity extends BaseActivity implements SplashScreenView,
        ForceUpdateChecker.OnUpdateNeededListener {

    @BindView(R.id.splashScreenPb)
    ProgressBar splashScreenPb;

    private SplashScreenPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The presenter must exist before the update check, because the check's result can lead
        // straight to presenter calls.
        initHelpers();
        doCheckForceUpdate();
    }

    private void initHelpers() {
        presenter = new SplashScreenPresenter(this, new SplashScreenInteractor());
    }

    private void doCheckForceUpdate() {
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }

    /**
     * If the store listing cannot be opened, the splash closes instead of staying stuck on the
     * update dialog.
     */
    private void redirectToStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belviza.app.airpeace"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e) {
            finish();
        }
    }

    private void doShowUpdateAppDialog() {
        AppUpdateDialog updateDialog = new AppUpdateDialog(this);
        // The dialog's callback only redirects to the store; the registration and initialisation
        // path never starts while an update is required.
        updateDialog.setCallBack(this::redirectToStore);
        updateDialog.showDialog();
    }

    private void doCheckDeviceTokenInitialised() {
        // The presenter sets this flag after a successful registration, so later launches skip
        // registration entirely.
        if (TokenManager.isServerReceivedAccessToken()) {
            doInitializeApplication();
            return;
        }
        String token = TokenManager.getToken();
        // An empty stored token triggers a fresh FCM request; a stored token is sent again as it
        // is.
        if (TextUtils.isEmpty(token)) {
            generateDeviceToken();
        } else {
            doCheckNetworkAndInitialiseDeviceToken(token);
        }
    }

    private void generateDeviceToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // If fetching the FCM token fails, a random UUID is registered as the device
                    // token instead, so start-up can still continue.
                    if (!task.isSuccessful()) {
                        generateUUIDToken();
                        return;
                    }
                    // Get new FCM registration token
                    doCheckNetworkAndInitialiseDeviceToken(task.getResult());
                });
    }

    private void generateUUIDToken() {
        doCheckNetworkAndInitialiseDeviceToken(UUID.randomUUID().toString());
    }

    private void doCheckNetworkAndInitialiseDeviceToken(String token) {
        if (ServerUtils.isNetworkUnavailable(this)) {
            // Both network checks stop the flow here; no request is attempted while offline.
            showNoNetworkDialog(true);
        } else {
            presenter.processAndSendTokenToServer(token);
        }
    }

    @Override
    public void doInitializeApplication() {
        if (ServerUtils.isNetworkUnavailable(this)) {
            showNoNetworkDialog(true);
        } else {
            // The presenter finishes this path with either goToMainScreen or showErrorDialog.
            presenter.doGetFlightMatrixAndCurrency();
        }
    }

    @Override
    public void goToMainScreen() {
        // The onboarding screen is shown first until SessionManager reports it as seen.
        if (!SessionManager.isSeenOnboardingScreen()) {
            startActivity(new Intent(this, OnboardingActivity.class));
        } else {
            startActivity(new Intent(this, Main2Activity.class));
        }
        // Finishing removes the splash from the back stack, so back does not return to it.
        finish();
    }

    @Override
    public void showErrorDialog(String message) {
        String err = "Unable to connect to the server at this moment, Please try again.";
        // A non-empty server message replaces the generic connection message.
        if (!TextUtils.isEmpty(message)) err = message;
        AppSuccessErrorDialog errorDialog = new AppSuccessErrorDialog(this, "error", err);
        // Closing the error dialog runs the back action, which leaves the splash.
        errorDialog.setOnCallbackResult(() -> onBackPressed());
        errorDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        // The presenter drops its view and disposes pending requests before the activity goes, so
        // Rx results no longer reach it.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onUpdateNeeded(boolean updateAvailable) {
        if (updateAvailable) {
            doShowUpdateAppDialog();
        } else {
            doCheckDeviceTokenInitialised();
        }
    }
}
