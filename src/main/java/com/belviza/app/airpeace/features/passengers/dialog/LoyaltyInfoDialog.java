/*
 * Shows a cancelable dialog without a title, holding an OK button and a "show again" checkbox, and
 * reports the checkbox state to an optional callback whenever the dialog closes. The constructor
 * builds the dialog and binds its views at once. showDialog then displays it and resizes its
 * window to wrap its content.
 */
package com.belviza.app.airpeace.features.passengers.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;

public class LoyaltyInfoDialog {
    private final Activity activity;
    private Dialog dialog;

    private AppCompatCheckBox showAgainCheckBox;

    private CallbackResult callbackResult;

    public void setOnCallbackResult(CallbackResult callbackResult) {
        this.callbackResult = callbackResult;
    }

    public LoyaltyInfoDialog(Activity activity) {
        this.activity = activity;

        initDialog();
        bindViews();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.loyalty_info_dialog);
        // Hooking dismiss rather than the OK button means back presses and outside taps also
        // report the checkbox state.
        dialog.setOnDismissListener(di -> doCloseButtonCallback());
    }

    private void bindViews() {
        AppCompatTextView okButtonView = dialog.findViewById(R.id.okButtonView);
        showAgainCheckBox = dialog.findViewById(R.id.showAgainCheckBox);

        okButtonView.setOnClickListener(v -> {
            // Closes through dismiss, so the dismiss listener above sends the callback.
            dialog.dismiss();
        });
    }

    private void doCloseButtonCallback() {
        // The callback may be set after construction; with none set, closing reports nothing.
        if (callbackResult != null) callbackResult.onCloseButtonClicked(showAgainCheckBox.isChecked());
    }

    public void showDialog() {
        dialog.show();

        try {
            // Attributes are applied after show(); any failure, such as a null window, is ignored
            // and the dialog keeps its default size.
            dialog.getWindow().setAttributes(getLayoutParams());
        } catch (Exception ignored) {
        }
    }

    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first means only width and height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    public interface CallbackResult {
        void onCloseButtonClicked(boolean showAgain);
    }
}
