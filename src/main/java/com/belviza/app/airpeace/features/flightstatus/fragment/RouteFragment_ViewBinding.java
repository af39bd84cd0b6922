/*
 * Stores the route page's three text fields on the fragment by looking them up in the given view,
 * and sets them back to null in unbind. unbind throws if the binding was already cleared.
 */
package com.belviza.app.airpeace.features.flightstatus.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  public RouteFragment_ViewBinding(RouteFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view is not an AppCompatEditText, and the
    // message names the field.
    target.editFromView = Utils.findRequiredViewAsType(source, R.id.editFromView, "field 'editFromView'", AppCompatEditText.class);
    target.editToView = Utils.findRequiredViewAsType(source, R.id.editToView, "field 'editToView'", AppCompatEditText.class);
    target.editDateView = Utils.findRequiredViewAsType(source, R.id.editDateView, "field 'editDateView'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    RouteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFromView = null;
    target.editToView = null;
    target.editDateView = null;
  }
}
