/*
 * Connects a BoardingPassActivity to its layout. The constructor finds the pass container,
 * thirteen text views and the QR image view under the given root and assigns them to the
 * activity's fields. It then wires the back and share buttons to the activity's click handlers.
 * unbind reverses all of this once, clearing every field and both listeners.
 */
package com.belviza.app.airpeace.features.boardingpass;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class BoardingPassActivity_ViewBinding implements Unbinder {
  private BoardingPassActivity target;

  /**
   * The back and share button views are kept here only so that unbind can remove their listeners.
   */
  private View view7f0a00d5;

  private View view7f0a044a;

  /**
   * Uses the window's decor view as the search root, so every lookup sees the whole content. It
   * has to run after setContentView, or the required lookups throw.
   */
  public BoardingPassActivity_ViewBinding(BoardingPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoardingPassActivity_ViewBinding(final BoardingPassActivity target, View source) {
    this.target = target;

    View view;
    // boardingPassView is fetched without a type check because the field is a plain View; the
    // share handler later renders this view to an image.
    target.boardingPassView = Utils.findRequiredView(source, R.id.boardingPassView, "field 'boardingPassView'");
    // Each lookup throws IllegalStateException naming the field when the id is missing under
    // source or the view has another class. A layout change that drops any of these views
    // therefore fails at bind time.
    target.departureTextView = Utils.findRequiredViewAsType(source, R.id.departureTextView, "field 'departureTextView'", AppCompatTextView.class);
    target.departureCityTextView = Utils.findRequiredViewAsType(source, R.id.departureCityTextView, "field 'departureCityTextView'", AppCompatTextView.class);
    target.arrivalTextView = Utils.findRequiredViewAsType(source, R.id.arrivalTextView, "field 'arrivalTextView'", AppCompatTextView.class);
    target.arrivalCityTextView = Utils.findRequiredViewAsType(source, R.id.arrivalCityTextView, "field 'arrivalCityTextView'", AppCompatTextView.class);
    target.passengerNameTextView = Utils.findRequiredViewAsType(source, R.id.passengerNameTextView, "field 'passengerNameTextView'", AppCompatTextView.class);
    target.seatTextView = Utils.findRequiredViewAsType(source, R.id.seatTextView, "field 'seatTextView'", AppCompatTextView.class);
    target.classTextView = Utils.findRequiredViewAsType(source, R.id.classTextView, "field 'classTextView'", AppCompatTextView.class);
    target.flightTextView = Utils.findRequiredViewAsType(source, R.id.flightTextView, "field 'flightTextView'", AppCompatTextView.class);
    target.gateTextView = Utils.findRequiredViewAsType(source, R.id.gateTextView, "field 'gateTextView'", AppCompatTextView.class);
    target.departureDateTextView = Utils.findRequiredViewAsType(source, R.id.departureDateTextView, "field 'departureDateTextView'", AppCompatTextView.class);
    target.departureTimeTextView = Utils.findRequiredViewAsType(source, R.id.departureTimeTextView, "field 'departureTimeTextView'", AppCompatTextView.class);
    target.boardTimeTextView = Utils.findRequiredViewAsType(source, R.id.boardTimeTextView, "field 'boardTimeTextView'", AppCompatTextView.class);
    target.referenceTextView = Utils.findRequiredViewAsType(source, R.id.referenceTextView, "field 'referenceTextView'", AppCompatTextView.class);
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qrCodeView, "field 'qrCodeView'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    // Both buttons use the debouncing listener, so a quick second tap right after the first is
    // ignored. The handlers run on the activity captured as target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "method 'onShareButtonClicked'");
    view7f0a044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BoardingPassActivity target = this.target;
    // A second unbind is rejected here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardingPassView = null;
    target.departureTextView = null;
    target.departureCityTextView = null;
    target.arrivalTextView = null;
    target.arrivalCityTextView = null;
    target.passengerNameTextView = null;
    target.seatTextView = null;
    target.classTextView = null;
    target.flightTextView = null;
    target.gateTextView = null;
    target.departureDateTextView = null;
    target.departureTimeTextView = null;
    target.boardTimeTextView = null;
    target.referenceTextView = null;
    target.qrCodeView = null;

    // Listeners are removed after the fields are cleared, so the buttons no longer reach the
    // activity through their click callbacks.
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a044a.setOnClickListener(null);
    view7f0a044a = null;
  }
}
