/*
 * Connects ContactDetailsFragment's four country-code pickers, four number fields and next button
 * to the inflated layout, and releases them in unbind. Every view is required, so a layout missing
 * any of these ids fails at bind time rather than on first use.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;
import com.hbb20.CountryCodePicker;

public class ContactDetailsFragment_ViewBinding implements Unbinder {
  private ContactDetailsFragment target;

  /**
   * The next button, kept so unbind can detach its click listener.
   */
  private View view7f0a0326;

  @UiThread
  public ContactDetailsFragment_ViewBinding(final ContactDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each picker and its number field are looked up by id and must have the declared type, or
    // binding throws with the quoted field name.
    target.ccpView = Utils.findRequiredViewAsType(source, R.id.ccpView, "field 'ccpView'", CountryCodePicker.class);
    target.editPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.editPhoneNumberView, "field 'editPhoneNumberView'", AppCompatEditText.class);
    target.ccpView2 = Utils.findRequiredViewAsType(source, R.id.ccpView2, "field 'ccpView2'", CountryCodePicker.class);
    target.editPhoneNumberView2 = Utils.findRequiredViewAsType(source, R.id.editPhoneNumberView2, "field 'editPhoneNumberView2'", AppCompatEditText.class);
    target.ccpView3 = Utils.findRequiredViewAsType(source, R.id.ccpView3, "field 'ccpView3'", CountryCodePicker.class);
    target.editPhoneNumberView3 = Utils.findRequiredViewAsType(source, R.id.editPhoneNumberView3, "field 'editPhoneNumberView3'", AppCompatEditText.class);
    target.ccpView4 = Utils.findRequiredViewAsType(source, R.id.ccpView4, "field 'ccpView4'", CountryCodePicker.class);
    target.editPhoneNumberView4 = Utils.findRequiredViewAsType(source, R.id.editPhoneNumberView4, "field 'editPhoneNumberView4'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNextButtonClicked'");
    view7f0a0326 = view;
    // The debouncing wrapper ignores rapid repeat clicks, which keeps a double tap from submitting
    // the numbers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactDetailsFragment target = this.target;
    // Unbind works only once: target is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the fragment does not hold views from a destroyed layout.
    target.ccpView = null;
    target.editPhoneNumberView = null;
    target.ccpView2 = null;
    target.editPhoneNumberView2 = null;
    target.ccpView3 = null;
    target.editPhoneNumberView3 = null;
    target.ccpView4 = null;
    target.editPhoneNumberView4 = null;

    // Removing the listener breaks the link from the button back to the fragment.
    view7f0a0326.setOnClickListener(null);
    view7f0a0326 = null;
  }
}
