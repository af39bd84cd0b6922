package com.belviza.app.airpeace.features.taxi;

import static org.junit.Assert.assertTrue;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.testing.BookingFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the app starts the taxi screen, so it is started on its own. */
@RunWith(RobolectricTestRunner.class)
public class TaxiJobTest {

    @Test
    public void taxiScreenOpensAndGoesBack() {
        TaxiActivity taxi = Robolectric.setupActivity(TaxiActivity.class);
        BookingFlow.click(taxi, R.id.back_button);
        assertTrue(taxi.isFinishing());
    }
}
