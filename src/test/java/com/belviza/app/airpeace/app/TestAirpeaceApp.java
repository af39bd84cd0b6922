package com.belviza.app.airpeace.app;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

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
        forgetDatabases();
        // The last test's screens are still registered with EventBus's default instance.
        setStatic(EventBus.class, "defaultInstance", null);
        WorkManager.initialize(this, new Configuration.Builder().build());
        super.onCreate();
        enableButterKnifeClicks();
    }

    /**
     * Each test starts with new app files, as a new install does; the Room databases' static
     * instances would still hold the last test's files.
     */
    private static void forgetDatabases() {
        for (String database : new String[]{"main.room.RecentSearchRoomDatabase",
                "upcomingtrip.room.TripRoomDatabase", "notification.room.NotificationRoomDatabase"}) {
            try {
                setStatic(Class.forName("com.belviza.app.airpeace.features." + database), "INSTANCE", null);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife ignores a click while its static flag is off; a click turns it off and a task
     * posted to the main looper turns it on again. A test that ends before that task runs would
     * leave every later test's ButterKnife clicks ignored, since Robolectric drops queued tasks.
     */
    private static void enableButterKnifeClicks() {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }
}
