/*
 * Binds BookingsActivity to its layout by finding each view by id under the source view. Three
 * views are stored in the activity's fields, and five get a click listener that calls the matching
 * handler. The views holding listeners are kept here so unbind can detach them; unbind may run
 * once, and afterwards the activity's bound fields are null.
 */
package com.belviza.app.airpeace.features.bookings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class BookingsActivity_ViewBinding implements Unbinder {
  private BookingsActivity target;

  private View warningButtonView;

  private View backButtonView;

  private View passengersViewView;

  private View updateContactViewView;

  private View changeFlightViewView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set.
   */
  public BookingsActivity_ViewBinding(BookingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingsActivity_ViewBinding(final BookingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout. The
    // warning button is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.warning_button, "field 'warningButton' and method 'onWarningButtonClicked'");
    target.warningButton = view;
    warningButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap opens
    // one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarningButtonClicked();
      }
    });
    target.bookingsRv = Utils.findRequiredViewAsType(source, R.id.bookingsRv, "field 'bookingsRv'", RecyclerView.class);
    target.referenceTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'referenceTextView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.passengersView, "method 'onPassengersViewClicked'");
    passengersViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassengersViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateContactView, "method 'onUpdateContactViewClicked'");
    updateContactViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateContactViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFlightView, "method 'onChangeFlightViewClicked'");
    changeFlightViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFlightViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingsActivity target = this.target;
    // A second unbind throws rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warningButton = null;
    target.bookingsRv = null;
    target.referenceTextView = null;

    // Removing the listeners means these views no longer hold callbacks that reach the activity.
    warningButtonView.setOnClickListener(null);
    warningButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    passengersViewView.setOnClickListener(null);
    passengersViewView = null;
    updateContactViewView.setOnClickListener(null);
    updateContactViewView = null;
    changeFlightViewView.setOnClickListener(null);
    changeFlightViewView = null;
  }
}
