/*
 * Connects ChangeFlightActivity to its layout. It looks up the required list view and the back and
 * continue buttons in the given root view, then routes button clicks to the activity's handlers.
 * The button views are kept so that unbind can detach their listeners and drop every reference;
 * calling unbind a second time throws IllegalStateException.
 */
package com.belviza.app.airpeace.features.changeflight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class ChangeFlightActivity_ViewBinding implements Unbinder {
  private ChangeFlightActivity target;

  private View view7f0a00d5;

  private View view7f0a0161;

  public ChangeFlightActivity_ViewBinding(ChangeFlightActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeFlightActivity_ViewBinding(final ChangeFlightActivity target, View source) {
    this.target = target;

    View view;
    target.changeFlightRv = Utils.findRequiredViewAsType(source, R.id.changeFlightRv, "field 'changeFlightRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueButtonClicked'");
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeFlightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeFlightRv = null;

    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
  }
}
