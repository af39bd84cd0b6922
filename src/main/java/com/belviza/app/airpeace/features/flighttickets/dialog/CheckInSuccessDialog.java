/*
 * Wraps a title-less, cancelable Android Dialog that shows a check-in confirmation message with a
 * single OK button. The constructor builds the dialog and looks up its views at once, so the
 * layout exists before showDialog is called. Tapping OK notifies an optional CallBack and then
 * dismisses. showDialog shows the window and then resizes it to wrap its content.
 */
package com.belviza.app.airpeace.features.flighttickets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;

public class CheckInSuccessDialog {
    private final Activity activity;
    /**
     * Created once during construction and reused by every later show and dismiss.
     */
    private Dialog dialog;
    private final String message;
    /**
     * Optional and settable at any time before OK is tapped; while null, OK only dismisses.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CheckInSuccessDialog(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
        // initDialog must run before bindViews, because bindViews finds its views in the dialog's
        // content view.
        initDialog();
        bindViews();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.check_in_dialog);
    }

    private void bindViews() {
        AppCompatTextView okButtonView = dialog.findViewById(R.id.okButtonView);
        okButtonView.setOnClickListener(v -> onConfirmButtonClicked());

        AppCompatTextView messageTextView = dialog.findViewById(R.id.messageTextView);
        // On a null or empty message, the text defined in the layout stays as it is.
        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
        }
    }


    private void onConfirmButtonClicked() {
        // The callback runs before dismiss, so it still sees the dialog as showing.
        if (callBack != null) {
            callBack.onConfirmButtonClicked();
        }
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.show();

        // The size is applied only after show(); any exception from getting or updating the window
        // is swallowed, and the dialog keeps its default size.
        try {
            dialog.getWindow().setAttributes(getLayoutParams());
        } catch (Exception ignored) {
        }
    }

    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the current attributes so that only the width and height differ from what the
        // window already has.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public interface CallBack {
        void onConfirmButtonClicked();
    }
}
