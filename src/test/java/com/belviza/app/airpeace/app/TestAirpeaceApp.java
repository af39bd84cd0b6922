package com.belviza.app.airpeace.app;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

/**
 * Robolectric runs this in place of AirpeaceApp (its "Test" prefix rule). On a device the
 * manifest's WorkManagerInitializer provider starts WorkManager before the Application; Robolectric
 * starts no providers, so this does that one step (dropping the last test's instance, which its
 * static field keeps) and then runs the app's own start.
 */
public class TestAirpeaceApp extends AirpeaceApp {
    @Override
    public void onCreate() {
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(this, new Configuration.Builder().build());
        super.onCreate();
    }
}
