/*
 * Binds CheckInActivity's views. It looks up required views by id from a root view, assigns them
 * to the activity's fields, and attaches debouncing click listeners to the warning and back
 * buttons. unbind reverses this and throws if called twice. The single-argument constructor uses
 * the window's decor view as root, so the content view must already be set.
 */
package com.belviza.app.airpeace.features.checkin;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  private View warningButtonView;
  private View backButtonView;

  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.warning_button, "field 'warningButton' and method 'onWarningButtonClicked'");
    target.warningButton = view;
    warningButtonView = view;
    // The warning button is both a bound field and a click target, so its view is kept for unbind
    // to detach.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarningButtonClicked();
      }
    });
    target.checkInRv = Utils.findRequiredViewAsType(source, R.id.checkInRv, "field 'checkInRv'", RecyclerView.class);
    target.referenceTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'referenceTextView'", AppCompatTextView.class);
    // The back button is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before clearing, so a second unbind fails with IllegalStateException.
    CheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warningButton = null;
    target.checkInRv = null;
    target.referenceTextView = null;

    // Listeners are removed because the anonymous listener classes hold a reference to the
    // activity.
    warningButtonView.setOnClickListener(null);
    warningButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
