/*
 * A title-less dialog with a transparent window that asks for an email address. A click on submit
 * reads the trimmed text. An empty value shakes the field and keeps the dialog open. A non-empty
 * one goes to the Callback, if one is set, and the dialog then closes, so a missing callback is
 * skipped with no message.
 */
package com.belviza.app.airpeace.features.advantage.auth.forgotpassword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.belviza.app.airpeace.R;

public class ForgotPasswordDialog
    extends AppCompatDialog
    implements View.OnClickListener {

  /**
   * Used to load the shake animation in onClick.
   */
  private final Context context;
  private Callback callback;
  private AppCompatTextView submitButtonView;
  private AppCompatEditText emailView;

  public ForgotPasswordDialog(Context context) {
    super(context);
    this.context = context;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because Android rejects window features requested after
    // content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (getWindow() != null) {
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    setContentView(R.layout.dialog_forgot_password);

    // Bind views
    bindViews();
    // Wires the submit click and relies on bindViews having found the views first.
    init();

  }

  private void bindViews() {
    submitButtonView = findViewById(R.id.submitButtonView);
    emailView = findViewById(R.id.emailView);
  }

  private void init() {
    submitButtonView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    String email = emailView.getText().toString().trim();
    if (TextUtils.isEmpty(email)) {
      // Shake the input to signal a missing email
      Animation shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
      emailView.startAnimation(shakeAnim);
    } else {
      if (callback != null)
        callback.onEmailSubmitted(email);
      dismiss();
    }
  }

  public interface Callback {
    void onEmailSubmitted(String email);
  }
}
