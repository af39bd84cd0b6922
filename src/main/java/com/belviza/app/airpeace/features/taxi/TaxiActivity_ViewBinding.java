/*
 * Connects TaxiActivity's back button to onBackButtonClicked and undoes that link on unbind. The
 * constructor looks the button up, keeps it in view7f0a00d5 and sets a click listener. unbind
 * drops the target and the listener, and may run only once.
 */
package com.belviza.app.airpeace.features.taxi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class TaxiActivity_ViewBinding implements Unbinder {
  private TaxiActivity target;

  private View view7f0a00d5;

  public TaxiActivity_ViewBinding(TaxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaxiActivity_ViewBinding(final TaxiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
  }
}
