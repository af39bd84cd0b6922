/*
 * Wires the views of an AddPassengerDialog layout into that dialog's fields and routes three
 * clicks (the date-of-birth wrapper, cancel and add) to its handler methods. The constructor looks
 * up every view in the given source view. It keeps its own references to the three clickable views
 * so that their listeners can be removed later. unbind clears the dialog's fields and those
 * listeners, and may run only once after construction, since a second call throws.
 */
package com.belviza.app.airpeace.features.passengers.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;
import com.hbb20.CountryCodePicker;

public class AddPassengerDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value afterwards marks the binding as already cleared.
   */
  private AddPassengerDialog target;

  /**
   * Kept apart from target.dobViewWrapper so unbind can still detach the listener after it has
   * nulled the target's field.
   */
  private View dobViewWrapperClickView;

  private View cancelButtonView;

  private View addPassengerButtonView;

  /**
   * Each lookup throws if the id is absent or, for the typed lookups, if the view is not of the
   * given class; the description string names the field or method in that error.
   */
  public AddPassengerDialog_ViewBinding(final AddPassengerDialog target, View source) {
    this.target = target;

    View view;
    target.titleSpinnerView = Utils.findRequiredViewAsType(source, R.id.titleSpinnerView, "field 'titleSpinnerView'", AppCompatSpinner.class);
    target.countrySpinnerView = Utils.findRequiredViewAsType(source, R.id.countrySpinnerView, "field 'countrySpinnerView'", AppCompatSpinner.class);
    target.genderSpinnerView = Utils.findRequiredViewAsType(source, R.id.genderSpinnerView, "field 'genderSpinnerView'", AppCompatSpinner.class);
    target.assigneeSpinnerView = Utils.findRequiredViewAsType(source, R.id.assigneeSpinnerView, "field 'assigneeSpinnerView'", AppCompatSpinner.class);
    target.editEmailView = Utils.findRequiredViewAsType(source, R.id.editEmailView, "field 'editEmailView'", AppCompatEditText.class);
    target.editFirstNameView = Utils.findRequiredViewAsType(source, R.id.editFirstNameView, "field 'editFirstNameView'", AppCompatEditText.class);
    target.editLastNameView = Utils.findRequiredViewAsType(source, R.id.editLastNameView, "field 'editLastNameView'", AppCompatEditText.class);
    target.phoneNumberWrapper = Utils.findRequiredView(source, R.id.phoneNumberWrapper, "field 'phoneNumberWrapper'");
    target.editPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.editPhoneNumberView, "field 'editPhoneNumberView'", AppCompatEditText.class);
    target.ccpView = Utils.findRequiredViewAsType(source, R.id.ccpView, "field 'ccpView'", CountryCodePicker.class);
    target.editDobView = Utils.findRequiredViewAsType(source, R.id.editDobView, "field 'editDobView'", AppCompatTextView.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbarTitleView, "field 'toolbarTitleView'", AppCompatTextView.class);
    // This one view is both a field and a click source, so the same reference goes into the
    // dialog's field and into the local holder.
    view = Utils.findRequiredView(source, R.id.dobViewWrapper, "field 'dobViewWrapper' and method 'onSelectDobViewClicked'");
    target.dobViewWrapper = view;
    dobViewWrapperClickView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDobViewClicked();
      }
    });
    target.titleSpinnerWrapper = Utils.findRequiredView(source, R.id.titleSpinnerWrapper, "field 'titleSpinnerWrapper'");
    target.genderSpinnerWrapper = Utils.findRequiredView(source, R.id.genderSpinnerWrapper, "field 'genderSpinnerWrapper'");
    target.countrySpinnerWrapper = Utils.findRequiredView(source, R.id.countrySpinnerWrapper, "field 'countrySpinnerWrapper'");
    target.assigneeSpinnerWrapper = Utils.findRequiredView(source, R.id.assigneeSpinnerWrapper, "field 'assigneeSpinnerWrapper'");
    // Cancel and add are bound only for their clicks; the dialog gets no fields for them.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPassengerButton, "method 'onAddButtonClicked'");
    addPassengerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be nulled first, so any later unbind reaches the
    // exception instead of clearing again.
    AddPassengerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSpinnerView = null;
    target.countrySpinnerView = null;
    target.genderSpinnerView = null;
    target.assigneeSpinnerView = null;
    target.editEmailView = null;
    target.editFirstNameView = null;
    target.editLastNameView = null;
    target.phoneNumberWrapper = null;
    target.editPhoneNumberView = null;
    target.ccpView = null;
    target.editDobView = null;
    target.toolbarTitleView = null;
    target.dobViewWrapper = null;
    target.titleSpinnerWrapper = null;
    target.genderSpinnerWrapper = null;
    target.countrySpinnerWrapper = null;
    target.assigneeSpinnerWrapper = null;

    // Listeners are removed through the held views rather than the target, whose matching field
    // was nulled above (the buttons have none at all).
    dobViewWrapperClickView.setOnClickListener(null);
    dobViewWrapperClickView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    addPassengerButtonView.setOnClickListener(null);
    addPassengerButtonView = null;
  }
}
