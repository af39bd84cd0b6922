/*
 * Binds the search screen's views from a root view onto SearchFlightActivity fields and routes six
 * clickable views to the activity's handler methods through ButterKnife debouncing click
 * listeners. The constructor must run after the layout is in place, because every lookup is
 * required and fails when its id is missing. The private View fields keep the click targets so
 * unbind can detach their listeners. unbind then nulls both those and the activity's fields, and
 * may be called only once per binding.
 */
package com.belviza.app.airpeace.features.flightsearch;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;
import com.google.android.material.tabs.TabLayout;

public class SearchFlightActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null target marks the binding as already cleared.
   */
  private SearchFlightActivity target;

  /**
   * Same view object as target.returnDateView, kept separately so its listener can still be
   * removed after the activity field is nulled.
   */
  private View returnDateClickView;

  private View backButtonView;

  private View departureClickView;

  private View arrivalClickView;

  private View departureDateClickView;

  private View searchButtonView;

  /**
   * Uses the activity window's decor view as the lookup root, so a bound id anywhere in the
   * window's hierarchy is found.
   */
  public SearchFlightActivity_ViewBinding(SearchFlightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFlightActivity_ViewBinding(final SearchFlightActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup casts to the given class; if the id is absent, it fails with an error
    // naming the quoted field or method.
    target.transitionsContainer = Utils.findRequiredViewAsType(source, R.id.transitions_container, "field 'transitionsContainer'", ViewGroup.class);
    target.typeTabLayout = Utils.findRequiredViewAsType(source, R.id.type_tab_layout, "field 'typeTabLayout'", TabLayout.class);
    target.currencyFlagTextView = Utils.findRequiredViewAsType(source, R.id.currencyFlagTextView, "field 'currencyFlagTextView'", AppCompatTextView.class);
    // The return date view is both stored on the activity and made clickable, so one lookup serves
    // both roles.
    view = Utils.findRequiredView(source, R.id.returnDateView, "field 'returnDateView' and method 'onClickReturnDateView'");
    target.returnDateView = view;
    returnDateClickView = view;
    // The activity's handlers take no argument, so the clicked view passed to doClick is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReturnDateView();
      }
    });
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", AppCompatTextView.class);
    target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.destinationTextView, "field 'destinationTextView'", AppCompatTextView.class);
    target.departureDateTextView = Utils.findRequiredViewAsType(source, R.id.departureDateTextView, "field 'departureDateTextView'", AppCompatTextView.class);
    target.returnDateTextView = Utils.findRequiredViewAsType(source, R.id.returnDateTextView, "field 'returnDateTextView'", AppCompatTextView.class);
    target.passengerSummaryTextView = Utils.findRequiredViewAsType(source, R.id.passengerSummaryTextView, "field 'passengerSummaryTextView'", AppCompatTextView.class);
    target.adultCountTextView = Utils.findRequiredViewAsType(source, R.id.adultCountTextView, "field 'adultCountTextView'", AppCompatTextView.class);
    target.childrenCountTextView = Utils.findRequiredViewAsType(source, R.id.childrenCountTextView, "field 'childrenCountTextView'", AppCompatTextView.class);
    target.infantCountTextView = Utils.findRequiredViewAsType(source, R.id.infantCountTextView, "field 'infantCountTextView'", AppCompatTextView.class);
    target.redeemMilesCheckBox = Utils.findRequiredViewAsType(source, R.id.redeemMilesCheckBox, "field 'redeemMilesCheckBox'", AppCompatCheckBox.class);
    // From here on the looked-up views are click targets only: they are kept in this binding, not
    // on the activity.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.departureView, "method 'onClickDepartureView'");
    departureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDepartureView();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrivalView, "method 'onClickArrivalView'");
    arrivalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrivalView();
      }
    });
    view = Utils.findRequiredView(source, R.id.departureDateView, "method 'onClickDepartureDateView'");
    departureDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDepartureDateView();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchFlightButton, "method 'onClickSearchButton'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a second unbind hit the null check and throw
    // instead of touching views again.
    SearchFlightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transitionsContainer = null;
    target.typeTabLayout = null;
    target.currencyFlagTextView = null;
    target.returnDateView = null;
    target.fromTextView = null;
    target.destinationTextView = null;
    target.departureDateTextView = null;
    target.returnDateTextView = null;
    target.passengerSummaryTextView = null;
    target.adultCountTextView = null;
    target.childrenCountTextView = null;
    target.infantCountTextView = null;
    target.redeemMilesCheckBox = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so these
    // views no longer call into it after unbind.
    returnDateClickView.setOnClickListener(null);
    returnDateClickView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    departureClickView.setOnClickListener(null);
    departureClickView = null;
    arrivalClickView.setOnClickListener(null);
    arrivalClickView = null;
    departureDateClickView.setOnClickListener(null);
    departureDateClickView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
