/*
 * Binds GetBookingsActivity's view fields and click handlers. The constructor looks up four views
 * in the source and assigns them into the activity. It then attaches listeners on the back and
 * get-booking buttons that call the matching activity methods. unbind reverses this by nulling
 * those fields and listeners, and it may run only once.
 */
package com.belviza.app.airpeace.features.getbooking;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class GetBookingsActivity_ViewBinding implements Unbinder {
  private GetBookingsActivity target;

  private View backButtonView;
  private View getBookingButtonView;

  @UiThread
  public GetBookingsActivity_ViewBinding(GetBookingsActivity target) {
    // With no source view given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBookingsActivity_ViewBinding(final GetBookingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the string
    // names the field in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'titleImageView'", AppCompatImageView.class);
    target.editSurnameView = Utils.findRequiredViewAsType(source, R.id.editSurnameView, "field 'editSurnameView'", AppCompatEditText.class);
    target.editBookingRefView = Utils.findRequiredViewAsType(source, R.id.editBookingRefView, "field 'editBookingRefView'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    backButtonView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.getBookingButton, "method 'onCheckInButtonClicked'");
    getBookingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckInButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GetBookingsActivity target = this.target;
    // Clearing target first is what makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.titleImageView = null;
    target.editSurnameView = null;
    target.editBookingRefView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    getBookingButtonView.setOnClickListener(null);
    getBookingButtonView = null;
  }
}
