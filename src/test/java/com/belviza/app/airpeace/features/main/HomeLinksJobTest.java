package com.belviza.app.airpeace.features.main;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.settings.AboutAppActivity;
import com.belviza.app.airpeace.testing.BookingFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The home screen's rate-us and about links. */
@RunWith(RobolectricTestRunner.class)
public class HomeLinksJobTest {

    @Test
    public void ratingIsThanked() {
        Main2Activity home = BookingFlow.home();
        click(home, R.id.rateUsView);
        // getLatestDialog returns the dialog shown most recently, which here is the one the
        // rate-us click opened.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBarView)).setRating(4);
        // Submitting is expected both to show the thanks toast and to dismiss the dialog, which
        // the next two assertions check in that order.
        click(rating.findViewById(R.id.submitButtonView));
        assertEquals(home.getString(R.string.feedback_message), ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isShowing());
    }

    @Test
    public void aboutShowsVersionAndYearAndOpensTheTerms() {
        Main2Activity home = BookingFlow.home();
        click(home, R.id.aboutView);
        AboutAppActivity about = BookingFlow.next(home, AboutAppActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.appVersionTextView)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.appCopyrightTv)).getText().toString()
                .contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        click(about, R.id.termsAndConditionView);
        // getNextStartedActivity hands back the intent that the terms click fired, without any
        // browser being started.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://carrier.example/termsandconditions.php", web.getDataString());
    }
}
