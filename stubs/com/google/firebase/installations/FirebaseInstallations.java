package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Stand-in for Firebase Installations (the service can't be had here): an id made once per
 * install and kept in the app's SharedPreferences.
 */
public class FirebaseInstallations {

    private static final String PREFERENCES = "com.google.firebase.installations";
    private static final String KEY_ID = "fid";

    private final Context context;

    private FirebaseInstallations(Context context) {
        this.context = context;
    }

    public static FirebaseInstallations getInstance() {
        return new FirebaseInstallations(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<String> getId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        synchronized (FirebaseInstallations.class) {
            String id = preferences.getString(KEY_ID, null);
            if (id == null) {
                id = newId();
                preferences.edit().putString(KEY_ID, id).commit();
            }
            return Tasks.forResult(id);
        }
    }

    /** 22 url-safe characters from a random UUID, the length of an installation id. */
    private static String newId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        String encoded = Base64.encodeToString(bytes.array(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return encoded.substring(0, 22);
    }
}
