/*
 * Shared base for hotel screens. Once BaseActivity.onCreate has run, it sets the system bar to the
 * app_white color and then switches it to light mode through UITools.
 */
package com.belviza.app.airpeace.features.hotel;

import android.os.Bundle;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.utils.ui.UITools;

public class BaseHotelActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }


    private void initActivity() {
        UITools.setSystemBarColor(this, R.color.app_white);
        UITools.setSystemBarLight(this);
    }
}
