/*
 * Shows the hotel details layout with a transparent system bar. A toolbar is installed as the
 * support action bar, titled "Profile", with a chevron up arrow.
 */
package com.belviza.app.airpeace.features.hotel.hoteldetails;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.utils.ui.UITools;

public class HotelDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_details);
        UITools.setSystemBarTransparent(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.round_chevron_left_24);
        // The toolbar has to be installed here before the two getSupportActionBar calls below
        // configure it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
}
