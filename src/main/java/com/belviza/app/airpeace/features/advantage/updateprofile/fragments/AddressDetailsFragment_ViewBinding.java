/*
 * Wires AddressDetailsFragment's annotated fields and its next button to views in the inflated
 * layout, and undoes that wiring in unbind. Binding happens once per layout, and unbind may run
 * only once, because a second call throws.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class AddressDetailsFragment_ViewBinding implements Unbinder {
  private AddressDetailsFragment target;

  /**
   * Keeps the next button so unbind can remove its click listener.
   */
  private View view7f0a0326;

  @UiThread
  public AddressDetailsFragment_ViewBinding(final AddressDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view of the given type under that id, and the quoted text names the
    // field in the error ButterKnife raises when it is missing.
    target.address1View = Utils.findRequiredViewAsType(source, R.id.address1View, "field 'address1View'", AppCompatEditText.class);
    target.address2View = Utils.findRequiredViewAsType(source, R.id.address2View, "field 'address2View'", AppCompatEditText.class);
    target.townView = Utils.findRequiredViewAsType(source, R.id.townView, "field 'townView'", AppCompatEditText.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", AppCompatEditText.class);
    target.postalView = Utils.findRequiredViewAsType(source, R.id.postalView, "field 'postalView'", AppCompatEditText.class);
    target.countrySpinnerView = Utils.findRequiredViewAsType(source, R.id.countrySpinnerView, "field 'countrySpinnerView'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNextButtonClicked'");
    view7f0a0326 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not submit the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    // Releases the fragment's references to views from the layout being torn down.
    target.address1View = null;
    target.address2View = null;
    target.townView = null;
    target.stateView = null;
    target.postalView = null;
    target.countrySpinnerView = null;

    view7f0a0326.setOnClickListener(null);
    view7f0a0326 = null;
  }
}
