package com.belviza.app.airpeace.utils.firebase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Decides from Remote Config whether this install must update before it may start. An update is
 * needed when force_update_required is on and the installed version code is below
 * force_update_min_version_code. The listener hears back exactly once, whatever the fetch gives.
 */
public class ForceUpdateChecker {

    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_MIN_VERSION_CODE = "force_update_min_version_code";

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(boolean updateAvailable);
    }

    private final Context context;
    private final OnUpdateNeededListener onUpdateNeededListener;

    private ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A failed fetch still reports: the values in force (the last activated, else the
        // defaults) decide.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (onUpdateNeededListener != null) {
                onUpdateNeededListener.onUpdateNeeded(isUpdateNeeded(remoteConfig));
            }
        });
    }

    private boolean isUpdateNeeded(FirebaseRemoteConfig remoteConfig) {
        if (!remoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) return false;
        return getAppVersionCode() < remoteConfig.getLong(KEY_MIN_VERSION_CODE);
    }

    @SuppressWarnings("deprecation")
    private long getAppVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static class Builder {
        private final Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();
            return forceUpdateChecker;
        }
    }
}
