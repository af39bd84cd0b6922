/*
 * Built in the constructor and shown full width by showDialog. It offers no callback, so the
 * caller learns nothing about when it closes.
 */
package com.belviza.app.airpeace.shared.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;

/**
 * Tells the user that a flight search found no flights. Its one button only closes it.
 */
public class NoResultDialog {
    private final Activity activity;
    private Dialog dialog;

    public NoResultDialog(Activity activity) {
        this.activity = activity;
        initDialog();
        bindViews();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches close it as well as the button.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_no_result);
    }

    private void bindViews() {
        AppCompatTextView okButtonView = dialog.findViewById(R.id.okButtonView);
        okButtonView.setOnClickListener(v -> dialog.dismiss());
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
}
