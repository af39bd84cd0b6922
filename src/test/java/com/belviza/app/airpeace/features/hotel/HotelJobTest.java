/*
 * Starts the hotel search, result and details screens one after another, each through a full
 * Robolectric lifecycle, and checks one behaviour of each. The search screen's back button
 * finishes it. The result screen's search field carries a leading drawable and its list yields a
 * row at position 5. The details screen's action bar is titled Profile.
 */
package com.belviza.app.airpeace.features.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.hotel.hoteldetails.HotelDetailsActivity;
import com.belviza.app.airpeace.features.hotel.hotelresult.HotelResultActivity;
import com.belviza.app.airpeace.features.hotel.hotelsearch.HotelSearchActivity;
import com.belviza.app.airpeace.testing.BookingFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the app starts the hotel screens, so each is started on its own. */
@RunWith(RobolectricTestRunner.class)
public class HotelJobTest {

    @Test
    public void hotelScreensOpenWithTheirViews() {
        HotelSearchActivity search = Robolectric.setupActivity(HotelSearchActivity.class);
        BookingFlow.click(search, R.id.back_button);
        assertTrue(search.isFinishing());

        HotelResultActivity result = Robolectric.setupActivity(HotelResultActivity.class);
        // Index 0 of getCompoundDrawables() is the start drawable, so a non-null value means the
        // search field shows an icon before its text.
        assertNotNull(((TextView) result.findViewById(R.id.editSearchView)).getCompoundDrawables()[0]);
        RecyclerView hotels = result.findViewById(R.id.hotelsRv);
        assertNotNull(BookingFlow.row(hotels, 5));

        HotelDetailsActivity details = Robolectric.setupActivity(HotelDetailsActivity.class);
        assertEquals("Profile", details.getSupportActionBar().getTitle());
    }
}
