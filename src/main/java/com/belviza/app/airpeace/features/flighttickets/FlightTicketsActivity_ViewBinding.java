/*
 * Binds FlightTicketsActivity's subtitle view and ticket list to views found under a root view,
 * which is the window's decor view by default. It routes back-button clicks to onBackButtonClicked
 * through a debouncing listener. unbind clears those fields and the listener, and a second call
 * throws.
 */
package com.belviza.app.airpeace.features.flighttickets;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class FlightTicketsActivity_ViewBinding implements Unbinder {
  private FlightTicketsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view7f0a00d5;

  public FlightTicketsActivity_ViewBinding(FlightTicketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlightTicketsActivity_ViewBinding(final FlightTicketsActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw if the view is missing from the layout or has another
    // type.
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", AppCompatTextView.class);
    target.ticketsRv = Utils.findRequiredViewAsType(source, R.id.ticketsRv, "field 'ticketsRv'", RecyclerView.class);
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
    FlightTicketsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleTextView = null;
    target.ticketsRv = null;

    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
  }
}
