/*
 * Binds the dialog's RecyclerView field and routes taps on the cancel button to
 * onCloseButtonClicked, then undoes both in unbind. The cancel view is kept in a field so its
 * listener can be removed later. unbind may run once only; a second call throws.
 */
package com.belviza.app.airpeace.features.main.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class CurrencyPickerDialog_ViewBinding implements Unbinder {
  private CurrencyPickerDialog target;

  private View view7f0a010b;

  @UiThread
  public CurrencyPickerDialog_ViewBinding(final CurrencyPickerDialog target, View source) {
    this.target = target;

    View view;
    target.currencyRv = Utils.findRequiredViewAsType(source, R.id.currencyRv, "field 'currencyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCloseButtonClicked'");
    view7f0a010b = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so the dialog is not closed
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyRv = null;

    // Removing the listener stops the cancel view from holding on to the dialog after unbinding.
    view7f0a010b.setOnClickListener(null);
    view7f0a010b = null;
  }
}
