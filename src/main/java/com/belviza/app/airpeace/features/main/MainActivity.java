/*
 * Hosts five fragments in one container behind a bottom navigation bar. Tabs switch by hiding and
 * showing fragments rather than replacing them, so each fragment keeps its state. On creation it
 * drops fragments restored under tags "1" to "5" and adds fresh ones with only home visible. When
 * there is no session it slides in a sign-in prompt. It also registers Firebase topics through the
 * presenter.
 */
package com.belviza.app.airpeace.features.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.auth.signin.SignInActivity;
import com.belviza.app.airpeace.features.main.fragment.ExploreFragment;
import com.belviza.app.airpeace.features.main.fragment.HomeFragment;
import com.belviza.app.airpeace.features.main.fragment.ProfileFragment;
import com.belviza.app.airpeace.features.main.fragment.RoyaltyFragment;
import com.belviza.app.airpeace.features.main.fragment.UnAuthProfileFragment;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity {
    private MainPresenter presenter;

    @BindView(R.id.userLogInDialogView)
    View userLogInDialogView;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    /**
     * Created once per activity instance. They pair in order with tags "1" to "5" in
     * initFragments.
     */
    final private Fragment fragment1 = HomeFragment.newInstance();
    final private Fragment fragment2 = ExploreFragment.newInstance();
    final private Fragment fragment3 = RoyaltyFragment.newInstance();
    final private Fragment fragment4 = ProfileFragment.newInstance();
    final private Fragment fragment5 = UnAuthProfileFragment.newInstance();
    /**
     * Starts as home, the only fragment initFragments leaves visible. The next tab switch relies
     * on this to hide the right fragment.
     */
    private Fragment activeFragment = fragment1;
    private final FragmentManager fm = getSupportFragmentManager();

    /**
     * Each known item hides the current fragment and shows its own, then returns true so the item
     * is drawn as selected. An unknown id returns false and leaves the selection unchanged.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                replaceFragment(fragment1);
                return true;
            case R.id.navigation_explore:
                replaceFragment(fragment2);
                return true;
            case R.id.navigation_royalty:
                replaceFragment(fragment3);
                return true;
            case R.id.navigation_profile:
                replaceFragment(fragment4);
                return true;
        }
        return false;
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initHelpers();
        initBottomNavigation();
        initFragments();
        checkIfUserSessionAndShowAlert();
        presenter.checkFirebaseTopicRegistration();
    }

    private void initHelpers() {
        this.presenter = new MainPresenter(new MainInteractor());
    }
    private void initBottomNavigation() {
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }
    /**
     * After recreation the FragmentManager brings back the old fragments under these tags. The
     * fields hold new instances, so the old ones are removed first; otherwise both copies would be
     * stacked in the container.
     */
    private void initFragments() {
        for (String tag : new String[]{"1", "2", "3", "4", "5"}) {
            Fragment restored = fm.findFragmentByTag(tag);
            if (restored != null) {
                fm.beginTransaction().remove(restored).commit();
            }
        }
        // Added one after another, with all but home hidden right away, so only home shows. Home
        // is added last.
        fm.beginTransaction().add(R.id.fragment_container, fragment5, "5").hide(fragment5).commit();
        fm.beginTransaction().add(R.id.fragment_container, fragment4, "4").hide(fragment4).commit();
        fm.beginTransaction().add(R.id.fragment_container, fragment3, "3").hide(fragment3).commit();
        fm.beginTransaction().add(R.id.fragment_container, fragment2, "2").hide(fragment2).commit();
        fm.beginTransaction().add(R.id.fragment_container, fragment1, "1").commit();
    }

    /**
     * commitAllowingStateLoss lets a switch go through even after state is saved, but that switch
     * is lost if the activity is recreated. Selecting the active tab again hides and then shows
     * the same fragment, so it stays visible.
     */
    private void replaceFragment(Fragment fragment) {
        fm.beginTransaction().hide(activeFragment).show(fragment).commitAllowingStateLoss();
        activeFragment = fragment;
    }

    /**
     * Logged-in users never see the prompt: it is set GONE at once instead of being animated.
     */
    private void checkIfUserSessionAndShowAlert() {
        if (!SessionManager.isUserLoggedIn()) {
            showSignInDialog();
        } else {
            userLogInDialogView.setVisibility(View.GONE);
        }
    }
    /**
     * Slides the prompt from 500 units above down to its layout position over 700 ms.
     */
    private void showSignInDialog() {
        ViewAnimator.animate(userLogInDialogView)
                .translationY(-500, 0)
                .duration(700)
                .interpolator(new AccelerateDecelerateInterpolator())
                .start();
    }
    /**
     * Slides the prompt back up over 300 ms. It is set GONE only when the animation stops, so it
     * stays in place until then.
     */
    private void dismissSignInDialog() {
        ViewAnimator.animate(userLogInDialogView)
                .translationY(0, -500)
                .duration(300)
                .accelerate()
                .onStop(() -> userLogInDialogView.setVisibility(View.GONE))
                .start();
    }

    @OnClick(R.id.continueAsGuestButton)
    void continueAsGuestButtonClicked() {
        dismissSignInDialog();
    }
    @OnClick(R.id.signInButton)
    void signInButtonClicked() {
        // MainActivity is not finished, so returning from SignInActivity comes back here.
        dismissSignInDialog();
        Intent intent = new Intent(this, SignInActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
