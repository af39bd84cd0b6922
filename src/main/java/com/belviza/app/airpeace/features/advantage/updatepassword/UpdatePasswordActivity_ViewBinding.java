/*
 * Wires UpdatePasswordActivity to its layout. It looks up the three password fields and connects
 * the back and update buttons to the activity's handlers. It keeps both button views so unbind can
 * detach their listeners and clear every reference it set.
 */
package com.belviza.app.airpeace.features.advantage.updatepassword;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * The back and update button views are kept in view2131362005 and view2131363106 so unbind can
   * remove their click listeners.
   */
  private View view2131362005;

  private View view2131363106;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view is not an AppCompatEditText, so a
    // layout change fails here rather than later with a null field.
    target.editOldPasswordView = Utils.findRequiredViewAsType(source, R.id.editOldPasswordView, "field 'editOldPasswordView'", AppCompatEditText.class);
    target.editNewPasswordView = Utils.findRequiredViewAsType(source, R.id.editNewPasswordView, "field 'editNewPasswordView'", AppCompatEditText.class);
    target.editConfirmPasswordView = Utils.findRequiredViewAsType(source, R.id.editConfirmPasswordView, "field 'editConfirmPasswordView'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view2131362005 = view;
    // The debouncing listener drops a repeat tap that comes before the first is handled, so a
    // double tap cannot run a handler twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateButton, "method 'onUpdateButtonClicked'");
    view2131363106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPasswordView = null;
    target.editNewPasswordView = null;
    target.editConfirmPasswordView = null;

    view2131362005.setOnClickListener(null);
    view2131362005 = null;
    view2131363106.setOnClickListener(null);
    view2131363106 = null;
  }
}
