/*
 * Connects the checkout screen's layout to the activity: the constructor looks up each required
 * view under a root, stores it in the activity's fields and wires debounced click listeners to the
 * activity's handlers. Views that carry a listener are also kept in this object's own fields, so
 * that unbind can later detach every listener and clear every reference. Unbind must run at most
 * once, after the constructor.
 */
package com.belviza.app.airpeace.features.checkout;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class CheckOutActivity_ViewBinding implements Unbinder {
  private CheckOutActivity target;

  private View view7f0a00ea;

  private View view7f0a00d5;

  private View view7f0a016f;

  private View view7f0a036a;

  public CheckOutActivity_ViewBinding(CheckOutActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
    this.target = target;

    View view;
    target.paymentOptionView = Utils.findRequiredView(source, R.id.paymentOptionView, "field 'paymentOptionView'");
    // This view is both assigned to the activity and given a click handler, so the error text
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.bookOnHoldView, "field 'bookOnHoldView' and method 'clickBookOnHoldView'");
    target.bookOnHoldView = view;
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBookOnHoldView();
      }
    });
    target.termsAndConditionCheckBox = Utils.findRequiredViewAsType(source, R.id.termsAndConditionCheckBox, "field 'termsAndConditionCheckBox'", AppCompatCheckBox.class);
    target.termsAndConditionView = Utils.findRequiredViewAsType(source, R.id.termsAndConditionView, "field 'termsAndConditionView'", AppCompatTextView.class);
    target.amountPayableTextView = Utils.findRequiredViewAsType(source, R.id.amountPayableTextView, "field 'amountPayableTextView'", AppCompatTextView.class);
    // The back button is never stored on the activity; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.creditCardPayment, "method 'clickPayWithCreditCard'");
    view7f0a016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayWithCreditCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.payWithBankView, "method 'clickPayWithBank'");
    view7f0a036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayWithBank();
      }
    });
  }

  @Override
  public void unbind() {
    CheckOutActivity target = this.target;
    // Nulling the target before the other fields are cleared is what makes a second unbind fail
    // here, rather than on the now-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentOptionView = null;
    target.bookOnHoldView = null;
    target.termsAndConditionCheckBox = null;
    target.termsAndConditionView = null;
    target.amountPayableTextView = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // reference is cleared.
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a016f.setOnClickListener(null);
    view7f0a016f = null;
    view7f0a036a.setOnClickListener(null);
    view7f0a036a = null;
  }
}
