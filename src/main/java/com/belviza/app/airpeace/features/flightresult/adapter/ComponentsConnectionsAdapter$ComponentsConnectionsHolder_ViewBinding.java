/*
 * Connects the six text fields of ComponentsConnectionsHolder to views inside an inflated
 * flight_connection_item, and releases them again. The constructor looks up each view by id in
 * source, checks it is an AppCompatTextView, and assigns it. The field name is passed along for
 * the error raised when a view is missing or has the wrong type. unbind nulls every field and may
 * run only once.
 */
package com.belviza.app.airpeace.features.flightresult.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class ComponentsConnectionsAdapter$ComponentsConnectionsHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  private ComponentsConnectionsAdapter.ComponentsConnectionsHolder target;

  @UiThread
  public ComponentsConnectionsAdapter$ComponentsConnectionsHolder_ViewBinding(
      ComponentsConnectionsAdapter.ComponentsConnectionsHolder target, View source) {
    this.target = target;

    target.flightNoTextView = Utils.findRequiredViewAsType(source, R.id.flightNoTextView, "field 'flightNoTextView'", AppCompatTextView.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", AppCompatTextView.class);
    target.fromLocationTextView = Utils.findRequiredViewAsType(source, R.id.fromLocationTextView, "field 'fromLocationTextView'", AppCompatTextView.class);
    target.toTextView = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'toTextView'", AppCompatTextView.class);
    target.toLocationTextView = Utils.findRequiredViewAsType(source, R.id.toLocationTextView, "field 'toLocationTextView'", AppCompatTextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComponentsConnectionsAdapter.ComponentsConnectionsHolder target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer refers to the item's views after unbind.
    target.flightNoTextView = null;
    target.fromTextView = null;
    target.fromLocationTextView = null;
    target.toTextView = null;
    target.toLocationTextView = null;
    target.durationTextView = null;
  }
}
