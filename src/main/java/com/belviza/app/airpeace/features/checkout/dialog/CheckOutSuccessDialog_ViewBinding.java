/*
 * Binds the success dialog's views under a given root: three typed view fields on the dialog, plus
 * debounced click listeners for the home button, the ticket button and the reference area. Only
 * the root-taking constructor exists, so the dialog must pass its inflated view. Unbind clears the
 * dialog's fields, detaches the listeners and must run at most once.
 */
package com.belviza.app.airpeace.features.checkout.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belviza.app.airpeace.R;

public class CheckOutSuccessDialog_ViewBinding implements Unbinder {
  private CheckOutSuccessDialog target;

  private View view7f0a0275;

  private View view7f0a04d3;

  private View view7f0a00ed;

  /**
   * The three clickable views are not dialog fields and are held here only for unbind.
   */
  public CheckOutSuccessDialog_ViewBinding(final CheckOutSuccessDialog target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.bookingReferenceView = Utils.findRequiredViewAsType(source, R.id.bookingReferenceView, "field 'bookingReferenceView'", AppCompatTextView.class);
    target.bookingInformationLabel = Utils.findRequiredViewAsType(source, R.id.bookingInformationLabel, "field 'bookingInformationLabel'", AppCompatTextView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.homeButtonView, "method 'clickHomeButton'");
    view7f0a0275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketButtonView, "method 'clickViewTicketButton'");
    view7f0a04d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViewTicketButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookingReferenceClickableView, "method 'onClickReferenceView'");
    view7f0a00ed = view;
    // Tapping the reference area calls the dialog's copy handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReferenceView();
      }
    });
  }

  @Override
  public void unbind() {
    CheckOutSuccessDialog target = this.target;
    // The target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingReferenceView = null;
    target.bookingInformationLabel = null;
    target.loaderView = null;

    // Each listener is detached before its reference is dropped, so no view keeps the dialog
    // reachable through its handler.
    view7f0a0275.setOnClickListener(null);
    view7f0a0275 = null;
    view7f0a04d3.setOnClickListener(null);
    view7f0a04d3 = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
  }
}
