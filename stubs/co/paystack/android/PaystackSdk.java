package co.paystack.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import co.paystack.android.model.Charge;

/**
 * Stand-in for the Paystack Android SDK (a payment service that can't be had here). A charge is
 * declined unless a test's own call approved it; an approved one answers with the access code,
 * which names the transaction the backend initialised.
 */
public final class PaystackSdk {

    private static Context applicationContext;

    private static boolean approveNextCharge;

    private PaystackSdk() {
    }

    public static synchronized void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("Context must not be null.");
        applicationContext = context.getApplicationContext();
    }

    /** For tests only: the next charge is approved. */
    public static synchronized void approveNextCharge() {
        approveNextCharge = true;
    }

    /** Answers later on the main thread, as the SDK does after its network round trip. */
    public static void chargeCard(Activity activity, Charge charge, Paystack.TransactionCallback callback) {
        if (applicationContext == null) throw new IllegalStateException("PaystackSdk is not initialized.");
        final boolean approved;
        synchronized (PaystackSdk.class) {
            approved = approveNextCharge;
            approveNextCharge = false;
        }
        Transaction transaction = new Transaction();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (charge.getCard() == null || !charge.getCard().isValid()) {
                callback.onError(new IllegalArgumentException("Invalid card details"), transaction);
            } else if (TextUtils.isEmpty(charge.getAccessCode()) || charge.getAmount() <= 0) {
                callback.onError(new IllegalArgumentException("Invalid transaction"), transaction);
            } else if (!approved) {
                callback.onError(new Exception("Declined by the card issuer"), transaction);
            } else {
                transaction.setReference(charge.getAccessCode());
                callback.onSuccess(transaction);
            }
        });
    }
}
