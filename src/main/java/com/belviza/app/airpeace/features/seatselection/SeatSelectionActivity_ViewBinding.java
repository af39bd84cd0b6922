/*
 * Binds the seat selection screen's subtitle, available-seat text and seat list to the activity's
 * fields, and sends back-button clicks to onBackButtonClicked. unbind nulls those fields and
 * detaches the listener, and may run only once. The one-argument constructor searches from the
 * window's decor view, so it must run after the activity's content view is set.
 */
package com.belviza.app.airpeace.features.seatselection;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class SeatSelectionActivity_ViewBinding implements Unbinder {
  private SeatSelectionActivity target;

  /**
   * The back button has no field on the activity; this reference exists only so unbind can remove
   * its listener.
   */
  private View backButtonView;

  public SeatSelectionActivity_ViewBinding(SeatSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeatSelectionActivity_ViewBinding(final SeatSelectionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field or method from the description string.
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", AppCompatTextView.class);
    target.availableSeatTextView = Utils.findRequiredViewAsType(source, R.id.availableSeatTextView, "field 'availableSeatTextView'", AppCompatTextView.class);
    target.seatRv = Utils.findRequiredViewAsType(source, R.id.seatRv, "field 'seatRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    backButtonView = view;
    // Debouncing drops a click that follows another too quickly, so a double tap calls
    // onBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SeatSelectionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleTextView = null;
    target.availableSeatTextView = null;
    target.seatRv = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
