/*
 * Picks the icon and title from the type, shows the message and waits to be closed. Every way of
 * closing goes through dismiss: the OK button, back press and outside touch. The single dismiss
 * listener therefore reports each close once. BaseActivity relies on this to finish a screen after
 * the no-network dialog.
 */
package com.belviza.app.airpeace.shared.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.types.DialogType;

/**
 * The result dialog: a success or error icon and title, the message and one button. Closing it
 * in any way reports back once.
 */
public class AppSuccessErrorDialog {
    private final Activity activity;
    private final String type;
    private final String message;
    private Dialog dialog;
    private CallbackResult callbackResult;

    /**
     * Can be set after construction, because the dismiss listener reads the field only when the
     * dialog closes.
     */
    public void setOnCallbackResult(CallbackResult callbackResult) {
        this.callbackResult = callbackResult;
    }

    public AppSuccessErrorDialog(Activity activity, @DialogType String type, String message) {
        this.activity = activity;
        this.type = type;
        this.message = message;
        initDialog();
        bindViews();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_success_error);
        // Set before any button is bound, so the OK button's dismiss is covered by the same
        // listener.
        dialog.setOnDismissListener(di -> {
            if (callbackResult != null) callbackResult.onCloseButtonClicked();
        });
    }

    private void bindViews() {
        // Equals is called on the constant, so a null type is handled without error. Any value
        // other than TYPE_SUCCESS, such as "error" or null, gets the error icon and title.
        boolean success = DialogType.TYPE_SUCCESS.equals(type);
        AppCompatImageView iconView = dialog.findViewById(R.id.dialogIconView);
        AppCompatTextView titleTextView = dialog.findViewById(R.id.titleTextView);
        AppCompatTextView messageTextView = dialog.findViewById(R.id.messageTextView);
        AppCompatTextView okButtonView = dialog.findViewById(R.id.okButtonView);

        iconView.setImageResource(success ? R.drawable.ic_dialog_success : R.drawable.ic_dialog_error);
        titleTextView.setText(success ? R.string.dialog_success_title : R.string.dialog_error_title);
        // An empty or null message keeps the text already in the layout.
        if (!TextUtils.isEmpty(message)) messageTextView.setText(message);
        okButtonView.setOnClickListener(v -> dialog.dismiss());
    }

    public void showDialog() {
        dialog.show();
        try {
            // Stretches the shown window to full width. A null window is swallowed, and the dialog
            // keeps the default width.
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

    public interface CallbackResult {
        void onCloseButtonClicked();
    }
}
