/*
 * Connects a SecurityDetailsFragment to its layout. The constructor finds the question and answer
 * fields under the given root and wires the update button to onUpdateButtonClicked, and unbind
 * undoes both.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class SecurityDetailsFragment_ViewBinding implements Unbinder {
  private SecurityDetailsFragment target;

  /**
   * Holds the update button so that unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view7f0a0522;

  public SecurityDetailsFragment_ViewBinding(final SecurityDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.editSecurityQuestionView = Utils.findRequiredViewAsType(source, R.id.editSecurityQuestionView, "field 'editSecurityQuestionView'", AppCompatEditText.class);
    target.editSecurityAnswerView = Utils.findRequiredViewAsType(source, R.id.editSecurityAnswerView, "field 'editSecurityAnswerView'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.updateButton, "method 'onUpdateButtonClicked'");
    view7f0a0522 = view;
    // The debouncing listener drops a quick repeat tap on the update button, so one burst of taps
    // sends the credentials once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityDetailsFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSecurityQuestionView = null;
    target.editSecurityAnswerView = null;

    view7f0a0522.setOnClickListener(null);
    view7f0a0522 = null;
  }
}
