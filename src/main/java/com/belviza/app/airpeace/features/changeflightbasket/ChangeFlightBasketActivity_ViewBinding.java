/*
 * Binds the change-flight basket screen's widget fields to views in its layout and routes taps on
 * the proceed and back buttons to the screen's handlers. The one-argument constructor searches the
 * window's decor view, so it only finds the views once the content view is set; the two-argument
 * one searches any given root. unbind nulls every field, detaches both listeners and clears the
 * target, so a binding can be released only once.
 */
package com.belviza.app.airpeace.features.changeflightbasket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class ChangeFlightBasketActivity_ViewBinding implements Unbinder {
  private ChangeFlightBasketActivity target;

  /**
   * Kept so unbind can detach the proceed listener.
   */
  private View view7f0a0389;

  private View view7f0a00d5;

  @UiThread
  public ChangeFlightBasketActivity_ViewBinding(ChangeFlightBasketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFlightBasketActivity_ViewBinding(final ChangeFlightBasketActivity target,
      View source) {
    this.target = target;

    View view;
    target.adultNoTextView = Utils.findRequiredViewAsType(source, R.id.adultNoTextView, "field 'adultNoTextView'", AppCompatTextView.class);
    target.childNoTextView = Utils.findRequiredViewAsType(source, R.id.childNoTextView, "field 'childNoTextView'", AppCompatTextView.class);
    target.infantNoTextView = Utils.findRequiredViewAsType(source, R.id.infantNoTextView, "field 'infantNoTextView'", AppCompatTextView.class);
    target.departureLabelView = Utils.findRequiredViewAsType(source, R.id.departureLabelView, "field 'departureLabelView'", AppCompatTextView.class);
    target.flightNoTextView = Utils.findRequiredViewAsType(source, R.id.flightNoTextView, "field 'flightNoTextView'", AppCompatTextView.class);
    target.departureDateTextView = Utils.findRequiredViewAsType(source, R.id.departureDateTextView, "field 'departureDateTextView'", AppCompatTextView.class);
    target.flightClassTextView = Utils.findRequiredViewAsType(source, R.id.flightClassTextView, "field 'flightClassTextView'", AppCompatTextView.class);
    target.amountOutstandingTextView = Utils.findRequiredViewAsType(source, R.id.amountOutstandingTextView, "field 'amountOutstandingTextView'", AppCompatTextView.class);
    // The proceed button is both a field and a click target, so the view is looked up once, cast
    // for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.proceedButton, "field 'proceedButton' and method 'onProceedClicked'");
    target.proceedButton = Utils.castView(view, R.id.proceedButton, "field 'proceedButton'", AppCompatButton.class);
    view7f0a0389 = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // quick double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedClicked();
      }
    });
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
  @CallSuper
  public void unbind() {
    ChangeFlightBasketActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adultNoTextView = null;
    target.childNoTextView = null;
    target.infantNoTextView = null;
    target.departureLabelView = null;
    target.flightNoTextView = null;
    target.departureDateTextView = null;
    target.flightClassTextView = null;
    target.amountOutstandingTextView = null;
    target.proceedButton = null;

    view7f0a0389.setOnClickListener(null);
    view7f0a0389 = null;
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
  }
}
