/*
 * Drives the splash start-up logic between the activity and the interactor. Registration reads the
 * Firebase installation ID and builds a body from it and the device token. The body is signed with
 * HMAC-SHA1 under the consumer secret using a fresh nonce, and sent with nonce and signature
 * headers. Initialisation fetches the flight matrix only when no destinations are cached and
 * always ends with the currency request, which then sends the view to the main screen. Every
 * request goes into one CompositeDisposable, which destroy disposes while dropping the view.
 */
package com.belviza.app.airpeace.features.splashscreen;

import android.text.TextUtils;

import com.belviza.app.airpeace.model.request.DeviceRequestBody;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.model.response.matrix.Matrix;
import com.belviza.app.airpeace.utils.app.EncryptionUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.belviza.app.airpeace.utils.manager.TokenManager;
import com.google.firebase.installations.FirebaseInstallations;

import io.reactivex.disposables.CompositeDisposable;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SplashScreenPresenter implements SplashScreenInteractor.OnRequestFinishedListener {

    private SplashScreenView view;
    private final SplashScreenInteractor interactor;
    private final CompositeDisposable disposable;

    SplashScreenPresenter(SplashScreenView view, SplashScreenInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.disposable = new CompositeDisposable();
    }

    void destroy() {
        this.view = null;
        // Once disposed, a CompositeDisposable immediately disposes anything added to it later, so
        // requests started after destroy are cancelled at once.
        if (!disposable.isDisposed()) disposable.dispose();
    }

    void doGetFlightMatrixAndCurrency() {
        // With an empty cache the matrix is fetched first, and its success handler requests the
        // currency; either way the currency request comes last.
        if (DataManager.getDestinationData().isEmpty()) {
            disposable.add(interactor.getFlightMatrix(this));
        } else {
            disposable.add(interactor.getDeviceCurrency(this));
        }
    }

    void processAndSendTokenToServer(String token) {
        FirebaseInstallations.getInstance().getId()
                .addOnCompleteListener(task -> {
                    // A failed or null installation ID ends here without notifying the view.
                    if (!task.isSuccessful()) {
                        return;
                    }

                    if (task.getResult() == null) return;
                    sendTokenToServer(task.getResult(), token);
                });
    }

    private void sendTokenToServer(String firebaseToken, String fcmToken) {
        // A fresh nonce is used for each request; it is both part of the signed string and sent as
        // x-mod-nonce, so both must use the same value.
        String uniqueIdentifier = UUID.randomUUID().toString();
        String signingKey = ServerUtils.getConsumerSecret();

        DeviceRequestBody model = new DeviceRequestBody();
        model.setDeviceToken(fcmToken);
        // The installation ID goes into mdi, and the token passed in from the activity becomes the
        // device token.
        model.setMdi(firebaseToken);

        String signatureData = ServerUtils.generateSignatureString(model, uniqueIdentifier);
        try {
            // An empty HMAC result and a missing algorithm or bad key both lead to the same
            // failure message shown to the view.
            String encryptedText = EncryptionUtils.encryptToHmacSha1(signatureData, signingKey);
            if (TextUtils.isEmpty(encryptedText)) {
                onInitialiseDeviceTokenFailed("Something went wrong! Could not process transaction at the moment.");
            } else {
                initializeDeviceToken(model, uniqueIdentifier, encryptedText);
            }
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            onInitialiseDeviceTokenFailed("Something went wrong! Could not process transaction at the moment.");
        }
    }

    private void initializeDeviceToken(DeviceRequestBody model, String uniqueIdentifier, String encryptedText) {
        // The HMAC string's bytes are base64url encoded in the platform default charset, because
        // getBytes is called with no argument.
        String signature = EncryptionUtils.doBase64UrlEncoding(encryptedText.getBytes());
        if (TextUtils.isEmpty(signature)) {
            onInitialiseDeviceTokenFailed("Something went wrong! Could not process transaction at the moment.");
        } else {
            // The header value has the form "Signature <encoded signature>".
            String authorisation = String.format("Signature %s", signature).trim();

            Map<String, String> headers = new HashMap<>();
            headers.put("x-mod-nonce", uniqueIdentifier);
            headers.put("Authorization", authorisation);

            disposable.add(interactor.sendTokenToServer(this, headers, model));
        }
    }

    @Override
    public void onGetDestinationRequestSuccess(List<Matrix> destinations) {
        // Caching the destinations makes doGetFlightMatrixAndCurrency skip the matrix request
        // while the stored list is non-empty.
        DataManager.storeDestinationData(destinations);
        disposable.add(interactor.getDeviceCurrency(this));
    }

    @Override
    public void onGetCurrencyResponse(String currencyCode) {
        // A null or empty code leaves the previously selected currency unchanged; the main screen
        // is shown either way.
        if (!TextUtils.isEmpty(currencyCode)) {
            Currency currency = new Currency();
            currency.setCode(currencyCode);
            SessionManager.setSelectedCurrency(currency);
        }
        view.goToMainScreen();
    }

    @Override
    public void onRequestFailed(String message) {
        if (view != null) view.showErrorDialog(message);
    }

    @Override
    public void onInitialiseDeviceTokenSuccess(String accessToken) {
        SessionManager.setDeviceAccessToken(accessToken);
        // This flag makes later launches go straight to doInitializeApplication, skipping
        // registration.
        TokenManager.setServerReceivedAccessToken(true);
        view.doInitializeApplication();
    }

    @Override
    public void onInitialiseDeviceTokenFailed(String message) {
        if (view != null) view.showErrorDialog(message);
    }
}
