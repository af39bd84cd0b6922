/*
 * Wires SupportActivity to its layout. One constructor looks up the eight annotated views by id
 * and stores them in the activity's fields, then attaches click listeners for the back button, the
 * date row and the submit button. unbind clears those fields and listeners again. A required view
 * missing from the layout makes the lookup throw at construction time, and unbind may run only
 * once.
 */
package com.belviza.app.airpeace.features.support;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class SupportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private SupportActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0a00d5;

  private View view7f0a01c5;

  private View view7f0a0484;

  public SupportActivity_ViewBinding(SupportActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    target.typeSpinnerWrapper = Utils.findRequiredView(source, R.id.typeSpinnerWrapper, "field 'typeSpinnerWrapper'");
    target.typeSpinnerView = Utils.findRequiredViewAsType(source, R.id.typeSpinnerView, "field 'typeSpinnerView'", AppCompatSpinner.class);
    target.categorySpinnerView = Utils.findRequiredViewAsType(source, R.id.categorySpinnerView, "field 'categorySpinnerView'", AppCompatSpinner.class);
    target.editEmailView = Utils.findRequiredViewAsType(source, R.id.editEmailView, "field 'editEmailView'", AppCompatEditText.class);
    target.editBookingRefView = Utils.findRequiredViewAsType(source, R.id.editBookingRefView, "field 'editBookingRefView'", AppCompatEditText.class);
    target.editNameView = Utils.findRequiredViewAsType(source, R.id.editNameView, "field 'editNameView'", AppCompatEditText.class);
    target.editDescView = Utils.findRequiredViewAsType(source, R.id.editDescView, "field 'editDescView'", AppCompatEditText.class);
    target.editDobView = Utils.findRequiredViewAsType(source, R.id.editDobView, "field 'editDobView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    // DebouncingOnClickListener ignores quick repeat taps, which stops a double tap on submit from
    // sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dobViewWrapper, "method 'onSelectDobViewClicked'");
    view7f0a01c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDobViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onSubmitClicked'");
    view7f0a0484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A second call throws because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeSpinnerWrapper = null;
    target.typeSpinnerView = null;
    target.categorySpinnerView = null;
    target.editEmailView = null;
    target.editBookingRefView = null;
    target.editNameView = null;
    target.editDescView = null;
    target.editDobView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a01c5.setOnClickListener(null);
    view7f0a01c5 = null;
    view7f0a0484.setOnClickListener(null);
    view7f0a0484 = null;
  }
}
