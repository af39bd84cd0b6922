/*
 * Drives the final checkout step for either a new booking or the fare difference of a flight
 * change, both read from intent extras in onCreate. The user must tick the terms box first. Then
 * card, bank or hold. Card and bank go through a gateway choice and a presenter request for a
 * payment reference. processPaymentReference then opens the Paystack card screen or the
 * Flutterwave (Rave) UI. Their results come back through onActivityResult and lead to booking
 * completion or the flight change, and the presenter reports back through the CheckOutView
 * methods. An inactivity countdown is stopped while a payment is in progress and restarted on each
 * failure or cancel; when it expires, the session-expired dialog sends the user home.
 */
package com.belviza.app.airpeace.features.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_java_commons.Meta;
import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.analytics.MixpanelImpl;
import com.belviza.app.airpeace.features.cardpayment.CardPaymentActivity;
import com.belviza.app.airpeace.features.checkin.CheckInActivity;
import com.belviza.app.airpeace.features.checkout.dialog.CheckOutSuccessDialog;
import com.belviza.app.airpeace.features.checkout.dialog.CompleteBookingFailedDialog;
import com.belviza.app.airpeace.features.checkout.dialog.GatewaySelectionDialog;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.upcomingtrip.room.Trip;
import com.belviza.app.airpeace.features.upcomingtrip.room.TripRepository;
import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.app.RaveTransaction;
import com.belviza.app.airpeace.model.request.ChangeFlightRequestBody;
import com.belviza.app.airpeace.model.request.InitialisePaymentRequestBody;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.BookingReferenceId;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.model.response.search.Amount;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.model.response.transaction.ReferenceResponse;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppDialog;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.shared.dialogs.SessionExpiredDialog;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.CurrencyUtils;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the callback target for the gateway choice dialog and the failed-completion
 * dialog, so their buttons land in the methods at the end of this class.
 */
public class CheckOutActivity extends BaseActivity implements CheckOutView, GatewaySelectionDialog.CallbackResult,
        CompleteBookingFailedDialog.CallbackResult {

    /**
     * Booking being paid for. It is replaced by the completed booking in processCompleteBooking,
     * and that later copy is what the check-in screen receives.
     */
    private AirBooking data;
    /**
     * Set when checkout pays the fare difference of a flight change instead of a new booking.
     */
    private ChangeFlightRequestBody changeFlightBody;

    @BindView(R.id.amountPayableTextView)
    AppCompatTextView amountPayableTextView;

    @BindView(R.id.termsAndConditionCheckBox)
    AppCompatCheckBox termsAndConditionCheckBox;
    @BindView(R.id.termsAndConditionView)
    AppCompatTextView termsAndConditionView;

    private CustomProgressDialog customProgressDialog;

    private CheckOutPresenter presenter;
    private MixpanelImpl mixpanel;

    /**
     * Defaults to true when the intent has no flag. It is forced to false for a flight change.
     * Besides hiding the hold button, it also decides whether doSaveUserTrip stores anything.
     */
    private boolean isBookOnHoldAllowed;
    @BindView(R.id.bookOnHoldView)
    View bookOnHoldView;

    @BindView(R.id.paymentOptionView)
    View paymentOptionView;


    /**
     * Remote Config key whose long value is the countdown length in milliseconds.
     */
    private static final String KEY_ACTIVITY_TIMER = "activity_timer";
    private CountDownTimer activityCountDownTimer;

    /**
     * Request code for CardPaymentActivity, matched in onActivityResult to route its result to
     * handlePaystackResponse.
     */
    private static final int PAYSTACK_REQUEST_CODE = 123;
    /**
     * Completion request filled by doPaymentSuccessResponse and kept so that onRetryButtonClicked
     * can resend exactly the same request.
     */
    private InitialisePaymentRequestBody body;

    /**
     * Order matters. Helpers come first because later steps use the presenter and analytics. The
     * extras must be read before the hold button and amount are set up, since those read the flags
     * and data. The timer must exist before startTimer, which calls cancel on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        initHelpers();
        fetchDataFromBundle();
        initTermsAndConditionViews();
        checkBoldOnHoldStatus();
        initAmountTextView();
        initCountDown();
        startTimer();
    }

    private void initHelpers() {
        body = new InitialisePaymentRequestBody();
        mixpanel = Injector.provideMixpanel(this);
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new CheckOutPresenter(this, new CheckOutInteractor());
    }

    private void fetchDataFromBundle() {
        isBookOnHoldAllowed = getIntent().getBooleanExtra(
                "BOOK_ON_HOLD_ALLOWED_OBJECT", true
        );

        // The booking travels as a string extra and is turned back into an AirBooking here.
        data = DataUtils.stringToBookingResponse(
                getIntent().getStringExtra("BOOKING_RESPONSE_DATA_OBJECT"));

        // A flight change pays its fare difference; it can't be held.
        if (getIntent().getBooleanExtra("IS_CHANGE_FLIGHT_TYPE_OBJECT", false)) {
            changeFlightBody = getIntent().getParcelableExtra("CHANGE_FLIGHT_REQUEST_DATA_OBJECT");
            isBookOnHoldAllowed = false;
        }
    }

    private void initTermsAndConditionViews() {
        String termsAndConditionMark = getString(R.string.terms_and_conditions_agreement);

        SpannableString spannable = new SpannableString(termsAndConditionMark);

        ClickableSpan termsAndConditionClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                doOpenWebPage("https://airline.example/termsandconditions.php");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                doOpenWebPage("https://airline.example/privacy-policy.php");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // The span bounds are fixed character offsets into the string resource: the terms link
        // covers characters 29 to 47, and the privacy link runs from 53 to the end. Rewording the
        // string means moving these numbers. A string shorter than 53 characters makes setSpan
        // throw.
        spannable.setSpan(termsAndConditionClickableSpan, 29,
                48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacyPolicyClickableSpan, 53,
                termsAndConditionMark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsAndConditionView.setText(spannable);
        // ClickableSpan clicks only fire when the TextView has a LinkMovementMethod.
        termsAndConditionView.setMovementMethod(LinkMovementMethod.getInstance());
        // Colour shown behind a link while it is being pressed.
        termsAndConditionView.setHighlightColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    /**
     * A flight change shows its fare difference and returns early. Otherwise the booking total is
     * shown. A missing booking, total or formatted amount leaves the text as the layout set it.
     */
    private void initAmountTextView() {
        if (changeFlightBody != null) {
            amountPayableTextView.setText(String.format("%s%s", CurrencyUtils.getCurrencySymbol(changeFlightBody.getCurrency()),
                    FlightDetailsUtils.parseAmount(changeFlightBody.getAmount())));
            return;
        }

        if (this.data == null) {
            return;
        }

        Amount totalAmount = FlightDetailsUtils.getBookingTotalAmount(data);
        if (totalAmount == null) {
            return;
        }

        // The total's value is converted to a double before formatting; an empty result means
        // nothing is shown.
        String parsedAmount = FlightDetailsUtils.parseAmount(totalAmount.getValue().doubleValue());
        if (TextUtils.isEmpty(parsedAmount)) {
            return;
        }

        String amount = String.format("%s%s",
                CurrencyUtils.getCurrencySymbol(totalAmount.getCurrency().getCode()), parsedAmount);
        amountPayableTextView.setText(amount);
    }

    /**
     * Only ever hides the view; when holding is allowed, the button keeps its layout visibility.
     */
    private void checkBoldOnHoldStatus() {
        if (!isBookOnHoldAllowed) {
            // Disable Book On Hold
            bookOnHoldView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.backView)
    void onBackButtonClicked() {
        doShowCancelBookingDialog();
    }

    @OnClick(R.id.payWithCreditCardView)
    void clickPayWithCreditCard() {

        // All three action buttons apply the same terms check, so no payment or hold starts
        // unaccepted.
        if (!termsAndConditionCheckBox.isChecked()) {
            showErrorMessageToast("Accept terms and condition to continue");
            return;
        }

        // A flight change is paid in the currency of its fare difference.
        if (changeFlightBody != null) {
            doSelectCardGateway(changeFlightBody.getCurrency());
            return;
        }

        if (this.data == null) {
            return;
        }

        // Each missing piece of the currency chain shows an error with originType 1. That path
        // also restarts the countdown and logs a payment-start failure.
        Amount totalAmount = FlightDetailsUtils.getBookingTotalAmount(data);
        if (totalAmount == null) {
            showErrorDialog(getString(R.string.cant_process_payment), 1);
            return;
        }

        Currency flightCurrency = totalAmount.getCurrency();
        if (flightCurrency == null) {
            showErrorDialog(getString(R.string.cant_process_payment), 1);
            return;
        }

        if (TextUtils.isEmpty(flightCurrency.getCode())) {
            showErrorDialog(getString(R.string.cant_process_payment), 1);
            return;
        }

        doSelectCardGateway(flightCurrency.getCode());
    }

    /**
     * Only NGN offers a choice of gateway, through the dialog with originType 0. Any other code,
     * for example USD, skips the dialog and goes straight to Flutterwave.
     */
    private void doSelectCardGateway(String currencyCode) {
        if (currencyCode.equals("NGN")) {
            doPaymentGatewaySelectionDialog(0);
        } else {
            onRaveClickedClicked();
        }
    }

    @OnClick(R.id.payWithBankView)
    void clickPayWithBank() {

        if (!termsAndConditionCheckBox.isChecked()) {
            showErrorMessageToast("Accept terms and condition to continue");
            return;
        }

        // Bank payment always opens the gateway dialog with originType 1, whatever the currency.
        doPaymentGatewaySelectionDialog(1);
    }

    /**
     * Holding takes no payment here. The trip is saved locally, the countdown is stopped, and the
     * success dialog is shown in its on-hold form.
     */
    @OnClick(R.id.bookOnHoldView)
    void clickBookOnHoldView() {
        if (!termsAndConditionCheckBox.isChecked()) {
            showErrorMessageToast("Accept terms and condition to continue");
            return;
        }

        presenter.doRegisterUserForTopics(this.data);
        doSaveUserTrip(data);

        stopTimer();
        doExtractBookingReference(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data intent, such as leaving a payment screen with no result, restarts
        // the countdown that doMakeReferenceRequest stopped. Request codes other than the two
        // matched here are ignored.
        if (data == null) {
            startTimer();
            return;
        }

        if (requestCode == PAYSTACK_REQUEST_CODE) {
            handlePaystackResponse(resultCode, data);
        } else if (requestCode == 4199) {
            // Flutterwave (Rave) payment result
            handleFlutterwaveResponse(resultCode, data);
        }
    }

    /**
     * On success, the payment reference comes from the card screen's extra. Any other result shows
     * an error.
     */
    private void handlePaystackResponse(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            mixpanel.trackEvent("Initialise payment - Success", null);

            String reference = data.getStringExtra("PAYMENT_REFERENCE_OBJECT");
            doPaymentSuccessResponse(reference);
        } else {
            showErrorDialog("Unable to complete request.", 1);
            // showErrorDialog with originType 1 already restarted the timer. Because startTimer
            // cancels before starting, this second call just restarts the countdown again.
            startTimer();
        }
    }

    private void handleFlutterwaveResponse(int resultCode, Intent data) {
        if (resultCode == RavePayActivity.RESULT_SUCCESS) {
            mixpanel.trackEvent("Initialise payment - Success", null);

            String txResponse = data.getStringExtra("response");
            // The Flutterwave response is a JSON string that Gson maps onto RaveTransaction, and
            // the transaction reference is read from its data.
            RaveTransaction raveTransaction = new Gson().fromJson(txResponse, RaveTransaction.class);
            String reference = raveTransaction.getData().getTxRef();

            doPaymentSuccessResponse(reference);
        } else if (resultCode == RavePayActivity.RESULT_ERROR) {
            showErrorDialog(data.getStringExtra("response"), 1);
            startTimer();
        } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
            showErrorDialog("Payment was cancelled", 1);
            startTimer();
        }
    }

    /**
     * The countdown is stopped before the reference request so the session cannot expire while the
     * user is paying. The failure and cancel paths start it again.
     */
    private void doMakeReferenceRequest(String providerName) {
        stopTimer();
        doBookingReferenceRequest(providerName);
    }

    private void doBookingReferenceRequest(String providerName) {
        String email = getPaymentEmail();
        // A flight change is paid against the booking that it changes.
        BookingReferenceId bookingRef = changeFlightBody != null
                ? new BookingReferenceId(changeFlightBody.getReference()) : FlightDetailsUtils.getBookingReference(data);

        // This local request is separate from the body field, so starting a payment never disturbs
        // the completion request kept for retries.
        InitialisePaymentRequestBody body = new InitialisePaymentRequestBody();
        body.setBookingReferenceId(bookingRef);
        body.setProvider(providerName);
        body.setEmail(email);
        body.setPreferredCurrency(getPaymentCurrency());

        Map<String, String> properties = new HashMap<>();
        properties.put("provider", providerName);
        properties.put("email", email);
        // The PNR for analytics is the booking reference id, or for a flight change the reference
        // of the booking being changed.
        properties.put("PNR", bookingRef.getId());
        mixpanel.trackEvent("Initialise payment - Started", properties);

        presenter.doInitialisePayment(body);
    }

    /**
     * An empty reference opens nothing. Either a booking or a flight change is needed to know the
     * currency and email.
     */
    private void processRavePaymentInformation(String reference, double amount) {
        if (TextUtils.isEmpty(reference)) {
            return;
        }

        if (this.data == null && changeFlightBody == null) {
            return;
        }

        showRavePaymentScreen(reference, amount, getPaymentCurrency(), getPaymentEmail());
    }

    /**
     * The contact email of the booking, or of the booking whose flight changes.
     */
    private String getPaymentEmail() {
        return changeFlightBody != null ? changeFlightBody.getEmail() : FlightDetailsUtils.getBookingContactEmail(data);
    }

    /**
     * The currency of the booking's total, or of the flight change's fare difference.
     */
    private String getPaymentCurrency() {
        // Without a flight change, this reads the total's currency with no null checks, so the
        // booking must carry a total with a currency code when it gets here.
        return changeFlightBody != null ? changeFlightBody.getCurrency()
                : FlightDetailsUtils.getBookingTotalAmount(data).getCurrency().getCode();
    }

    /**
     * Builds the Flutterwave UI for card payments only, against the live environment. The amount
     * is the one returned with the payment reference, and the metadata carries the PNR taken from
     * the transaction reference. initialize opens the payment screen, whose result arrives in
     * onActivityResult.
     */
    private void showRavePaymentScreen(String txRef, double amount, String currency, String email) {
        List<Meta> metaList = new ArrayList<>();
        metaList.add(new Meta("pnr", CommonUtils.getPNRFromReference(txRef)));

        new RaveUiManager(this)
                .setAmount(amount)
                .setCurrency(currency)
                .setEmail(email)
                .setNarration(getString(R.string.airpeace_narration))
                .setPublicKey(ServerUtils.getRavePublicKey())
                .setEncryptionKey(ServerUtils.getRaveSecretKey())
                .setTxRef(txRef)
                .onStagingEnv(false)
                .setMeta(metaList)
                .acceptAccountPayments(false)
                .acceptCardPayments(true)
                .shouldDisplayFee(true)
                .initialize();
    }


    /**
     * An empty access code opens nothing. The access code, amount and email go to
     * CardPaymentActivity as extras, and its result returns under PAYSTACK_REQUEST_CODE.
     */
    private void showPayStackPaymentScreen(String accessCode, double amount) {
        if (TextUtils.isEmpty(accessCode)) {
            return;
        }

        String email = getPaymentEmail();
        Intent intent = new Intent(this, CardPaymentActivity.class);
        intent.putExtra("PAYMENT_ACCESS_CODE_OBJECT", accessCode);
        intent.putExtra("PAYMENT_AMOUNT_OBJECT", amount);
        intent.putExtra("PAYMENT_EMAIL_OBJECT", email);
        startActivityForResult(intent, PAYSTACK_REQUEST_CODE);
    }

    /**
     * For a flight change, the successful payment triggers doChangeFlight with the stored change
     * request. The payment reference itself is not passed on in that case.
     */
    private void doPaymentSuccessResponse(String reference) {
        // A paid fare difference lets the flight change go ahead.
        if (changeFlightBody != null) {
            presenter.doChangeFlight(changeFlightBody);
            return;
        }

        Amount totalAmount = FlightDetailsUtils.getBookingTotalAmount(data);
        // The first booking reference of the reservation is used, so the list must not be empty.
        BookingReferenceId bookingRef = data.getAirReservation()
                .getBookingReferenceIdList().get(0);

        // Filling the field, rather than a local object, is what lets onRetryButtonClicked resend
        // the same completion.
        body.setBookingReferenceId(bookingRef);
        body.setOnHold(false);
        body.setPaymentReference(reference);
        body.setPreferredCurrency(totalAmount.getCurrency().getCode());

        Map<String, String> properties = new HashMap<>();
        properties.put("reference", reference);
        properties.put("PNR", bookingRef.getId());
        mixpanel.trackEvent("Complete booking - Started", properties);

        presenter.doCompleteBooking(body);
    }

    /**
     * originType is 0 from the card path and 1 from the bank path, and it is handed to the dialog
     * unchanged.
     */
    private void doPaymentGatewaySelectionDialog(int originType) {
        GatewaySelectionDialog dialog = GatewaySelectionDialog.getInstance(originType);
        dialog.setOnCallbackResult(this);
        dialog.show(getSupportFragmentManager(), "GatewaySelectionDialog");
    }

    private void doShowErrorDialog(String errorMessage) {
        AppSuccessErrorDialog errorDialog = new AppSuccessErrorDialog(this, "error", errorMessage);
        errorDialog.showDialog();
    }

    private void doShowBookingErrorDialog(String message) {
        // The presenter's trial count is passed in so the dialog can reflect repeated attempts.
        // The dialog cannot be cancelled, so the user must pick retry or close.
        CompleteBookingFailedDialog failedDialog = CompleteBookingFailedDialog.getInstance(message, presenter.getNoOfTrials());
        failedDialog.setCancelable(false);
        failedDialog.setOnCallbackResult(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(failedDialog, "CompleteBookingFailedDialog");
        // commitAllowingStateLoss lets the dialog be added even if a late server response arrives
        // after the activity state was saved.
        transaction.commitAllowingStateLoss();
    }

    private void doShowCancelBookingDialog() {
        AppDialog dialog = new AppDialog(this,
                "Cancel booking?",
                "Current booking details would be lost and booking process restarted.",
                "Proceed");

        // Confirming drops the checkout and returns home.
        dialog.setCallBack(this::doGotoHomeScreen);
        dialog.showDialog();
    }

    @Override
    public void doSaveUserTrip(AirBooking data) {
        // Trips are stored only when holding is allowed, so a flight change never writes local
        // trips.
        if (!isBookOnHoldAllowed) {
            return;
        }

        // One trip row is written per segment. All rows share the booking reference and the first
        // traveller's surname, so a two-segment round trip inserts two rows.
        List<Segment> segments = FlightDetailsUtils.getAllBookingSegments(data);

        String surname = data.getAirReservation()
                .getAirTravelerList().get(0)
                .getPersonName().getSurname();
        String reference = FlightDetailsUtils.getBookingReference(data).getId();

        if (segments == null) {
            return;
        }

        for (Segment segment : segments) {
            // The cabin saved for each trip is the fare group name of that segment.
            doSaveTripToLocal(segment.getFlightSegment(), segment.getFareInfo().getFareGroupName(), reference, surname);
        }
    }

    private void doSaveTripToLocal(FlightSegment flightSegment, String cabin, String reference, String surname) {
        Trip trip = new Trip();
        trip.setReference(reference);
        trip.setSurname(surname);
        trip.setDeparture(flightSegment.getDepartureAirport().getLocationCode());
        trip.setArrival(flightSegment.getArrivalAirport().getLocationCode());
        trip.setFlightId(FlightDetailsUtils.getFlightNoFromFlightSegment(flightSegment));
        trip.setFlightClass(cabin);
        // The departure date-time string is parsed with the flight time format into a long for
        // storage. A new trip starts as not checked in and is stamped with the current time.
        trip.setDepartureDateTime(FlightDetailsUtils.parseStringDateToLong(
                flightSegment.getDepartureDateTime(), FlightDetailsUtils.flightTimeInputFormat));
        trip.setCheckedIn(false);
        trip.setCreated_at(System.currentTimeMillis());

        new TripRepository(this.getApplication()).insert(trip);
    }

    private void doShowSessionExpiredDialog() {
        // Skips the dialog when the activity is already closing, for example when the countdown
        // ends after the user has left.
        if (isFinishing()) {
            return;
        }
        SessionExpiredDialog dialog = new SessionExpiredDialog(this);
        dialog.setCallBack(this::doGotoHomeScreen);
        dialog.showDialog();
    }

    private void doExtractBookingReference(boolean isOnHold) {
        // The ticket time limit is shown as the expiry date, and isOnHold selects the dialog's
        // on-hold or completed form.
        String expDate = FlightDetailsUtils.getTicketTimeLimit(data);
        String reference = FlightDetailsUtils.getBookingReference(data).getId();
        showCompleteBookingDialog(reference, expDate, isOnHold);
    }

    /**
     * Show completed booking dialog
     *
     * @param reference reference PNR
     */
    private void showCompleteBookingDialog(String reference, String expDate, boolean isOnHold) {
        CheckOutSuccessDialog completeBookingDialog = CheckOutSuccessDialog.getInstance(reference, expDate, isOnHold);
        completeBookingDialog.setOnCallbackResult(new CheckOutSuccessDialog.CallbackResult() {
            @Override
            public void onHomeButtonClicked() {
                doGotoHomeScreen();
            }

            @Override
            public void onViewTicketButtonClicked() {
                doGotoCheckInScreen();
            }
        });

        // The success dialog is added as a fragment over the content view rather than shown as a
        // window. Because of that, onBackPressed finds fragments present and goes home.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(android.R.id.content, completeBookingDialog).commitAllowingStateLoss();
    }

    private void initCountDown() {
        // The countdown length comes from Remote Config in milliseconds; a value of 0 ends the
        // countdown at once.
        long bookingTimer = FirebaseRemoteConfig.getInstance().getLong(KEY_ACTIVITY_TIMER);

        // Ticks every second, but only expiry matters, and on expiry the session-expired dialog is
        // shown.
        activityCountDownTimer = new CountDownTimer(bookingTimer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                doShowSessionExpiredDialog();
            }
        };
    }

    private void startTimer() {
        // Cancelling first means every call restarts the countdown from its full length.
        activityCountDownTimer.cancel();
        activityCountDownTimer.start();
    }

    private void stopTimer() {
        activityCountDownTimer.cancel();
    }


    /**
     * Unlike stopTimer, this also drops the timer. It is called only from onDestroy, so no later
     * startTimer is expected.
     */
    private void resetTimer() {
        if (activityCountDownTimer != null) {
            activityCountDownTimer.cancel();
            activityCountDownTimer = null;
        }
    }

    private void doGotoHomeScreen() {
        Intent intent = new Intent(this, Main2Activity.class);
        // CLEAR_TOP clears the activities above an existing home screen, and finish removes this
        // one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void doGotoCheckInScreen() {
        // The booking is stored in DataManager because the check-in screen receives only the
        // NEW_ACTIVITY flag, not the booking.
        DataManager.storeAirBookingData(data);
        Intent intent = new Intent(this, CheckInActivity.class);
        intent.putExtra("NEW_ACTIVITY_OBJECT", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Any fragment in the manager, such as a success or failure dialog, makes Back go straight
        // home instead of asking to cancel.
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            doGotoHomeScreen();
        } else {
            doShowCancelBookingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the timer so no callback comes back after teardown.
        presenter.destroy();
        resetTimer();
        super.onDestroy();
    }


    /**
     * {@link CheckOutView}
     */

    @Override
    public void showProgress(boolean show) {
        if (show) {
            customProgressDialog.showDialog();
        } else {
            customProgressDialog.hideDialog();
        }
    }

    @Override
    public void showErrorDialog(String errorMessage, int originType) {
        // originType 0 means booking completion failed. It shows the retry dialog and leaves the
        // countdown stopped. Any other value is a payment-start failure, which restarts the
        // countdown and shows a plain error.
        if (originType == 0) {
            doShowBookingErrorDialog(errorMessage);

            Map<String, String> properties = new HashMap<>();
            properties.put("error", errorMessage);
            mixpanel.trackEvent("Complete booking - Failed", properties);
        } else {
            startTimer();

            doShowErrorDialog(errorMessage);

            Map<String, String> properties = new HashMap<>();
            properties.put("error", errorMessage);
            mixpanel.trackEvent("Initialise payment - Failed", properties);
        }
    }

    @Override
    public void showFlightChangedDialog() {
        AppSuccessErrorDialog dialog = new AppSuccessErrorDialog(this, "success",
                getString(R.string.change_flight_success_message));
        // Closing it returns to home, as after a change with nothing to pay.
        dialog.setOnCallbackResult(this::doGotoHomeScreen);
        dialog.showDialog();
    }

    @Override
    public void processPaymentReference(ReferenceResponse data) {
        String provider = data.getProvider();

        // An empty provider means no usable reference came back, so the countdown restarts and an
        // error is shown.
        if (TextUtils.isEmpty(provider)) {
            startTimer();
            doShowErrorDialog("Unable to connect to the server at this moment, Please try again.");
            return;
        }

        // The provider name selects the screen. Paystack needs an access code; Flutterwave needs
        // the reference. Other provider names match neither case and nothing is opened.
        switch (provider) {
            case "paystack":
                showPayStackPaymentScreen(data.getAccessCode(), data.getAmount());
                break;
            case "flutterwave":
                processRavePaymentInformation(data.getReference(), data.getAmount());
                break;
        }
    }

    @Override
    public void processCompleteBooking(AirBooking data) {
        // The completed booking replaces the one from the intent before the success dialog is
        // shown in its non-hold form.
        this.data = data;
        doExtractBookingReference(false);
    }


    /**
     * {@link GatewaySelectionDialog.CallbackResult}
     */

    @Override
    public void onPayStackClickedClicked() {
        // These provider strings are sent to the server and must match the cases in
        // processPaymentReference.
        doMakeReferenceRequest("paystack");
    }

    @Override
    public void onRaveClickedClicked() {
        doMakeReferenceRequest("flutterwave");
    }


    /**
     * {@link CompleteBookingFailedDialog.CallbackResult}
     */

    @Override
    public void onCloseButtonClicked() {
        doGotoHomeScreen();
    }

    @Override
    public void onRetryButtonClicked() {
        // Resends the completion request built in doPaymentSuccessResponse without making a new
        // payment.
        presenter.doCompleteBooking(body);
    }
}
