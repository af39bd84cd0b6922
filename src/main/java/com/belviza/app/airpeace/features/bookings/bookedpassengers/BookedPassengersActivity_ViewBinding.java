/*
 * Connects BookedPassengersActivity to its views: finds the passenger list by id and wires the
 * back button to onBackButtonClicked, then undoes both in unbind.
 */
package com.belviza.app.airpeace.features.bookings.bookedpassengers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class BookedPassengersActivity_ViewBinding implements Unbinder {
  private BookedPassengersActivity target;

  /**
   * Kept so unbind can remove the listener it set on the back button.
   */
  private View view7f0a00d5;

  @UiThread
  public BookedPassengersActivity_ViewBinding(BookedPassengersActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookedPassengersActivity_ViewBinding(final BookedPassengersActivity target, View source) {
    this.target = target;

    View view;
    target.passengersRv = Utils.findRequiredViewAsType(source, R.id.passengersRv, "field 'passengersRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    // The debouncing listener ignores a click arriving too soon after another, so a quick double
    // tap calls onBackButtonClicked once.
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
    BookedPassengersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengersRv = null;

    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
  }
}
