/*
 * Connects PassengersActivity to its layout. Required views are looked up and stored in the
 * activity's fields, and three click listeners forward clicks to the activity's handler methods.
 * The clickable views are kept so unbind can remove their listeners and clear every field it set.
 */
package com.belviza.app.airpeace.features.passengers;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class PassengersActivity_ViewBinding implements Unbinder {
  private PassengersActivity target;

  private View checkInButtonView;
  private View backButtonView;
  private View addPassengerView;

  public PassengersActivity_ViewBinding(PassengersActivity target) {
    // With only the activity given, views are searched in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PassengersActivity_ViewBinding(final PassengersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing view id fails during binding rather than later as a
    // null field.
    target.passengersRv = Utils.findRequiredViewAsType(source, R.id.passengersRv, "field 'passengersRv'", RecyclerView.class);
    target.addPassengerWrapper = Utils.findRequiredView(source, R.id.addPassengerWrapper, "field 'addPassengerWrapper'");
    view = Utils.findRequiredView(source, R.id.checkInButton, "field 'checkInButton' and method 'onContinueButtonClicked'");
    target.checkInButton = Utils.castView(view, R.id.checkInButton, "field 'checkInButton'", AppCompatButton.class);
    checkInButtonView = view;
    // Clicks pass through the library's debouncing listener before reaching the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueButtonClicked();
      }
    });
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPassengerView, "method 'onAddPassengerButtonClicked'");
    addPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddPassengerButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PassengersActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengersRv = null;
    target.addPassengerWrapper = null;
    target.checkInButton = null;
    target.subtitleTextView = null;

    checkInButtonView.setOnClickListener(null);
    checkInButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    addPassengerView.setOnClickListener(null);
    addPassengerView = null;
  }
}
