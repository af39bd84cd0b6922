/*
 * Wires the three views of a currency row into the holder's fields and later clears them. The
 * constructor finds each view by id inside the row view and casts it, failing when an id is
 * missing or the view has another type. unbind may run once only: it drops the target first, so a
 * second call finds none and throws.
 */
package com.belviza.app.airpeace.features.main.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class CurrencyAdapter$CurrencyHolder_ViewBinding implements Unbinder {
  private CurrencyAdapter.CurrencyHolder target;

  @UiThread
  public CurrencyAdapter$CurrencyHolder_ViewBinding(CurrencyAdapter.CurrencyHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a missing or mistyped view in the row
    // layout can be traced to that field.
    target.flagImageView = Utils.findRequiredViewAsType(source, R.id.flagImageView, "field 'flagImageView'", AppCompatImageView.class);
    target.currencyName = Utils.findRequiredViewAsType(source, R.id.currencyName, "field 'currencyName'", AppCompatTextView.class);
    target.selectedIndicator = Utils.findRequiredViewAsType(source, R.id.selectedIndicator, "field 'selectedIndicator'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyAdapter.CurrencyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.flagImageView = null;
    target.currencyName = null;
    target.selectedIndicator = null;
  }
}
