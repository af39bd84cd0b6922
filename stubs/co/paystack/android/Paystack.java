package co.paystack.android;

/**
 * Stand-in for the Paystack Android SDK (a payment service that can't be had here): the callback
 * through which PaystackSdk.chargeCard reports a charge.
 */
public class Paystack {

    private Paystack() {
    }

    public interface TransactionCallback {
        void onSuccess(Transaction transaction);

        void beforeValidate(Transaction transaction);

        void onError(Throwable error, Transaction transaction);

        void showLoading(Boolean isVisible);
    }
}
