package com.belviza.app.airpeace.features.main.fragment;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.BaseFragment;

/**
 * The explore tab of MainActivity: a short screen of its own with nothing bound.
 */
public class ExploreFragment extends BaseFragment {

    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_explore;
    }
}
