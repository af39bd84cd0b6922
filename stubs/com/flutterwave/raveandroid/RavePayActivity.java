package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;

/**
 * Stand-in for the Flutterwave Rave Android SDK (a payment service that can't be had here): the
 * payment screen. It answers at once: cancelled, unless a test's own call approved the next
 * payment, which then succeeds for the transaction reference it was given. The "response" extra
 * is the result JSON: status, message and data {txRef, amount, currency, status}.
 */
public class RavePayActivity extends Activity {
    public static final int RESULT_SUCCESS = RESULT_FIRST_USER;
    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;
    public static final int RESULT_CANCELLED = RESULT_FIRST_USER + 2;

    static final String EXTRA_AMOUNT = "amount";
    static final String EXTRA_CURRENCY = "currency";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_PUBLIC_KEY = "publicKey";
    static final String EXTRA_TX_REF = "txRef";
    static final String EXTRA_ACCEPT_CARD = "acceptCard";

    private static boolean approveNextPayment;

    /** For tests only: the next payment is approved. */
    public static synchronized void approveNextPayment() {
        approveNextPayment = true;
    }

    private static synchronized boolean takeApproval() {
        boolean approved = approveNextPayment;
        approveNextPayment = false;
        return approved;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String txRef = in.getStringExtra(EXTRA_TX_REF);
        double amount = in.getDoubleExtra(EXTRA_AMOUNT, 0);
        boolean approved = takeApproval();

        JsonObject data = new JsonObject();
        data.addProperty("txRef", txRef);
        data.addProperty("amount", amount);
        data.addProperty("currency", in.getStringExtra(EXTRA_CURRENCY));
        JsonObject response = new JsonObject();
        response.add("data", data);

        int result;
        if (TextUtils.isEmpty(txRef) || amount <= 0 || TextUtils.isEmpty(in.getStringExtra(EXTRA_EMAIL))
                || !in.getBooleanExtra(EXTRA_ACCEPT_CARD, false)) {
            result = RESULT_ERROR;
            response.addProperty("status", "error");
            response.addProperty("message", "Invalid payment details");
        } else if (approved) {
            result = RESULT_SUCCESS;
            data.addProperty("status", "successful");
            response.addProperty("status", "success");
            response.addProperty("message", "Charge successful");
        } else {
            result = RESULT_CANCELLED;
            response.addProperty("status", "cancelled");
            response.addProperty("message", "Payment was cancelled");
        }
        setResult(result, new Intent().putExtra("response", response.toString()));
        finish();
    }
}
