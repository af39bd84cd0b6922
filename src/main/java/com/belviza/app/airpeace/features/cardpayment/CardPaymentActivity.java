/*
 * Collects card number, expiry and CVV, validates them, and charges the card through the Paystack
 * SDK for an amount, access code and email passed in the intent. Text watchers format the card
 * number as it is typed and correct the expiry month and year digits, moving focus to the next
 * field. A countdown whose length is read from Firebase Remote Config starts in onCreate. It is
 * stopped when Pay now passes the field checks and restarted when a charge fails, and if it runs
 * out a session-expired dialog sends the user to Main2Activity. On success the Paystack reference
 * is returned to the caller with RESULT_OK.
 */
package com.belviza.app.airpeace.features.cardpayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.shared.dialogs.SessionExpiredDialog;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Calendar;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

import timber.log.Timber;

public class CardPaymentActivity extends BaseActivity {
    @BindView(R.id.cardNumberView)
    TextFieldBoxes cardNumberView;
    @BindView(R.id.cardMonthView)
    TextFieldBoxes cardMonthView;
    @BindView(R.id.cardYearView)
    TextFieldBoxes cardYearView;
    @BindView(R.id.cardCVVView)
    TextFieldBoxes cardCVVView;

    @BindView(R.id.cardNumberTextBox)
    ExtendedEditText cardNumberTextBox;
    @BindView(R.id.cardMonthViewTextBox)
    ExtendedEditText cardMonthViewTextBox;
    @BindView(R.id.cardYearViewTextBox)
    ExtendedEditText cardYearViewTextBox;
    @BindView(R.id.cardCVVViewTextBox)
    ExtendedEditText cardCVVViewTextBox;
    @BindView(R.id.amountPayableTextView)
    AppCompatTextView amountPayableTextView;

    /**
     * Set once from the intent in fetchDataFromBundle. accessCode may be null, which
     * doCheckCardDetails rejects before charging; amount is in naira and defaults to 0.0.
     */
    private String accessCode, email;
    private double amount;

    private static final String KEY_ACTIVITY_TIMER = "activity_timer";
    /**
     * Null until initTimerCountDown runs and again after resetTimer, so startTimer and stopTimer
     * do nothing in those periods.
     */
    private CountDownTimer activityCountDownTimer;
    private CustomProgressDialog customProgressDialog;

    /**
     * Reformats the card number with CommonUtils.formatForViewing once it has at least four
     * characters. The watcher removes itself before setText and re-adds itself afterwards, because
     * otherwise setText would call afterTextChanged again from inside itself. The cursor is moved
     * to the end of the new text, and text already equal to its formatted form is not rewritten.
     */
    private final TextWatcher cardWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {/*ignore*/}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {/*ignore*/}

        @Override
        public void afterTextChanged(Editable s) {
            String cardNumber = s.toString();
            if (cardNumber.length() >= 4) {
                String formattedCardNumber = CommonUtils.formatForViewing(cardNumber, 4);
                if (!formattedCardNumber.equalsIgnoreCase(cardNumber)) {
                    cardNumberTextBox.removeTextChangedListener(cardWatcher);
                    cardNumberTextBox.setText(formattedCardNumber);
                    cardNumberTextBox.setSelection(formattedCardNumber.length());
                    cardNumberTextBox.addTextChangedListener(cardWatcher);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment);
        // The intent data must be read before initViews shows the amount. The timer must be built
        // before startTimer, which does nothing while the timer is null.
        fetchDataFromBundle();
        initHelpers();
        initWatchers();
        initViews();
        initTimerCountDown();
        startTimer();
    }

    private void fetchDataFromBundle() {
        this.accessCode = getIntent().getStringExtra("PAYMENT_ACCESS_CODE_OBJECT");
        this.amount = getIntent().getDoubleExtra("PAYMENT_AMOUNT_OBJECT", 0.0);
        this.email = getIntent().getStringExtra("PAYMENT_EMAIL_OBJECT");
    }

    private void initHelpers() {
        this.customProgressDialog = new CustomProgressDialog(this);
    }

    private void initWatchers() {
        cardNumberTextBox.addTextChangedListener(cardWatcher);
        cardMonthViewTextBox.addTextChangedListener(new ExpiryWatcher(cardMonthViewTextBox));
        cardYearViewTextBox.addTextChangedListener(new ExpiryWatcher(cardYearViewTextBox));
    }

    private void initViews() {
        // The naira sign is put in front of the parsed amount. If parseAmount returns an empty
        // string, the label keeps its layout text.
        final String amountString = FlightDetailsUtils.parseAmount(amount);
        if (!TextUtils.isEmpty(amountString)) {
            amountPayableTextView.setText(String.format("\u20a6%1$s", amountString));
        }
    }

    /**
     * Checks run in this order: the Paystack Card's own validity, then a non-empty access code,
     * then network availability. The first failure shows a toast and stops, and the card is
     * charged only when all three pass.
     */
    private void doCheckCardDetails(String cardNumber, String cardMonth, String cardYear, String cardCVV) {
        final Card card = new Card(cardNumber,
                Integer.valueOf(cardMonth),
                Integer.valueOf(cardYear),
                cardCVV);
        if (!card.isValid()) {
            showErrorMessageToast("Card is invalid");
            return;
        }
        if (TextUtils.isEmpty(accessCode)) {
            showErrorMessageToast("Can not process transaction at the moment");
            return;
        }
        if (ServerUtils.isNetworkUnavailable(this)) {
            showErrorMessageToast(getString(R.string.no_network_connection));
            return;
        }
        doChargeCard(card);
    }

/*
*
*
* START PAYSTACK LOGIC HERE
*
*
* */

    private void doChargeCard(Card card) {
        Charge charge = new Charge();
        charge.setCard(card);
        // amount is in naira; Paystack expects kobo
        charge.setAmount((int) Math.round(amount * 100.0));
        charge.setAccessCode(accessCode);
        charge.setEmail(email);

        // The progress dialog stays up until onSuccess or onError hides it.
        showProgress(true);
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void beforeValidate(Transaction transaction) {
            }

            @Override
            public void onSuccess(Transaction transaction) {
                showProgress(false);
                doPaymentSuccess(transaction.getReference());
            }

            // The timer was stopped when Pay now was pressed, so it is started again from its full
            // length and the session limit applies while the user retries.
            @Override
            public void onError(Throwable error, Transaction transaction) {
                showProgress(false);
                startTimer();
                //show error to user
                showErrorDialog(error.getLocalizedMessage());
            }

            @Override
            public void showLoading(Boolean isVisible) {

            }
        });
    }

    /**
     * Hands the transaction reference back to the starting activity as PAYMENT_REFERENCE_OBJECT
     * with RESULT_OK, then closes this screen.
     */
    private void doPaymentSuccess(String reference) {
        Intent intent = new Intent();
        intent.putExtra("PAYMENT_REFERENCE_OBJECT", reference);
        setResult(RESULT_OK, intent);
        finish();
    }


/*
*
* END PAYSTACK LOGIC HERE
* */


    public void showProgress(boolean status) {
        if (status) {
            customProgressDialog.showDialog();
            return;
        }
        customProgressDialog.hideDialog();
    }

    /**
     * Skipped while the activity is finishing, so no dialog is opened on a window that is closing.
     */
    public void showErrorDialog(String error) {
        if (isFinishing()) {
            return;
        }
        new AppSuccessErrorDialog(this,
                "error",
                error).showDialog();
    }

    private void doShowSessionExpiredDialog() {
        if (isFinishing()) {
            return;
        }
        SessionExpiredDialog mSessionExpiredDialog = new SessionExpiredDialog(this);
        mSessionExpiredDialog.setCallBack(this::doGotoHomeScreen);
        mSessionExpiredDialog.showDialog();
    }

    /**
     * CLEAR_TOP removes any activities above an existing Main2Activity in the task, and this
     * screen is finished as well.
     */
    private void doGotoHomeScreen() {
        Intent intent = new Intent(this, Main2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The remote value is the countdown length in milliseconds. The one-second ticks are ignored
     * and only onFinish acts. A value of 0 makes the countdown finish as soon as it starts.
     */
    private void initTimerCountDown() {
        long timer = FirebaseRemoteConfig.getInstance().getLong(KEY_ACTIVITY_TIMER);
        this.activityCountDownTimer = new CountDownTimer(timer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//Nothing to implement
            }

            @Override
            public void onFinish() {
                doShowSessionExpiredDialog();
            }
        };
    }

    /**
     * Cancels and drops the timer so it cannot fire after the activity is destroyed; after this,
     * startTimer does nothing.
     */
    private void resetTimer() {
        if (activityCountDownTimer != null) {
            activityCountDownTimer.cancel();
            activityCountDownTimer = null;
        }
    }

    /**
     * CountDownTimer.start counts from the full length again, not from where a cancel left off.
     */
    private void startTimer() {
        if (activityCountDownTimer != null) {
            activityCountDownTimer.start();
        }
    }

    private void stopTimer() {
        if (activityCountDownTimer != null) {
            activityCountDownTimer.cancel();
        }
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.payNowButton)
    void onPayNowButtonClicked() {
        // Fields are checked from top to bottom; only the first failing field gets an error, and
        // nothing is charged.
        String cardNumber = cardNumberTextBox.getText().toString().trim();
        String cardCVV = cardCVVViewTextBox.getText().toString().trim();
        String cardMonth = cardMonthViewTextBox.getText().toString().trim();
        String cardYear = cardYearViewTextBox.getText().toString().trim();

        if (TextUtils.isEmpty(cardNumber)) {
            cardNumberView.setError("Empty card number", true);
            return;
        }

        if (CommonUtils.inputShort(cardNumber, 16)) {
            cardNumberView.setError("Invalid card number", true);
            return;
        }

        if (TextUtils.isEmpty(cardMonth)) {
            cardMonthView.setError("Required", true);
            return;
        }

        if (TextUtils.isEmpty(cardYear)) {
            cardYearView.setError("Required", true);
            return;
        }

        if (TextUtils.isEmpty(cardCVV)) {
            cardCVVView.setError("Required", true);
            return;
        }

        if (CommonUtils.inputShort(cardCVV, 3)) {
            cardCVVView.setError("Invalid", true);
            return;
        }
        // Stopped only once all field checks pass, just before the card checks and the charge.
        stopTimer();
        doCheckCardDetails(cardNumber, cardMonth, cardYear, cardCVV);
    }

    @Override
    protected void onDestroy() {
        // Hides any progress dialog a pending charge may have left open, detaches the card watcher
        // and cancels the timer.
        showProgress(false);
        cardNumberTextBox.removeTextChangedListener(cardWatcher);
        resetTimer();
        super.onDestroy();
    }

    /**
     * Watches one expiry field and branches on its view id, so the same class serves both month
     * and year. The watcher stays attached while its own setText runs, so each correction passes
     * through afterTextChanged again.
     */
    private class ExpiryWatcher implements TextWatcher {
        private final ExtendedEditText editText;

        ExpiryWatcher(final ExtendedEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {//ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {//ignore
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty or non-numeric text makes parseInt throw. The exception is logged and the text
            // is left as it is, so clearing a field does not crash.
            try {
                int value = Integer.parseInt(editable.toString());
                int length = editable.length();
                switch (editText.getId()) {
                    case R.id.cardMonthViewTextBox:
                        checkCardMonth(length, value);
                        break;
                    case R.id.cardYearViewTextBox:
                        checkCardYear(length, value);
                        break;
                }
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
        }

        /**
         * Trace: typing 5 gives 05, which comes back with length 2 and value 5, so focus moves to
         * the year. Typing 1 stays as it is because 10 to 12 may follow. Typing 13 becomes 12, and
         * focus moves on.
         */
        private void checkCardMonth(int length, int month) {
            if (length == 1) {
                //a single digit above 1 can only be a complete month, so pad it with a zero
                if (month > 1) {
                    setText("0" + month);
                }
            } else {
                //we have two digits, make sure it isn't greater than 12
                if (month > 12) {
                    setText("12");
                }
                cardYearView.requestFocus();
            }
        }

        /**
         * Example: if the current two-digit year is 31, a first digit of 2 becomes 3 and a
         * complete 29 becomes 31. Any two-digit value at or above 31 moves focus to the CVV field.
         */
        private void checkCardYear(int length, int year) {
            //the year must not be before the current two-digit year
            int currentYear = Integer.parseInt(
                    ("" + Calendar.getInstance().get(Calendar.YEAR)).substring(2)
            );
            if (length == 1) {
                //check that the first digit is not less than the current first digit
                int firstDigit = Integer.parseInt(String.valueOf(currentYear).substring(0, length));
                if (year < firstDigit) {
                    setText(firstDigit + "");
                }
            } else {
                //check that the year is not less than the current year
                if (year < currentYear) {
                    setText(currentYear + "");
                }
                cardCVVView.requestFocus();
            }
        }

        /**
         * Puts the cursor at the end of the new text so typing continues after it.
         */
        private void setText(final String text) {
            editText.setText(text);
            editText.setSelection(editText.getText().toString().trim().length());
        }
    }
}
