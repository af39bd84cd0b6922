package com.belviza.app.airpeace.features.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belviza.app.airpeace.R;

import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.onboarding.OnboardingActivity;
import com.belviza.app.airpeace.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void setUp() {
        TestBackend.ensureStarted();
    }

    private Intent next(Activity activity) {
        Intent[] holder = new Intent[1];
        TestBackend.waitUntil(() -> (holder[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return holder[0];
    }

    @Test
    public void firstRunGoesThroughOnboardingToHome() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        Intent intent = next(splash);
        assertEquals(OnboardingActivity.class.getName(), intent.getComponent().getClassName());
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        onboarding.findViewById(R.id.skipButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        onboarding.findViewById(R.id.skipLocationButton).performClick();
        Intent home = next(onboarding);
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, home).setup().get();
        TestBackend.waitUntil(() -> ((TextView) main.findViewById(R.id.currencyFlagTextView)).getText().length() > 0);

        // A later run goes straight to the home screen.
        Intent again = next(Robolectric.setupActivity(SplashScreenActivity.class));
        assertEquals(Main2Activity.class.getName(), again.getComponent().getClassName());
    }
}
