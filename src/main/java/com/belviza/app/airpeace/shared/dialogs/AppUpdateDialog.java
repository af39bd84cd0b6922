/*
 * The dialog is not cancellable, and the update button only forwards to the callback without
 * closing it. So once shown, it stays over the activity. Set the callback before the user can tap
 * the button; otherwise the tap does nothing.
 */
package com.belviza.app.airpeace.shared.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;

/**
 * Tells the user that this version may no longer be used. It can't be dismissed: the only way on
 * is the update button, which stays open so the user can go to the store again.
 */
public class AppUpdateDialog {
    private final Activity activity;
    private Dialog dialog;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public AppUpdateDialog(Activity activity) {
        this.activity = activity;
        initDialog();
        bindViews();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Blocks both back press and outside touches, so the user has no way to get past this
        // dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_app_update);
    }

    private void bindViews() {
        AppCompatTextView updateButtonView = dialog.findViewById(R.id.updateButtonView);
        updateButtonView.setOnClickListener(v -> onUpdateButtonClicked());
    }

    /**
     * Never dismisses. After the user returns from the store, the same button is still there to
     * press again.
     */
    private void onUpdateButtonClicked() {
        if (callBack != null) {
            callBack.onUpdateButtonClicked();
        }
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
        void onUpdateButtonClicked();
    }
}
