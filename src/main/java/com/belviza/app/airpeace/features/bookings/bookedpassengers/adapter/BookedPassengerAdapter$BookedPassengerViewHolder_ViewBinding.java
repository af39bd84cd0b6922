/*
 * Finds the name, status and edit-button views of a passenger row by id and assigns them to the
 * holder. Unbind clears all three.
 */
package com.belviza.app.airpeace.features.bookings.bookedpassengers.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class BookedPassengerAdapter$BookedPassengerViewHolder_ViewBinding implements Unbinder {
  private BookedPassengerAdapter.BookedPassengerViewHolder target;

  @UiThread
  public BookedPassengerAdapter$BookedPassengerViewHolder_ViewBinding(
      BookedPassengerAdapter.BookedPassengerViewHolder target, View source) {
    this.target = target;

    target.passengerNameView = Utils.findRequiredViewAsType(source, R.id.passengerNameView, "field 'passengerNameView'", AppCompatTextView.class);
    target.passengerStatusView = Utils.findRequiredViewAsType(source, R.id.passengerStatusView, "field 'passengerStatusView'", AppCompatTextView.class);
    // Typed as AppCompatImageButton; a view of any other type under this id fails the lookup when
    // the row is created.
    target.editButtonView = Utils.findRequiredViewAsType(source, R.id.editButtonView, "field 'editButtonView'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookedPassengerAdapter.BookedPassengerViewHolder target = this.target;
    // Because target is nulled before the fields, a repeated unbind throws here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerNameView = null;
    target.passengerStatusView = null;
    target.editButtonView = null;
  }
}
