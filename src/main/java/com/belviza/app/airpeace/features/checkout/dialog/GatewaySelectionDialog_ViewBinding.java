/*
 * Connects GatewaySelectionDialog's annotated fields to the views of its inflated layout and wires
 * the two option rows to its click handlers. The constructor looks up each required view and fails
 * with the quoted field description if one is absent. unbind later releases every view reference
 * and listener, and it can run only once per binding.
 */
package com.belviza.app.airpeace.features.checkout.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class GatewaySelectionDialog_ViewBinding implements Unbinder {
  private GatewaySelectionDialog target;

  /**
   * Kept only so that unbind can detach the click listeners from the two option rows.
   */
  private View view7f0a0341;

  private View view7f0a0344;

  public GatewaySelectionDialog_ViewBinding(final GatewaySelectionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.option1View, "field 'option1View' and method 'onclickOption1'");
    target.option1View = view;
    view7f0a0341 = view;
    // A debouncing listener ignores clicks that arrive right after another one, so a quick double
    // tap reports and dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickOption1();
      }
    });
    view = Utils.findRequiredView(source, R.id.option2View, "field 'option2View' and method 'onclickOption2'");
    target.option2View = view;
    view7f0a0344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickOption2();
      }
    });
    // These views have no click handling, so they are only assigned, with the typed lookups also
    // checking the view class.
    target.separatorView = Utils.findRequiredView(source, R.id.separatorView, "field 'separatorView'");
    target.option1Icon = Utils.findRequiredViewAsType(source, R.id.option1Icon, "field 'option1Icon'", AppCompatImageView.class);
    target.option2Icon = Utils.findRequiredViewAsType(source, R.id.option2Icon, "field 'option2Icon'", AppCompatImageView.class);
    target.option1Tv = Utils.findRequiredViewAsType(source, R.id.option1Tv, "field 'option1Tv'", AppCompatTextView.class);
    target.option2Tv = Utils.findRequiredViewAsType(source, R.id.option2Tv, "field 'option2Tv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GatewaySelectionDialog target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option1View = null;
    target.option2View = null;
    target.separatorView = null;
    target.option1Icon = null;
    target.option2Icon = null;
    target.option1Tv = null;
    target.option2Tv = null;

    // Removing the listeners stops the views from still calling into the dialog after unbinding.
    view7f0a0341.setOnClickListener(null);
    view7f0a0341 = null;
    view7f0a0344.setOnClickListener(null);
    view7f0a0344 = null;
  }
}
