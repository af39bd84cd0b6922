/*
 * Runs the onboarding pager, then hands off to the main screen. Pages come from
 * ScreenSliderPagerAdapter, the dots indicator follows the pager, and onPageSelected flips a
 * two-child ViewSwitcher of buttons as page index 3 is reached or left. Next moves one page
 * forward. Skip and Get Started open LocationRequestDialog, whose callback either asks for
 * location permissions through Dexter or proceeds directly. Proceeding records that onboarding was
 * seen in SessionManager, starts Main2Activity and finishes this activity.
 */
package com.belviza.app.airpeace.features.onboarding;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewSwitcher;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.onboarding.adapter.ScreenSliderPagerAdapter;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.LocationRequestDialog;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;

public class OnboardingActivity
    extends BaseActivity
    implements ViewPager.OnPageChangeListener, MultiplePermissionsListener {

  /**
   * 0 while the switcher shows its first child, 1 after showNext; it makes each switch happen only
   * once per transition.
   */
  private int currentViewDirection = 0;

  @BindView(R.id.pagerView) ViewPager pagerView;

  @BindView(R.id.dotIndicator) DotsIndicator layoutDot;

  @BindView(R.id.buttonPanelHolder) ViewSwitcher buttonPanelHolder;

  @BindView(R.id.animation_view) LottieAnimationView animationView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding_screen);
    // The bound views are used right after setContentView, so they must already be bound by this
    // point.
    pagerView.setAdapter(new ScreenSliderPagerAdapter(getSupportFragmentManager()));
    pagerView.addOnPageChangeListener(this);
    layoutDot.setViewPager(pagerView);
  }

  @Override
  public void onPageScrolled(
      final int position, final float positionOffset, final int positionOffsetPixels) {}

  @Override
  public void onPageSelected(final int position) {
    // Example: swiping from page 2 to 3 with direction 0 calls showNext and sets direction to 1;
    // swiping back from 3 to 2 then calls showPrevious and resets it to 0.
    if (position == 3 && currentViewDirection == 0) {
      buttonPanelHolder.showNext();
      currentViewDirection = 1;
    }

    if (position == 2 && currentViewDirection == 1) {
      buttonPanelHolder.showPrevious();
      currentViewDirection = 0;
    }
  }

  @Override
  public void onPageScrollStateChanged(final int state) {}

  @OnClick(R.id.nextButton)
  void onNextButtonClicked() {
    int position = pagerView.getCurrentItem();
    // Index 3 is the last page this activity handles, so Next does nothing there.
    if (position < 3) {
      pagerView.setCurrentItem(position + 1);
    }
  }

  /**
   * Both buttons share this handler, so Skip and Get Started lead to the same location dialog.
   */
  @OnClick({R.id.getStartedButton, R.id.skipButton})
  void onSkipButtonClicked() {
    doShowLocationRequestDialog();
  }

  private void doShowLocationRequestDialog() {
    LocationRequestDialog dialog = new LocationRequestDialog();

    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    // The dialog is added as a fragment over the activity content rather than shown as a separate
    // window.
    fragmentTransaction.add(android.R.id.content, dialog).commit();

    // The callback is set after commit; commit only schedules the transaction, so the callback is
    // in place before the dialog's view is created.
    dialog.setOnCallbackResult(
        new LocationRequestDialog.CallbackResult() {
          @Override
          public void allowLocationButtonClicked() {
            doCheckForLocationPermission();
          }

          @Override
          public void skipLocationRequestClicked() {
            doProceedAction();
          }
        });
  }

  private void doCheckForLocationPermission() {
    // Both coarse and fine location are requested together. onSameThread delivers the listener
    // callbacks on the calling thread, here the main thread.
    Dexter.withContext(this)
        .withPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        .withListener(this)
        .onSameThread()
        .check();
  }

  private void doProceedAction() {
    SessionManager.setSeenOnboardingScreen();
    startActivity(new Intent(OnboardingActivity.this, Main2Activity.class));
    // Finishing removes onboarding from the back stack, so Back from the main screen does not
    // return here.
    finish();
  }

  @Override
  public void onPermissionsChecked(final MultiplePermissionsReport report) {
    // Proceeds only when both permissions are granted; otherwise this method takes no action.
    if (report.areAllPermissionsGranted()) {
      doProceedAction();
    }
  }

  @Override
  public void onPermissionRationaleShouldBeShown(
      final List<PermissionRequest> permissions, final PermissionToken token) {
    // Continues straight to the system prompt without showing a custom rationale first.
    token.continuePermissionRequest();
  }
}
