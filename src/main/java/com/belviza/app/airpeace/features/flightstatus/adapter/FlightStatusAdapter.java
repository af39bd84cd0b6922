/*
 * Supplies the three pages of a pager: position 1 gets a route search page, position 2 an airport
 * page, and position 0 or any other position a flight page. Each call builds a new fragment.
 */
package com.belviza.app.airpeace.features.flightstatus.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belviza.app.airpeace.features.flightstatus.fragment.AirportFragment;
import com.belviza.app.airpeace.features.flightstatus.fragment.FlightFragment;
import com.belviza.app.airpeace.features.flightstatus.fragment.RouteFragment;

public class FlightStatusAdapter extends FragmentPagerAdapter {
    public FlightStatusAdapter(@NonNull FragmentManager fm) {
        // Only the visible page is moved to the resumed state; the other pages stop at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1: return RouteFragment.newInstance();
            case 2: return AirportFragment.newInstance();
            default: return FlightFragment.newInstance();
        }
    }

    @Override
    public int getCount() { return 3; }
}
