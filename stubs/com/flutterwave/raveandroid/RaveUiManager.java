/*
 * Builds one intent for RavePayActivity and starts it for a result, with no payment ever reaching
 * Flutterwave, unlike the real SDK.
 */
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.flutterwave.raveandroid.rave_java_commons.Meta;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flutterwave Rave Android SDK (a payment service that can't be had here):
 * collects the payment and opens RavePayActivity for a result with request code 4199.
 */
public class RaveUiManager {
    public static final int RAVE_REQUEST_CODE = 4199;

    private final Activity activity;
    private final Intent intent;
    private final List<String> meta = new ArrayList<>();

    public RaveUiManager(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, RavePayActivity.class);
    }

    public RaveUiManager setAmount(double amount) {
        intent.putExtra(RavePayActivity.EXTRA_AMOUNT, amount);
        return this;
    }

    public RaveUiManager setCurrency(String currency) {
        intent.putExtra(RavePayActivity.EXTRA_CURRENCY, currency);
        return this;
    }

    public RaveUiManager setEmail(String email) {
        intent.putExtra(RavePayActivity.EXTRA_EMAIL, email);
        return this;
    }

    public RaveUiManager setNarration(String narration) {
        intent.putExtra("narration", narration);
        return this;
    }

    public RaveUiManager setPublicKey(String publicKey) {
        intent.putExtra(RavePayActivity.EXTRA_PUBLIC_KEY, publicKey);
        return this;
    }

    public RaveUiManager setEncryptionKey(String encryptionKey) {
        intent.putExtra("encryptionKey", encryptionKey);
        return this;
    }

    public RaveUiManager setTxRef(String txRef) {
        intent.putExtra(RavePayActivity.EXTRA_TX_REF, txRef);
        return this;
    }

    public RaveUiManager onStagingEnv(boolean staging) {
        intent.putExtra("staging", staging);
        return this;
    }

    /**
     * Meta entries become "name=value" strings; initialize attaches them as the "meta" extra,
     * which the stub RavePayActivity never reads, so they do not affect the result.
     */
    public RaveUiManager setMeta(List<Meta> metaList) {
        meta.clear();
        for (Meta m : metaList) {
            meta.add(m.toString());
        }
        return this;
    }

    public RaveUiManager acceptAccountPayments(boolean accept) {
        intent.putExtra("acceptAccount", accept);
        return this;
    }

    public RaveUiManager acceptCardPayments(boolean accept) {
        intent.putExtra(RavePayActivity.EXTRA_ACCEPT_CARD, accept);
        return this;
    }

    public RaveUiManager shouldDisplayFee(boolean display) {
        intent.putExtra("displayFee", display);
        return this;
    }

    public void initialize() {
        if (TextUtils.isEmpty(intent.getStringExtra(RavePayActivity.EXTRA_PUBLIC_KEY))) {
            throw new IllegalArgumentException("A public key is required");
        }
        intent.putStringArrayListExtra("meta", new ArrayList<>(meta));
        activity.startActivityForResult(intent, RAVE_REQUEST_CODE);
    }
}
