/*
 * Shows flight status as pages in a ViewPager filled by FlightStatusAdapter, with a tab layout
 * kept in step with the pager. The back button behaves like the system back.
 */
package com.belviza.app.airpeace.features.flightstatus;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flightstatus.adapter.FlightStatusAdapter;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class FlightStatusActivity extends BaseActivity {

    @BindView(R.id.type_tab_layout)
    TabLayout statusTypeTabLayout;

    @BindView(R.id.statusPagerView)
    ViewPager statusPagerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_status);

        statusPagerView.setAdapter(new FlightStatusAdapter(getSupportFragmentManager()));

        // These two listeners link the pager and tabs both ways: swiping to a page selects its
        // tab, and selecting a tab moves the pager to that page.
        statusPagerView.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(statusTypeTabLayout));

        statusTypeTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(statusPagerView));


    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }
}
