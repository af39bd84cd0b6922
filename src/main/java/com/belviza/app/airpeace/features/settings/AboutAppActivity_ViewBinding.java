/*
 * Connects AboutAppActivity's two text fields and three click handlers to views found by id, and
 * detaches them on unbind. The one-argument constructor searches the activity's whole window. The
 * two-argument constructor does the lookups and wires each clickable row to a debouncing listener
 * that forwards to the matching activity method. unbind clears every reference the constructor set
 * and may run only once.
 */
package com.belviza.app.airpeace.features.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * These three view references are kept only so unbind can remove their click listeners.
   */
  private View backButton;

  private View termsAndConditionView;

  private View ppView;

  /**
   * Searches the window's decor view, so the content view must already be set; otherwise the
   * required lookups fail.
   */
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.appVersionTextView, "field 'appVersionTextView'", AppCompatTextView.class);
    target.appCopyrightTv = Utils.findRequiredViewAsType(source, R.id.appCopyrightTv, "field 'appCopyrightTv'", AppCompatTextView.class);
    // Each clickable row gets a DebouncingOnClickListener, which ignores rapid repeated taps, and
    // forwards the click to one activity method.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    // The local view variable is reused for each row; the per-row fields hold the references that
    // unbind needs.
    view = Utils.findRequiredView(source, R.id.termsAndConditionView, "method 'onTermsAndConditionViewClicked'");
    termsAndConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ppView, "method 'onPrivacyPolicyViewClicked'");
    ppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // The target is nulled on the first call, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersionTextView = null;
    target.appCopyrightTv = null;

    // Removing the listeners drops their references to the activity along with the field
    // references.
    backButton.setOnClickListener(null);
    backButton = null;
    termsAndConditionView.setOnClickListener(null);
    termsAndConditionView = null;
    ppView.setOnClickListener(null);
    ppView = null;
  }
}
