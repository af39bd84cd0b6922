/*
 * Wires UpcomingTripActivity to its layout. It assigns all fifteen text views to the activity's
 * fields and routes clicks on the back button and on the view-booking view to their handlers. The
 * two clickable views are kept in view7f0a00d5 and view7f0a0535 so that unbind can detach their
 * listeners. unbind clears every field it set and may be called only once.
 */
package com.belviza.app.airpeace.features.upcomingtrip;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class UpcomingTripActivity_ViewBinding implements Unbinder {
  private UpcomingTripActivity target;

  private View view7f0a00d5;

  private View view7f0a0535;

  /**
   * Uses the activity window's decor view as the root to search, so the activity's content view
   * must already be set.
   */
  public UpcomingTripActivity_ViewBinding(UpcomingTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpcomingTripActivity_ViewBinding(final UpcomingTripActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view has a different type. A mismatched layout therefore fails here, at bind time,
    // rather than later.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", AppCompatTextView.class);
    target.fromLocationTextView = Utils.findRequiredViewAsType(source, R.id.fromLocationTextView, "field 'fromLocationTextView'", AppCompatTextView.class);
    target.toTextView = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'toTextView'", AppCompatTextView.class);
    target.toLocationTextView = Utils.findRequiredViewAsType(source, R.id.toLocationTextView, "field 'toLocationTextView'", AppCompatTextView.class);
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.monthTextView, "field 'monthTextView'", AppCompatTextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", AppCompatTextView.class);
    target.takeOffDayView = Utils.findRequiredViewAsType(source, R.id.takeOffDayView, "field 'takeOffDayView'", AppCompatTextView.class);
    target.takeOffTimeView = Utils.findRequiredViewAsType(source, R.id.takeOffTimeView, "field 'takeOffTimeView'", AppCompatTextView.class);
    target.flightNoView = Utils.findRequiredViewAsType(source, R.id.flightNoView, "field 'flightNoView'", AppCompatTextView.class);
    target.daysCountTextView = Utils.findRequiredViewAsType(source, R.id.daysCountTextView, "field 'daysCountTextView'", AppCompatTextView.class);
    target.hoursCountTextView = Utils.findRequiredViewAsType(source, R.id.hoursCountTextView, "field 'hoursCountTextView'", AppCompatTextView.class);
    target.minsCountTextView = Utils.findRequiredViewAsType(source, R.id.minsCountTextView, "field 'minsCountTextView'", AppCompatTextView.class);
    target.secsCountTextView = Utils.findRequiredViewAsType(source, R.id.secsCountTextView, "field 'secsCountTextView'", AppCompatTextView.class);
    target.gateClosedTimeView = Utils.findRequiredViewAsType(source, R.id.gateClosedTimeView, "field 'gateClosedTimeView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBookingView, "method 'onViewBookingViewClicked'");
    view7f0a0535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBookingViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled. A second
    // call finds this.target null and throws.
    UpcomingTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that still touches these text views, such as a timer
    // tick, sees null.
    target.titleTextView = null;
    target.fromTextView = null;
    target.fromLocationTextView = null;
    target.toTextView = null;
    target.toLocationTextView = null;
    target.monthTextView = null;
    target.timeTextView = null;
    target.takeOffDayView = null;
    target.takeOffTimeView = null;
    target.flightNoView = null;
    target.daysCountTextView = null;
    target.hoursCountTextView = null;
    target.minsCountTextView = null;
    target.secsCountTextView = null;
    target.gateClosedTimeView = null;

    // Removing the listeners stops the views from holding on to the activity through the anonymous
    // listeners, which capture target.
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a0535.setOnClickListener(null);
    view7f0a0535 = null;
  }
}
