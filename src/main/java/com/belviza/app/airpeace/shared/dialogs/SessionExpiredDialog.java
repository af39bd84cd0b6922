/*
 * Builds an untitled dialog from the session-expired layout in the constructor and sets it so it
 * cannot be cancelled. Its one button dismisses the dialog and then calls the optional CallBack.
 * The click listener reads the callBack field only when the button is clicked, so setCallBack
 * works before or after construction. showDialog shows the dialog first and then stretches its
 * window to full width with wrapped height.
 */
package com.belviza.app.airpeace.shared.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;

/**
 * Shown when the booking countdown runs out. It cannot be cancelled: its one button reports back
 * so the caller can restart the booking from home.
 */
public class SessionExpiredDialog {
    private final Activity activity;
    private Dialog dialog;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public SessionExpiredDialog(Activity activity) {
        this.activity = activity;
        initDialog();
        bindViews();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches are ignored, so the button is the only way to close the
        // dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_session_expired);
    }

    private void bindViews() {
        AppCompatTextView okButtonView = dialog.findViewById(R.id.okButtonView);
        okButtonView.setOnClickListener(v -> {
            dialog.dismiss();
            // With no callback set, the click only closes the dialog.
            if (callBack != null) callBack.onConfirmButtonClicked();
        });
    }

    public void showDialog() {
        dialog.show();
        try {
            // Any failure while resizing is swallowed, and the dialog stays visible at its default
            // size.
            dialog.getWindow().setAttributes(getLayoutParams());
        } catch (Exception ignored) {
        }
    }

    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The current attributes are copied first, so only the width and height change.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public interface CallBack {
        void onConfirmButtonClicked();
    }
}
