/*
 * Sets up process-wide services once per app process: debug logging, the app's singleton managers,
 * Firebase, Paystack, vector drawable support, remote config and a recurring device-token job.
 * onCreate runs these in a fixed order. attachBaseContext installs MultiDex even earlier, before
 * onCreate begins.
 */
package com.belviza.app.airpeace.app;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import co.paystack.android.PaystackSdk;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.manager.RefreshManager;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.belviza.app.airpeace.utils.manager.TokenManager;
import com.belviza.app.airpeace.utils.worker.TokenWorker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class AirpeaceApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Logging comes first so that anything the later steps log through Timber is captured.
        // Outside debug mode no tree is planted, and Timber calls produce no output.
        initTimber();
        initManagers();
        initializeFirebase();
        initializePayStack();
        enableVectorResources();
        initializeFirebaseRemoteConfig();
        initializeTokenWorkManager();
    }

    private void initTimber() {
        if (ServerUtils.isDebugMode()) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    private void initManagers() {
        // The managers are initialised in Application.onCreate, before any activity starts, so
        // screens that read them later find them ready.
        SessionManager.init(getApplicationContext());
        TokenManager.init(getApplicationContext());
        DataManager.init(getApplicationContext());
        RefreshManager.init(getApplicationContext());

        //Initialise Mixpanel
        Injector.provideMixpanel(getApplicationContext());
    }

    private void initializeFirebaseRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // 12 * 60 * 60 = 43200 seconds, so fetched values are reused for up to twelve hours before
        // the server is asked again.
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(12 * 60 * 60);
        remoteConfig.setConfigSettingsAsync(builder.build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The result is not awaited. Until activation completes, reads return the XML defaults or
        // previously activated values.
        remoteConfig.fetchAndActivate();
    }

    private void enableVectorResources() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void initializeFirebase() {
        FirebaseApp.initializeApp(this);
    }

    private void initializePayStack() {
        PaystackSdk.initialize(this);
    }

    private void initializeTokenWorkManager() {
        // Schedules TokenWorker about every 12 days. KEEP under a fixed unique name means a
        // relaunch leaves an already scheduled job and its timing untouched and adds no duplicate.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(TokenWorker.class, 12, TimeUnit.DAYS).build();

        WorkManager.getInstance(this)
                .enqueueUniquePeriodicWork("DEVICE_TOKEN_REFRESH_NAME", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext and run before onCreate, so classes in secondary dex
        // files can be loaded by every step above.
        MultiDex.install(this);
    }
}
