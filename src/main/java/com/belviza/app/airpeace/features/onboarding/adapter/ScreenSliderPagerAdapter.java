/*
 * Feeds the onboarding pager a fixed four pages, each a new OnboardingFragment built from its
 * index.
 */
package com.belviza.app.airpeace.features.onboarding.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belviza.app.airpeace.features.onboarding.fragment.OnboardingFragment;

/**
 * The four onboarding pages; OnboardingActivity treats index 3 as the last.
 */
public class ScreenSliderPagerAdapter extends FragmentPagerAdapter {
    private static final int PAGE_COUNT = 4;

    public ScreenSliderPagerAdapter(FragmentManager fm) {
        // With this behaviour, only the visible page is resumed; the other pages stay merely
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the manager holds no fragment for the position yet, so position runs
        // from 0 to 3.
        return OnboardingFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
