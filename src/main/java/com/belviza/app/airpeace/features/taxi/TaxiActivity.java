/*
 * Shows the taxi screen with a light, white system bar. Its only interaction is the back button,
 * which TaxiActivity_ViewBinding binds to onBackButtonClicked and which performs normal back
 * navigation.
 */
package com.belviza.app.airpeace.features.taxi;

import android.os.Bundle;

import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.utils.ui.UITools;

public class TaxiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi);

        initActivity();
    }

    private void initActivity() {
        UITools.setSystemBarColor(this, R.color.app_white);
        UITools.setSystemBarLight(this);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }
}
