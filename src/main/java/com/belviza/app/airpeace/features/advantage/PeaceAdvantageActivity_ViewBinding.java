/*
 * Links PeaceAdvantageActivity's annotated fields and click handlers to views found under a root
 * view. Each required view is looked up by id and cast to the field's type. The profile, back and
 * miles-info buttons get debouncing click listeners that call the matching activity method. The
 * three clicked views are also kept in private fields so unbind can remove their listeners. unbind
 * clears every bound field and may only run once.
 */
package com.belviza.app.airpeace.features.advantage;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class PeaceAdvantageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call finds it null and throws.
   */
  private PeaceAdvantageActivity target;

  private View view7f0a038d;

  private View view7f0a02ee;

  private View view7f0a00d5;

  public PeaceAdvantageActivity_ViewBinding(PeaceAdvantageActivity target) {
    // The window's decor view is used as the root, so every id is searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PeaceAdvantageActivity_ViewBinding(final PeaceAdvantageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing or wrongly typed view reports which
    // field it belongs to.
    target.usernameTitleTv = Utils.findRequiredViewAsType(source, R.id.usernameTitleTv, "field 'usernameTitleTv'", AppCompatTextView.class);
    target.memberIdTv = Utils.findRequiredViewAsType(source, R.id.memberIdTv, "field 'memberIdTv'", AppCompatTextView.class);
    // The profile button is both a bound field and a click target, so it is stored in the activity
    // field and in this binding's own field.
    view = Utils.findRequiredView(source, R.id.profile_button, "field 'profileButton' and method 'onProfileButtonClicked'");
    target.profileButton = view;
    view7f0a038d = view;
    // The listener captures target and forwards clicks to onProfileButtonClicked. Debouncing stops
    // a rapid second tap from opening a second menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileButtonClicked();
      }
    });
    target.milesTv = Utils.findRequiredViewAsType(source, R.id.milesTv, "field 'milesTv'", AppCompatTextView.class);
    target.milesPb = Utils.findRequiredViewAsType(source, R.id.milesPb, "field 'milesPb'", ProgressBar.class);
    target.flightHistoryEv = Utils.findRequiredView(source, R.id.flightHistoryEv, "field 'flightHistoryEv'");
    target.flightHistoryPb = Utils.findRequiredViewAsType(source, R.id.flightHistoryPb, "field 'flightHistoryPb'", ProgressBar.class);
    target.flightHistoryRv = Utils.findRequiredViewAsType(source, R.id.flightHistoryRv, "field 'flightHistoryRv'", RecyclerView.class);
    // The back and miles-info buttons have click handlers only, with no activity field. They are
    // kept here only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.miles_info_button, "method 'onMilesInfoButtonClicked'");
    view7f0a02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMilesInfoButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PeaceAdvantageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails at the guard above instead of running
    // twice.
    this.target = null;

    target.usernameTitleTv = null;
    target.memberIdTv = null;
    target.profileButton = null;
    target.milesTv = null;
    target.milesPb = null;
    target.flightHistoryEv = null;
    target.flightHistoryPb = null;
    target.flightHistoryRv = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view7f0a038d.setOnClickListener(null);
    view7f0a038d = null;
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
  }
}
