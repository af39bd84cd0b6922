/*
 * Connects the five views of a recent-search row to the holder's fields and later releases them.
 * The constructor finds each view by id in the row and casts all but clickableView to text views,
 * failing on a missing id or a wrong type. unbind clears the fields and may run once only; a
 * second call throws.
 */
package com.belviza.app.airpeace.features.main.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class RecentlySearchedAdapter$RecentlySearchedHolder_ViewBinding implements Unbinder {
  private RecentlySearchedAdapter.RecentlySearchedHolder target;

  @UiThread
  public RecentlySearchedAdapter$RecentlySearchedHolder_ViewBinding(
      RecentlySearchedAdapter.RecentlySearchedHolder target, View source) {
    this.target = target;

    // clickableView needs no cast because the holder only attaches a click listener to it.
    target.clickableView = Utils.findRequiredView(source, R.id.clickableView, "field 'clickableView'");
    target.departureView = Utils.findRequiredViewAsType(source, R.id.departureView, "field 'departureView'", AppCompatTextView.class);
    target.arrivalView = Utils.findRequiredViewAsType(source, R.id.arrivalView, "field 'arrivalView'", AppCompatTextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.infoView, "field 'infoView'", AppCompatTextView.class);
    target.passengerInfoView = Utils.findRequiredViewAsType(source, R.id.passengerInfoView, "field 'passengerInfoView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlySearchedAdapter.RecentlySearchedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.clickableView = null;
    target.departureView = null;
    target.arrivalView = null;
    target.infoView = null;
    target.passengerInfoView = null;
  }
}
