/*
 * Binds FlightStatusActivity's tab layout and pager fields from a root view and sends debounced
 * back-button clicks to onBackButtonClicked. unbind reverses this once: it clears the fields,
 * detaches the back button's listener, and throws if the binding was already cleared.
 */
package com.belviza.app.airpeace.features.flightstatus;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;
import com.google.android.material.tabs.TabLayout;

public class FlightStatusActivity_ViewBinding implements Unbinder {
  private FlightStatusActivity target;

  private View backButtonView;

  /**
   * Looks up views from the window's decor view, so the content layout must already be set or the
   * required lookups fail.
   */
  public FlightStatusActivity_ViewBinding(FlightStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlightStatusActivity_ViewBinding(final FlightStatusActivity target, View source) {
    this.target = target;

    View view;
    target.statusTypeTabLayout = Utils.findRequiredViewAsType(source, R.id.type_tab_layout, "field 'statusTypeTabLayout'", TabLayout.class);
    target.statusPagerView = Utils.findRequiredViewAsType(source, R.id.statusPagerView, "field 'statusPagerView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    // The back button is not an activity field; this reference exists only so unbind can remove
    // its listener.
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FlightStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail at the check above.
    this.target = null;

    target.statusTypeTabLayout = null;
    target.statusPagerView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
