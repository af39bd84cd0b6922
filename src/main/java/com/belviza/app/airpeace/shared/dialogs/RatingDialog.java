package com.belviza.app.airpeace.shared.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import com.belviza.app.airpeace.R;

/**
 * Asks for a star rating and hands it to the callback when submitted; nothing is sent anywhere.
 */
public class RatingDialog extends AppCompatDialog {

    private Callback callback;
    private RatingBar ratingBarView;

    public RatingDialog(Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as in ForgotPasswordDialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_rating);

        ratingBarView = findViewById(R.id.ratingBarView);
        findViewById(R.id.submitButtonView).setOnClickListener(v -> onSubmitClicked());
    }

    private void onSubmitClicked() {
        // Without a callback the rating is dropped, but the dialog still closes.
        if (callback != null)
            callback.onRatingSubmitted(ratingBarView.getRating());
        dismiss();
    }

    public interface Callback {
        void onRatingSubmitted(float rating);
    }
}
