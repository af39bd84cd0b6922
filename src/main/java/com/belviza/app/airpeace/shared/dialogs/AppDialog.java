/*
 * Builds and binds the whole dialog in the constructor, so the Activity must be usable at that
 * point. The callback and the cancel-button visibility can be set at any time afterwards. The
 * click listener reads callBack only when the button is pressed, and cancelButtonView is already
 * bound. showDialog shows the window and then stretches it to full width.
 */
package com.belviza.app.airpeace.shared.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;

/**
 * A title, a message, a positive button with the given label and a cancel button. Both buttons
 * close the dialog; only the positive one calls back.
 */
public class AppDialog {
    private final Activity activity;
    private final String title;
    private final String message;
    private final String positiveButtonText;
    private Dialog dialog;
    private AppCompatTextView cancelButtonView;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public AppDialog(Activity activity, String title, String message, String positiveButtonText) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        initDialog();
        bindViews();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches also close the dialog, and like the cancel button they
        // never call back.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_app);
    }

    private void bindViews() {
        AppCompatTextView titleTextView = dialog.findViewById(R.id.titleTextView);
        AppCompatTextView messageTextView = dialog.findViewById(R.id.messageTextView);
        AppCompatTextView okButtonView = dialog.findViewById(R.id.okButtonView);
        cancelButtonView = dialog.findViewById(R.id.cancelButtonView);

        titleTextView.setText(title);
        messageTextView.setText(message);
        okButtonView.setText(positiveButtonText);

        okButtonView.setOnClickListener(v -> {
            // Dismisses before calling back, so the callback runs with this dialog already
            // closing.
            dialog.dismiss();
            if (callBack != null) callBack.onPositiveButtonClicked();
        });
        cancelButtonView.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * true leaves only the positive button, for dialogs that just inform.
     */
    public void setHideCancelButton(boolean hide) {
        // Works either before or after showDialog, because the constructor has already bound
        // cancelButtonView.
        cancelButtonView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void showDialog() {
        dialog.show();
        try {
            // The width can only be set once show has created the window. If getWindow returns
            // null, the exception is swallowed and the dialog keeps the default width.
            dialog.getWindow().setAttributes(getLayoutParams());
        } catch (Exception ignored) {
        }
    }

    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only the width and height change.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public interface CallBack {
        void onPositiveButtonClicked();
    }
}
