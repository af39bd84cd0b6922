/*
 * Shows the security question and answer step of the profile update. When its view is created, it
 * fills the two text fields from the stored session user. The update button hands whatever text
 * the fields hold to the hosting activity through RegisterFlierListener. The listener is set in
 * onAttach and cleared in onDetach.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.listeners.RegisterFlierListener;
import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.shared.base.BaseFragment;
import com.belviza.app.airpeace.utils.manager.SessionManager;

public class SecurityDetailsFragment extends BaseFragment {

  @BindView(R.id.editSecurityQuestionView)
  AppCompatEditText editSecurityQuestionView;
  @BindView(R.id.editSecurityAnswerView)
  AppCompatEditText editSecurityAnswerView;

  private RegisterFlierListener listener;

  public SecurityDetailsFragment() {

  }

  public static SecurityDetailsFragment getInstance() {
    return new SecurityDetailsFragment();
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_security_details;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    doPreFillViews();
  }

  /**
   * Returns without touching the fields when there is no stored user. Otherwise it sets each field
   * only when its stored value is non-empty, so a null or empty value leaves that field as the
   * layout defines it.
   */
  private void doPreFillViews() {
    FrequentFlierUser user = SessionManager.getPeaceAdvantageData();
    if (user == null) {
      return;
    }

    if (!TextUtils.isEmpty(user.getSecurityQuestion())) {
      editSecurityQuestionView.setText(user.getSecurityQuestion());
    }

    if (!TextUtils.isEmpty(user.getSecurityQuestionAnswer())) {
      editSecurityAnswerView.setText(user.getSecurityQuestionAnswer());
    }
  }

  /**
   * Passes the raw text with no trimming or checks, so an empty field arrives at the listener as
   * an empty string.
   */
  @OnClick(R.id.updateButton)
  void onUpdateButtonClicked() {
    String securityQuestion = editSecurityQuestionView.getText().toString();
    String answer = editSecurityAnswerView.getText().toString();

    listener.onSecurityCredentialsCollected(securityQuestion, answer);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement RegisterFlierListener; any other context fails here, at attach time,
    // rather than at the first click.
    if (!(context instanceof RegisterFlierListener)) {
      throw new IllegalStateException("Activity must implement RegisterFlierListener");
    }
    listener = (RegisterFlierListener) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }
}
