/*
 * Supplies its layout id to BaseFragment and opens AboutAppActivity when the about view is tapped;
 * it keeps no state of its own.
 */
package com.belviza.app.airpeace.features.main.fragment;

import android.content.Intent;

import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.settings.AboutAppActivity;
import com.belviza.app.airpeace.shared.base.BaseFragment;

/**
 * The profile tab of MainActivity; its one control opens the about screen.
 */
public class ProfileFragment extends BaseFragment {

    /**
     * Takes no arguments, so each call gives a fresh fragment with no arguments bundle.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_profile;
    }

    /**
     * Bound by annotation rather than by a listener set here, so the method must stay non-private
     * for the binding to reach it.
     */
    @OnClick(R.id.aboutView)
    void showAboutAppScreen() {
        startActivity(new Intent(getActivity(), AboutAppActivity.class));
    }
}
