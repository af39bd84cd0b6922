/*
 * Starts the flight status screen directly and checks that its tab strip and view pager stay in
 * step both ways: selecting a tab moves the pager, and moving the pager selects the matching tab.
 * Each position is confirmed by finding a field on that page: flight number at 0, airport at 2 and
 * the from-field at 1.
 */
package com.belviza.app.airpeace.features.flightstatus;

import static com.belviza.app.airpeace.testing.BookingFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.viewpager.widget.ViewPager;

import com.belviza.app.airpeace.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the app starts the flight status screen, so it is started on its own. */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusJobTest {

    @Test
    public void tabsMoveThePagerThroughFlightRouteAndAirport() {
        FlightStatusActivity status = Robolectric.setupActivity(FlightStatusActivity.class);
        TabLayout tabs = status.findViewById(R.id.type_tab_layout);
        ViewPager pager = status.findViewById(R.id.statusPagerView);
        assertNotNull(status.findViewById(R.id.editFlightNoView));
        // Tab index 2 is the third tab, so the pager must land on item 2 and that page's airport
        // field must then be present.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(status.findViewById(R.id.editAirportView));
        // Moving the pager itself checks the reverse link, from page 1 back to the selected tab.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertNotNull(status.findViewById(R.id.editFromView));
    }
}
