/*
 * Hotel search screen that inflates activity_hotel. Through HotelSearchActivity_ViewBinding, it
 * sends back_button clicks to onBackButtonClicked, which acts like the system back action.
 */
package com.belviza.app.airpeace.features.hotel.hotelsearch;

import android.os.Bundle;

import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.hotel.BaseHotelActivity;

public class HotelSearchActivity extends BaseHotelActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }
}
