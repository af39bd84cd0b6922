/*
 * Connects a PersonalDetailsFragment to its layout. The constructor looks up five input views
 * under the given root, stores them in the fragment's fields, and hooks two clickable views to the
 * fragment's date-of-birth and next handlers. It keeps those two clickable views in its own
 * fields, so that unbind can later detach their listeners and null every field it set. unbind is
 * meant to run once, after the constructor.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class PersonalDetailsFragment_ViewBinding implements Unbinder {
  private PersonalDetailsFragment target;

  private View view7f0a01c5;

  private View view7f0a0326;

  public PersonalDetailsFragment_ViewBinding(final PersonalDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.titleSpinnerView = Utils.findRequiredViewAsType(source, R.id.titleSpinnerView, "field 'titleSpinnerView'", AppCompatSpinner.class);
    target.editDobView = Utils.findRequiredViewAsType(source, R.id.editDobView, "field 'editDobView'", AppCompatTextView.class);
    target.editEmailView = Utils.findRequiredViewAsType(source, R.id.editEmailView, "field 'editEmailView'", AppCompatEditText.class);
    target.editFirstNameView = Utils.findRequiredViewAsType(source, R.id.editFirstNameView, "field 'editFirstNameView'", AppCompatEditText.class);
    target.editLastNameView = Utils.findRequiredViewAsType(source, R.id.editLastNameView, "field 'editLastNameView'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.dobViewWrapper, "method 'onSelectDobViewClicked'");
    view7f0a01c5 = view;
    // The debouncing listener drops a quick repeat tap that comes right after the first, so a
    // double tap runs onSelectDobViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDobViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNextButtonClicked'");
    view7f0a0326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDetailsFragment target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSpinnerView = null;
    target.editDobView = null;
    target.editEmailView = null;
    target.editFirstNameView = null;
    target.editLastNameView = null;

    view7f0a01c5.setOnClickListener(null);
    view7f0a01c5 = null;
    view7f0a0326.setOnClickListener(null);
    view7f0a0326 = null;
  }
}
