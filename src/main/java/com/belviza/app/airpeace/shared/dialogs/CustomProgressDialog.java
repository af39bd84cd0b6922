/*
 * Wraps one non-cancellable Dialog with a transparent background. Show and hide are guarded so
 * that repeated or mistimed calls are harmless.
 */
package com.belviza.app.airpeace.shared.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.belviza.app.airpeace.R;

/**
 * A spinner over the screen while a request runs; it can't be cancelled by the user.
 */
public class CustomProgressDialog {
    private final Activity activity;
    private Dialog dialog;

    public CustomProgressDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_progress);
        // Clears the window's own background so only the layout's spinner is visible.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDialog() {
        // Skips showing on a finishing activity. If already showing, it does nothing, so a single
        // hideDialog closes it even after several showDialog calls.
        if (!activity.isFinishing() && !dialog.isShowing()) dialog.show();
    }

    public void hideDialog() {
        // Safe to call when the dialog is not showing.
        if (dialog.isShowing()) dialog.dismiss();
    }
}
