/*
 * Runs the app's start from the splash screen against a local test backend, which is ensured
 * before each test. The first test follows a first run through onboarding to home and saves
 * screenshots. It then starts the splash again and expects it to go straight home with the same
 * device token. The other tests make the start fail. One removes the active network and expects
 * the offline message. The other swaps the backend for a server that answers every path with an
 * error, and expects that message in a dialog.
 */
package com.belviza.app.airpeace.features.splashscreen;

import static com.belviza.app.airpeace.testing.BookingFlow.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.onboarding.OnboardingActivity;
import com.belviza.app.airpeace.testing.TestBackend;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The app's start, from its launcher activity. The first test is also the README's start
 * command: it saves a PNG of each screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {

    @Before
    public void setUp() {
        // Each test needs the shared backend on its port, including after the server-error test
        // has swapped it out.
        TestBackend.ensureStarted();
    }

    /**
     * Draws the window's decor view into an ARGB bitmap of the view's size and writes it as a PNG.
     * The class runs in native graphics mode so that the drawing is actually rendered.
     */
    private static void snap(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on first use. Its result is ignored, so a failure surfaces
        // when the output stream opens.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String dialogMessage() {
        // Waits for any dialog to be shown, then reads its message view, so the dialog must
        // contain that view.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString();
    }

    @Test
    public void firstRunGoesThroughOnboardingToHomeAndLaterRunsStraightHome() throws IOException {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        snap(splash, "1-splash");
        Intent intent = started(splash);
        assertEquals(OnboardingActivity.class.getName(), intent.getComponent().getClassName());
        // The token from the first run is kept so the later run can be checked against it.
        String deviceToken = SessionManager.getDeviceAccessToken();

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        snap(onboarding, "2-onboarding");
        onboarding.findViewById(R.id.skipButton).performClick();
        // The main looper is idled between the two clicks so work posted by the skip runs before
        // the location button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        onboarding.findViewById(R.id.skipLocationButton).performClick();
        Intent home = started(onboarding);
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, home).setup().get();
        TextView currency = main.findViewById(R.id.currencyFlagTextView);
        // Home is snapped only after the currency label is filled, so the screenshot shows loaded
        // content.
        TestBackend.waitUntil(() -> currency.getText().length() > 0);
        snap(main, "3-home");

        // A later run keeps the registered device and goes straight to the home screen.
        Intent again = started(Robolectric.setupActivity(SplashScreenActivity.class));
        assertEquals(Main2Activity.class.getName(), again.getComponent().getClassName());
        assertEquals(deviceToken, SessionManager.getDeviceAccessToken());
    }

    @Test
    public void noNetworkShowsTheOfflineDialog() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how Robolectric's connectivity shadow reports that there
        // is no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.setupActivity(SplashScreenActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_network_connection), dialogMessage());
    }

    @Test
    public void aServerErrorShowsTheErrorDialog() throws IOException {
        // The shared backend is stopped first so the failing server can bind the same port.
        TestBackend.stop();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", TestBackend.PORT), 0);
        failing.createContext("/", exchange -> {
            // Every path gets a 503 with a JSON body, and its message is what the splash screen
            // must show.
            byte[] body = "{\"status\":false,\"message\":\"Service is down for maintenance\"}".getBytes(StandardCharsets.UTF_8);
            // sendResponseHeaders is given the exact length of the body written next, and then the
            // exchange is closed.
            exchange.sendResponseHeaders(503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        try {
            Robolectric.setupActivity(SplashScreenActivity.class);
            assertEquals("Service is down for maintenance", dialogMessage());
        } finally {
            // The failing server stops at once and the shared backend restarts, even when the
            // assertion fails, so later tests find it on its port.
            failing.stop(0);
            TestBackend.ensureStarted();
        }
    }
}
