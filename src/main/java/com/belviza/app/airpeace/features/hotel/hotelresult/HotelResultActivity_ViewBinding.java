/*
 * Connects HotelResultActivity to its views. The constructor finds the search field, the hotel
 * list and the back button in a source view and stores the first two in the activity's fields. It
 * wires the button to onBackButtonClicked through a debouncing listener. unbind reverses all of
 * this and may be called only once.
 */
package com.belviza.app.airpeace.features.hotel.hotelresult;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class HotelResultActivity_ViewBinding implements Unbinder {
  private HotelResultActivity target;

  private View view7f0a00d5;

  @UiThread
  public HotelResultActivity_ViewBinding(HotelResultActivity target) {
    // With no source given, the lookups run against the window's decor view, so setContentView
    // must have run first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelResultActivity_ViewBinding(final HotelResultActivity target, View source) {
    this.target = target;

    View view;
    target.editSearchView = Utils.findRequiredViewAsType(source, R.id.editSearchView, "field 'editSearchView'", AppCompatEditText.class);
    target.hotelsRv = Utils.findRequiredViewAsType(source, R.id.hotelsRv, "field 'hotelsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    // The button is kept so that unbind can detach its listener.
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
    HotelResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearchView = null;
    target.hotelsRv = null;

    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
  }
}
