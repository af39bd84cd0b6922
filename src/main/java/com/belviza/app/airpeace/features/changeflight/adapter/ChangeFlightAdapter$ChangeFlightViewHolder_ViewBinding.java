/*
 * Binds the change-flight row holder's widget fields to views looked up by resource id in the row
 * layout, and routes taps on two container views to the holder's handlers. The constructor fills
 * every field and installs both listeners. unbind reverses this: it nulls the holder's fields and
 * detaches the listeners from the two views it kept. unbind clears its own target reference first,
 * so it works once per binding and a second call throws.
 */
package com.belviza.app.airpeace.features.changeflight.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class ChangeFlightAdapter$ChangeFlightViewHolder_ViewBinding implements Unbinder {
  private ChangeFlightAdapter.ChangeFlightViewHolder target;

  /**
   * Kept only so unbind can detach the listener set on this view; the holder itself has no field
   * for it.
   */
  private View view7f0a019a;

  private View view7f0a0137;

  @UiThread
  public ChangeFlightAdapter$ChangeFlightViewHolder_ViewBinding(
      final ChangeFlightAdapter.ChangeFlightViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception when the id is missing from the layout or the view is
    // not of the given class; the quoted text names the field in that message.
    target.flightCheckbox = Utils.findRequiredViewAsType(source, R.id.flightCheckbox, "field 'flightCheckbox'", AppCompatCheckBox.class);
    target.flightNoTextView = Utils.findRequiredViewAsType(source, R.id.flightNoTextView, "field 'flightNoTextView'", AppCompatTextView.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", AppCompatTextView.class);
    target.fromLocationTextView = Utils.findRequiredViewAsType(source, R.id.fromLocationTextView, "field 'fromLocationTextView'", AppCompatTextView.class);
    target.toTextView = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'toTextView'", AppCompatTextView.class);
    target.toLocationTextView = Utils.findRequiredViewAsType(source, R.id.toLocationTextView, "field 'toLocationTextView'", AppCompatTextView.class);
    target.departureDateTextView = Utils.findRequiredViewAsType(source, R.id.departureDateTextView, "field 'departureDateTextView'", AppCompatTextView.class);
    target.departureDateInfoView = Utils.findRequiredViewAsType(source, R.id.departureDateInfoView, "field 'departureDateInfoView'", AppCompatTextView.class);
    // Selection taps land on this container view, not on flightCheckbox itself, and call
    // onClickCheckBox.
    view = Utils.findRequiredView(source, R.id.checkboxView, "method 'onClickCheckBox'");
    view7f0a0137 = view;
    // The debouncing listener drops a further tap that arrives before the previous one has been
    // handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.departureDateView, "method 'onClickDateView'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFlightAdapter.ChangeFlightViewHolder target = this.target;
    // Reading and nulling the target before anything else makes a repeat call fail here rather
    // than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightCheckbox = null;
    target.flightNoTextView = null;
    target.fromTextView = null;
    target.fromLocationTextView = null;
    target.toTextView = null;
    target.toLocationTextView = null;
    target.departureDateTextView = null;
    target.departureDateInfoView = null;

    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
