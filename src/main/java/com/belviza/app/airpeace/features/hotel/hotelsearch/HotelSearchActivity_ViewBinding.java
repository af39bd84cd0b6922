/*
 * Binds only the back button of HotelSearchActivity and routes its debounced clicks to
 * onBackButtonClicked. It writes no fields of the activity.
 */
package com.belviza.app.airpeace.features.hotel.hotelsearch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class HotelSearchActivity_ViewBinding implements Unbinder {
  private HotelSearchActivity target;

  private View view7f0a00d5;

  @UiThread
  public HotelSearchActivity_ViewBinding(HotelSearchActivity target) {
    // The lookup root defaults to the window's decor view, which holds the content only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelSearchActivity_ViewBinding(final HotelSearchActivity target, View source) {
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
  @CallSuper
  public void unbind() {
    // A second unbind finds the null target and throws, so each binding is released once. The
    // button's listener is cleared afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
  }
}
