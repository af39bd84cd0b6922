/*
 * Sets the message at construction, then sends both button presses to an optional callback. Copy
 * leaves the dialog open so the reference can be copied before paying. Back press and outside
 * touches close the dialog without any callback.
 */
package com.belviza.app.airpeace.shared.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;

/**
 * Tells the user that a booking is on hold and unpaid: the message names the reference and the
 * time limit. Copy leaves the dialog open; pay now closes it.
 */
public class PendingPaymentDialog {
    private final Activity activity;
    private final String message;
    private Dialog dialog;
    private CallBack callBack;

    /**
     * Can be set after construction, because each click listener reads callBack only when pressed.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public PendingPaymentDialog(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
        initDialog();
        bindViews();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_pending_payment);
    }

    private void bindViews() {
        AppCompatTextView messageTextView = dialog.findViewById(R.id.messageTextView);
        // An empty or null message keeps the text already in the layout.
        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
        }

        // Does not dismiss, so the user can copy the reference and still choose to pay.
        dialog.findViewById(R.id.copyButtonView).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCopyClicked();
            }
        });
        // The callback runs before dismiss, the reverse of AppDialog's positive button. Without a
        // callback, the button just closes the dialog.
        dialog.findViewById(R.id.payNowButtonView).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onPayNowClicked();
            }
            dialog.dismiss();
        });
    }

    public void showDialog() {
        dialog.show();
        try {
            // The width is applied after show, and a missing window is ignored.
            dialog.getWindow().setAttributes(getLayoutParams());
        } catch (Exception ignored) {
        }
    }

    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public interface CallBack {
        void onCopyClicked();

        void onPayNowClicked();
    }
}
