/*
 * Binds the two edit-text fields of UnAuthProfileFragment from an inflated layout and clears them
 * again in unbind. Each lookup throws if the view is missing or is not an AppCompatEditText.
 */
package com.belviza.app.airpeace.features.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class UnAuthProfileFragment_ViewBinding implements Unbinder {
  private UnAuthProfileFragment target;

  @UiThread
  public UnAuthProfileFragment_ViewBinding(UnAuthProfileFragment target, View source) {
    this.target = target;

    target.editEmailView = Utils.findRequiredViewAsType(source, R.id.editEmailView, "field 'editEmailView'", AppCompatEditText.class);
    target.editPasswordView = Utils.findRequiredViewAsType(source, R.id.editPasswordView, "field 'editPasswordView'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null. A
    // second unbind throws.
    UnAuthProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmailView = null;
    target.editPasswordView = null;
  }
}
