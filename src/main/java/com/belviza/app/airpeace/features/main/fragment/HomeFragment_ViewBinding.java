/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id under the
 * source view, fills the fragment's view fields and attaches debouncing click listeners that call
 * the fragment's handler methods. Clickable views are kept in fields only so that unbind can
 * detach their listeners later. unbind clears the fragment's view fields and every listener, and
 * throws IllegalStateException if it is called a second time. The layout must already be inflated,
 * because each lookup is required and throws when an id is missing.
 */
package com.belviza.app.airpeace.features.main.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Null marks a binding that has already been cleared.
   */
  private HomeFragment target;

  /**
   * References kept only so that unbind can remove their click listeners. A view that is both a
   * field and a click target, such as upcomingTripCardView, is held both here and in the fragment.
   */
  private View upcomingTripCardViewClick;
  private View moreTextViewClick;
  private View actionBarNotificationClick;
  private View departureViewClick;
  private View arrivalViewClick;
  private View bookFlightFabClick;
  private View checkInFabClick;
  private View exploreAdvantageClick;
  private View myBookingFabClick;
  private View clearTextViewClick;
  private View rateUsViewClick;
  private View aboutViewClick;
  private View contactUsViewClick;
  private View currencyFlagTextViewClick;

  /**
   * All lookups are made under source, the root of the fragment's inflated layout.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.currencyFlagTextView, "field 'currencyFlagTextView' and method 'onClickCurrencyView'");
    // castView checks the found view's type before assigning it, so a layout using another widget
    // type fails here rather than on first use.
    target.currencyFlagTextView = Utils.castView(view, R.id.currencyFlagTextView, "field 'currencyFlagTextView'", AppCompatTextView.class);
    currencyFlagTextViewClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrencyView();
      }
    });
    // Display-only views are found and cast in one call, with no listener attached.
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", AppCompatTextView.class);
    target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.destinationTextView, "field 'destinationTextView'", AppCompatTextView.class);
    // This layout is only shown or hidden, so a plain View is enough and no cast is needed.
    target.recentlySearchedLayout = Utils.findRequiredView(source, R.id.recently_searched_layout, "field 'recentlySearchedLayout'");
    view = Utils.findRequiredView(source, R.id.upcomingTripCardView, "field 'upcomingTripCardView' and method 'onClickUpcomingTripView'");
    target.upcomingTripCardView = Utils.castView(view, R.id.upcomingTripCardView, "field 'upcomingTripCardView'", CardView.class);
    upcomingTripCardViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpcomingTripView();
      }
    });
    target.noBookingView = Utils.findRequiredView(source, R.id.noBookingView, "field 'noBookingView'");
    target.recentlySearchedRv = Utils.findRequiredViewAsType(source, R.id.recentlySearchedRv, "field 'recentlySearchedRv'", RecyclerView.class);
    target.unreadIndicatorView = Utils.findRequiredView(source, R.id.unreadIndicatorView, "field 'unreadIndicatorView'");
    target.tripFromTextView = Utils.findRequiredViewAsType(source, R.id.tripFromTextView, "field 'tripFromTextView'", AppCompatTextView.class);
    target.tripFromLocationTextView = Utils.findRequiredViewAsType(source, R.id.tripFromLocationTextView, "field 'tripFromLocationTextView'", AppCompatTextView.class);
    target.tripToTextView = Utils.findRequiredViewAsType(source, R.id.tripToTextView, "field 'tripToTextView'", AppCompatTextView.class);
    target.tripToLocationTextView = Utils.findRequiredViewAsType(source, R.id.tripToLocationTextView, "field 'tripToLocationTextView'", AppCompatTextView.class);
    target.tripMonthTextView = Utils.findRequiredViewAsType(source, R.id.tripMonthTextView, "field 'tripMonthTextView'", AppCompatTextView.class);
    target.tripTimeTextView = Utils.findRequiredViewAsType(source, R.id.tripTimeTextView, "field 'tripTimeTextView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.moreTextView, "field 'moreTextView' and method 'onClickMoreTripsView'");
    target.moreTextView = Utils.castView(view, R.id.moreTextView, "field 'moreTextView'", AppCompatTextView.class);
    moreTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreTripsView();
      }
    });
    // This view and those that follow are click targets only. The fragment holds no field for
    // them, so only the listener is kept here.
    view = Utils.findRequiredView(source, R.id.action_bar_notification, "method 'onClickNotificationIcon'");
    actionBarNotificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotificationIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.departureView, "method 'onClickDepartureView'");
    departureViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDepartureView();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrivalView, "method 'onClickArrivalView'");
    arrivalViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrivalView();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookFlightFab, "method 'onClickBookFlightView'");
    bookFlightFabClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookFlightView();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkInFab, "method 'onClickCheckInView'");
    checkInFabClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckInView();
      }
    });
    view = Utils.findRequiredView(source, R.id.exploreAdvantage, "method 'onClickExploreView'");
    exploreAdvantageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExploreView();
      }
    });
    view = Utils.findRequiredView(source, R.id.myBookingFab, "method 'onClickBookingsView'");
    myBookingFabClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookingsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearTextView, "method 'onClickClearRecentView'");
    clearTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearRecentView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateUsView, "method 'showRateUsDialog'");
    rateUsViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRateUsDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutView, "method 'showAboutAppScreen'");
    aboutViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAboutAppScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactUsView, "method 'showContactWebScreen'");
    contactUsViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContactWebScreen();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind reach the
    // exception instead of clearing again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the destroyed view hierarchy from the fragment, and these
    // fields read null from here on.
    target.currencyFlagTextView = null;
    target.fromTextView = null;
    target.destinationTextView = null;
    target.recentlySearchedLayout = null;
    target.upcomingTripCardView = null;
    target.noBookingView = null;
    target.recentlySearchedRv = null;
    target.unreadIndicatorView = null;
    target.tripFromTextView = null;
    target.tripFromLocationTextView = null;
    target.tripToTextView = null;
    target.tripToLocationTextView = null;
    target.tripMonthTextView = null;
    target.tripTimeTextView = null;
    target.moreTextView = null;

    // Each listener is removed before its reference is dropped, since every anonymous listener
    // holds the fragment as its target.
    upcomingTripCardViewClick.setOnClickListener(null);
    upcomingTripCardViewClick = null;
    moreTextViewClick.setOnClickListener(null);
    moreTextViewClick = null;
    actionBarNotificationClick.setOnClickListener(null);
    actionBarNotificationClick = null;
    departureViewClick.setOnClickListener(null);
    departureViewClick = null;
    arrivalViewClick.setOnClickListener(null);
    arrivalViewClick = null;
    bookFlightFabClick.setOnClickListener(null);
    bookFlightFabClick = null;
    checkInFabClick.setOnClickListener(null);
    checkInFabClick = null;
    exploreAdvantageClick.setOnClickListener(null);
    exploreAdvantageClick = null;
    myBookingFabClick.setOnClickListener(null);
    myBookingFabClick = null;
    clearTextViewClick.setOnClickListener(null);
    clearTextViewClick = null;
    rateUsViewClick.setOnClickListener(null);
    rateUsViewClick = null;
    aboutViewClick.setOnClickListener(null);
    aboutViewClick = null;
    contactUsViewClick.setOnClickListener(null);
    contactUsViewClick = null;
    currencyFlagTextViewClick.setOnClickListener(null);
    currencyFlagTextViewClick = null;
  }
}
