/*
 * Connects the five view fields of ClassSelectionHolder to views inside an inflated item, and
 * releases them again. The constructor looks up each view by id in source and assigns it. The
 * field name is passed along for the error raised when a required view is missing or has the wrong
 * type. unbind nulls every field and may run only once.
 */
package com.belviza.app.airpeace.features.flightresult.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class ClassSelectionAdapter$ClassSelectionHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  private ClassSelectionAdapter.ClassSelectionHolder target;

  @UiThread
  public ClassSelectionAdapter$ClassSelectionHolder_ViewBinding(
      ClassSelectionAdapter.ClassSelectionHolder target, View source) {
    this.target = target;

    target.flightCabinTextView = Utils.findRequiredViewAsType(source, R.id.flightCabinTextView, "field 'flightCabinTextView'", AppCompatTextView.class);
    target.flightSeatTextView = Utils.findRequiredViewAsType(source, R.id.flightSeatTextView, "field 'flightSeatTextView'", AppCompatTextView.class);
    // classIndicator is bound as a plain View with no type check, since only its background is
    // changed.
    target.classIndicator = Utils.findRequiredView(source, R.id.classIndicator, "field 'classIndicator'");
    target.classRadio = Utils.findRequiredViewAsType(source, R.id.classRadio, "field 'classRadio'", RadioButton.class);
    target.classAmountView = Utils.findRequiredViewAsType(source, R.id.classAmountView, "field 'classAmountView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSelectionAdapter.ClassSelectionHolder target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer refers to the item's views after unbind.
    target.flightCabinTextView = null;
    target.flightSeatTextView = null;
    target.classIndicator = null;
    target.classRadio = null;
    target.classAmountView = null;
  }
}
