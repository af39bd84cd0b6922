/*
 * Shows a bottom sheet after a failed booking completion, with the server message, the attempts
 * left and retry, cancel and close actions. The message and count travel in the fragment
 * arguments, are read in onCreate and are applied when the view is built. Retry is disabled once
 * the count is zero or less. Every action reports to a host-set callback and then dismisses, but
 * does nothing if no callback is set.
 */
package com.belviza.app.airpeace.features.checkout.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CompleteBookingFailedDialog extends BottomSheetDialogFragment {
    /**
     * Stays 0 when the arguments are missing or lack the key, so retry starts disabled in either
     * case.
     */
    private int noOfTrials;
    private String message;
    private CallbackResult callbackResult;

    public void setOnCallbackResult(final CallbackResult callbackResult) {
        this.callbackResult = callbackResult;
    }

    public static CompleteBookingFailedDialog getInstance(String message, int noOfTrials) {
        CompleteBookingFailedDialog dialog = new CompleteBookingFailedDialog();

        Bundle bundle = new Bundle();
        bundle.putString("BOOKING_FAILED_MESSAGE_OBJECT", message);
        bundle.putInt("BOOKING_FAILED_TRIAL_OBJECT", noOfTrials);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before onCreateView, so initViews can use these values when it builds the view.
        fetchDataFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_booking_failed, container, false);

        initViews(rootView);
        setButtonListeners(rootView);

        return rootView;
    }

    private void fetchDataFromBundle() {
        if (getArguments() == null) return;
        noOfTrials = getArguments().getInt("BOOKING_FAILED_TRIAL_OBJECT", 0);
        message = getArguments().getString("BOOKING_FAILED_MESSAGE_OBJECT");
    }

    private void initViews(View rootView) {
        AppCompatButton retryActionButton = rootView.findViewById(R.id.retryActionButton);
        AppCompatTextView noOfTrialsTextView = rootView.findViewById(R.id.noOfTrialsTextView);
        AppCompatTextView errorMessageView = rootView.findViewById(R.id.errorMessageView);

        if (!TextUtils.isEmpty(message)) {
            // Newlines are removed without a space, so for example "Failed\nTry later" shows as
            // "FailedTry later". An empty or null message leaves the layout text.
            errorMessageView.setText(message.replaceAll("\n", ""));
        }
        // Zero or a negative count means no attempts are left. The listener below is still
        // attached, but a disabled button delivers no clicks.
        if (noOfTrials <= 0) {
            retryActionButton.setEnabled(false);
            noOfTrialsTextView.setText(getString(R.string.number_of_trials_exceeded));
        } else
            noOfTrialsTextView.setText(String.format(getString(R.string.you_allowed_a_maximum), noOfTrials));

        retryActionButton.setOnClickListener(v -> doRetryBookingAction());
    }

    private void setButtonListeners(View rootView) {
        rootView.findViewById(R.id.cancelActionButton).setOnClickListener(v -> doCancelBookingAction());
        // Close and cancel run the same action.
        rootView.findViewById(R.id.closeButton).setOnClickListener(v -> doCancelBookingAction());
    }

    private void doRetryBookingAction() {
        // With no callback set, the button does nothing and the sheet stays open.
        if (callbackResult == null) return;
        callbackResult.onRetryButtonClicked();
        // Dismissed only after the host has been notified.
        dismiss();
    }

    private void doCancelBookingAction() {
        if (callbackResult == null) return;
        callbackResult.onCloseButtonClicked();
        dismiss();
    }

    public interface CallbackResult {
        void onCloseButtonClicked();

        void onRetryButtonClicked();
    }
}
