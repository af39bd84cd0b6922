/*
 * Runs Robolectric tests that drive the loyalty screens through their views, starting from the
 * home screen. Each test checks results on screen, in SessionManager, and through the app's remote
 * repository. Helpers create members directly through the repository and move between screens with
 * BookingFlow's click and next. TestBackend.waitUntil waits for asynchronous results such as
 * dialog text and finished loads. Emails include System.nanoTime so each test's member is new even
 * though backend data can outlast a test. The one fixed email is used because the shared booking
 * helper books for it.
 */
package com.belviza.app.airpeace.features.advantage;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static com.belviza.app.airpeace.testing.BookingFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.auth.signin.SignInActivity;
import com.belviza.app.airpeace.features.advantage.auth.signup.SignUpActivity;
import com.belviza.app.airpeace.features.advantage.updatepassword.UpdatePasswordActivity;
import com.belviza.app.airpeace.features.advantage.updateprofile.LoyaltyProfileActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.features.main.MainActivity;
import com.belviza.app.airpeace.injector.Injector;
import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.model.request.register.EmailItem;
import com.belviza.app.airpeace.model.request.register.MemberProfile;
import com.belviza.app.airpeace.model.request.register.RegisterRequestBody;
import com.belviza.app.airpeace.testing.BookingFlow;
import com.belviza.app.airpeace.testing.Bookings;
import com.belviza.app.airpeace.testing.TestBackend;
import com.belviza.app.airpeace.utils.app.EncryptionUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;

/**
 * The loyalty programme from the home screen's loyalty control, against the backend
 * stand-in: join, sign in, reset and change the password, the account with its miles and flights,
 * the four-step profile update, and the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobsTest {

    /**
     * Every member joins with this password. Sign-in steps and repository checks reuse it.
     */
    private static final String PASSWORD = "secret1";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Returns the text set through setError on the field, or null if none is set.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /** Waits for the success or error dialog with this message. */
    private static void dialogSays(String message) {
        // Polls until the newest dialog has a messageTextView with exactly this text. An older
        // dialog with the same text no longer counts once a newer one is showing.
        TestBackend.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog == null ? null : dialog.findViewById(R.id.messageTextView);
            return view != null && message.equals(view.getText().toString());
        });
    }

    /** A member joined through the app's own repository, with a fresh email. */
    private static String member() {
        // nanoTime keeps each joined email unique across tests and runs.
        String email = "m" + System.nanoTime() + "@example.com";
        join(email);
        return email;
    }

    private static void join(String email) {
        TestBackend.ensureStarted();
        EmailItem item = new EmailItem();
        item.setEmailAddress(email);
        MemberProfile profile = new MemberProfile();
        profile.setFirstName("Ada");
        profile.setSurname("Obi");
        profile.setDob("01-Jan-1990");
        profile.setPhoneMobile("+2348031234567");
        profile.setEmailList(Collections.singletonList(item));
        RegisterRequestBody body = new RegisterRequestBody();
        body.setClientInformation(new LoginRequestBody(email, PASSWORD));
        body.setMemberProfile(profile);
        // blockingGet waits for the registration, so the member exists before the caller goes on.
        assertTrue(Injector.provideRemoteAppRepository().frequentFlierRegistration(body).blockingGet().getStatus());
    }

    /** The home screen's loyalty control, signed out: the sign-in screen. */
    private static SignInActivity signInFromHome() {
        return signInFrom(BookingFlow.home());
    }

    private static SignInActivity signInFrom(Main2Activity home) {
        click(home, R.id.exploreAdvantage);
        // next returns the screen that the click started.
        return next(home, SignInActivity.class);
    }

    private static PeaceAdvantageActivity account(String email) {
        return account(BookingFlow.home(), email);
    }

    private static PeaceAdvantageActivity account(Main2Activity home, String email) {
        SignInActivity signIn = signInFrom(home);
        type(signIn, R.id.editEmailView, email);
        type(signIn, R.id.editPasswordView, PASSWORD);
        click(signIn, R.id.signInButton);
        // A successful sign-in goes straight to the account screen.
        return next(signIn, PeaceAdvantageActivity.class);
    }

    /** Opens the account's profile menu and picks an item of it. */
    private static void menu(PeaceAdvantageActivity account, int item) {
        click(account, R.id.profile_button);
        // The item is passed straight to the activity's menu handler as a RoboMenuItem that
        // carries only its id, instead of tapping the popup.
        account.onMenuItemClick(new RoboMenuItem(item));
        // Runs queued main-thread work, so any screen the item starts is recorded.
        BookingFlow.idle();
    }

    /** The sign-up form's date-of-birth picker, with the date `yearsBack` years before today picked. */
    private static void pickBirthDate(SignUpActivity signUp, int yearsBack) {
        click(signUp, R.id.editDobView);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks 4 March of the current year minus yearsBack. The join test later checks for that
        // date.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - yearsBack, Calendar.MARCH, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aNewMemberJoinsAndIsSignedIn() {
        SignInActivity signIn = signInFromHome();
        click(signIn, R.id.textSignUp);
        SignUpActivity signUp = next(signIn, SignUpActivity.class);
        String email = "join" + System.nanoTime() + "@example.com";
        type(signUp, R.id.editFirstNameView, "Chidi");
        type(signUp, R.id.editLastNameView, "Okafor");
        pickBirthDate(signUp, 30);
        type(signUp, R.id.editEmailView, email);
        type(signUp, R.id.editPhoneNumberView, "8031234567");
        type(signUp, R.id.editPasswordView, PASSWORD);
        click(signUp, R.id.termsCheckBox);
        click(signUp, R.id.signUpButton);
        // Waits for the sign-up call to finish the screen.
        TestBackend.waitUntil(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        // Robolectric does not pass the result back on its own, so the test hands it to the
        // sign-in screen.
        shadowOf(signIn).receiveResult(signUp.getIntent(), Activity.RESULT_OK, shadowOf(signUp).getResultIntent());
        // On an OK result from sign-up, the sign-in screen finishes and opens the account.
        assertTrue(signIn.isFinishing());
        // The new member is signed in: the account opens on their details, miles and flights.
        PeaceAdvantageActivity account = next(signIn, PeaceAdvantageActivity.class);
        assertTrue(SessionManager.isPeaceAdvantageLoggedIn());
        assertEquals("Hi, Chidi", text(account, R.id.usernameTitleTv));
        FrequentFlierUser user = SessionManager.getPeaceAdvantageData();
        assertEquals(email, user.getEmail());
        // Only the start is compared, since the stored date of birth may carry more after
        // yyyy-03-04.
        assertTrue(user.getDob().startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 30) + "-03-04"));
        assertEquals("#" + user.getUsername(), text(account, R.id.memberIdTv));
        // Both progress bars being gone means the miles and flight-history loads have ended.
        TestBackend.waitUntil(() -> account.findViewById(R.id.milesPb).getVisibility() == View.GONE
                && account.findViewById(R.id.flightHistoryPb).getVisibility() == View.GONE);
        // A newly joined member has no miles.
        assertEquals("0", text(account, R.id.milesTv));
    }

    @Test
    public void theBirthDateMayBeTwoToAHundredAndTwoYearsBack() {
        SignInActivity signIn = signInFromHome();
        click(signIn, R.id.textSignUp);
        SignUpActivity signUp = next(signIn, SignUpActivity.class);
        click(signUp, R.id.editDobView);
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        Calendar min = Calendar.getInstance(), max = Calendar.getInstance();
        min.setTimeInMillis(picker.getMinDate());
        max.setTimeInMillis(picker.getMaxDate());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, the earliest pickable date falls in Y-102 and the latest in
        // Y-2.
        assertEquals(year - 102, min.get(Calendar.YEAR));
        assertEquals(year - 2, max.get(Calendar.YEAR));
    }

    @Test
    public void aForgottenPasswordIsReplacedByATemporaryOne() {
        String email = member();
        SignInActivity signIn = signInFromHome();
        click(signIn, R.id.textForgotPassword);
        // The forgotten-password control opens a dialog with an email field and a submit button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.emailView)).setText(email);
        click(dialog.findViewById(R.id.submitButtonView));
        dialogSays(signIn.getString(R.string.reset_password_message));
        // The old password no longer opens the account.
        type(signIn, R.id.editEmailView, email);
        type(signIn, R.id.editPasswordView, PASSWORD);
        click(signIn, R.id.signInButton);
        // The old password is now refused with the same message as a wrong one.
        dialogSays("Incorrect username or password");
    }

    @Test
    public void theAccountShowsTheMilesOfTheMembersFlights() {
        // The shared booking helper books for this email.
        join("ada@example.com");
        // A ticketed booking leaving in 5 days and returning in 9, which gives two flight rows.
        Bookings.ticketed("Obi", Bookings.inDays(5), Bookings.inDays(9));
        PeaceAdvantageActivity account = account("ada@example.com");
        TestBackend.waitUntil(() -> account.findViewById(R.id.milesPb).getVisibility() == View.GONE
                && account.findViewById(R.id.flightHistoryPb).getVisibility() == View.GONE);
        RecyclerView history = account.findViewById(R.id.flightHistoryRv);
        int rows = history.getAdapter().getItemCount();
        long sum = 0;
        for (int i = 0; i < rows; i++) {
            String miles = ((TextView) BookingFlow.row(history, i).findViewById(R.id.milesTv)).getText().toString();
            // An empty miles cell counts as 0, and commas are removed first, so "1,234" adds 1234.
            sum += miles.isEmpty() ? 0 : Long.parseLong(miles.replace(",", ""));
        }
        // Other tests may book for the same email before; this booking's two flights come last.
        View back = BookingFlow.row(history, rows - 1);
        // The last row is the return leg, from ABV to LOS.
        assertEquals("ABV", ((TextView) back.findViewById(R.id.fromTextView)).getText().toString());
        assertEquals("LOS", ((TextView) back.findViewById(R.id.toTextView)).getText().toString());
        assertTrue(rows >= 2 && sum > 0);
        // The total is shown with grouping, so a sum of 1234 reads "1,234".
        assertEquals(String.format("%,d", sum), text(account, R.id.milesTv));
    }

    @Test
    public void aMemberChangesThePassword() throws Exception {
        String email = member();
        PeaceAdvantageActivity account = account(email);
        menu(account, R.id.updatePassword);
        UpdatePasswordActivity screen = next(account, UpdatePasswordActivity.class);
        type(screen, R.id.editOldPasswordView, PASSWORD);
        type(screen, R.id.editNewPasswordView, "n3wpass");
        type(screen, R.id.editConfirmPasswordView, "n3wpass");
        click(screen, R.id.updateButton);
        dialogSays(screen.getString(R.string.update_password_success));
        // The session keeps the password encrypted, and decrypting it gives the new one.
        assertEquals("n3wpass", EncryptionUtils.decrypt(SessionManager.getPeaceAdvantagePassword()));
        // The server now accepts the new password.
        assertTrue(Injector.provideRemoteAppRepository()
                .getDetailsByUsername(new LoginRequestBody(email, "n3wpass")).blockingGet().getStatus());
    }

    /** The profile update's last step: a security question and answer, then the update, accepted. */
    private static void updateWithSecurityAnswer(LoyaltyProfileActivity profile) {
        type(profile, R.id.editSecurityQuestionView, "First school?");
        type(profile, R.id.editSecurityAnswerView, "Corona");
        click(profile, R.id.updateButton);
        dialogSays(profile.getString(R.string.update_profile_success));
    }

    @Test
    public void aMemberUpdatesTheProfileInFourSteps() {
        String email = member();
        PeaceAdvantageActivity account = account(email);
        menu(account, R.id.updateProfile);
        LoyaltyProfileActivity profile = next(account, LoyaltyProfileActivity.class);
        // The form opens filled with the member's stored details.
        assertEquals("Obi", text(profile, R.id.editLastNameView));
        type(profile, R.id.editFirstNameView, "Adaeze");
        click(profile, R.id.nextButton);
        type(profile, R.id.address1View, "12 Allen Avenue");
        type(profile, R.id.townView, "Ikeja");
        type(profile, R.id.stateView, "Lagos");
        click(profile, R.id.nextButton);
        // The third step is left as it is.
        click(profile, R.id.nextButton);
        updateWithSecurityAnswer(profile);

        FrequentFlierUser stored = Injector.provideRemoteAppRepository()
                .getDetailsByUsername(new LoginRequestBody(email, PASSWORD)).blockingGet().getData();
        assertEquals("Adaeze", stored.getFirstName());
        assertEquals("Ikeja", stored.getAddress3());
        // The phone number was not touched, so it keeps the value set at join.
        assertEquals("+2348031234567", stored.getPhoneMobile());
        assertEquals("Corona", stored.getSecurityQuestionAnswer());
        // The session copy is updated along with the server record.
        assertEquals("Adaeze", SessionManager.getPeaceAdvantageFirstName());
        assertEquals("Lagos", SessionManager.getPeaceAdvantageData().getAddress4());
    }

    @Test
    public void afterAnEmailChangeTheAccountStillFindsTheMembersFlights() {
        String email = member();
        // A one-way booking (no return date) made under the member's current email.
        Bookings.ticketed("Obi", Bookings.inDays(5), null, email);
        PeaceAdvantageActivity account = account(email);
        menu(account, R.id.updateProfile);
        LoyaltyProfileActivity profile = next(account, LoyaltyProfileActivity.class);
        // Changes the email before the bookings are looked up again.
        type(profile, R.id.editEmailView, "new" + System.nanoTime() + "@example.com");
        click(profile, R.id.nextButton);
        click(profile, R.id.nextButton);
        click(profile, R.id.nextButton);
        updateWithSecurityAnswer(profile);

        // The home screen's loyalty control opens the account again, still signed in as joined.
        Main2Activity home = BookingFlow.home();
        click(home, R.id.exploreAdvantage);
        // Already signed in, so the loyalty control opens the account directly instead of sign-in.
        PeaceAdvantageActivity again = next(home, PeaceAdvantageActivity.class);
        TestBackend.waitUntil(() -> again.findViewById(R.id.milesPb).getVisibility() == View.GONE
                && again.findViewById(R.id.flightHistoryPb).getVisibility() == View.GONE);
        // The one booking made under the old email is still found.
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.flightHistoryRv)).getAdapter().getItemCount());
        assertTrue(Long.parseLong(text(again, R.id.milesTv).replace(",", "")) > 0);
    }

    @Test
    public void redeemingMilesWithAShortBalanceIsRefused() {
        Main2Activity home = BookingFlow.home();
        account(home, member());
        // The redeem box, ticked on one search, stays ticked for the next.
        click(BookingFlow.searchScreen(home, "LOS", "ABV"), R.id.redeemMilesCheckBox);
        BookingFlow.createdBooking(home, 0, 0);
        TestBackend.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog == null ? null : dialog.findViewById(R.id.messageTextView);
            // Matches a zero balance against any cost that starts with a non-zero digit and may
            // contain commas.
            return view != null && view.getText().toString().matches(
                    "Your balance of 0 air miles is short of the [1-9][0-9,]* air miles that this booking costs\\.");
        });
    }

    @Test
    public void aWrongPasswordIsRefused() {
        String email = member();
        BookingFlow.home();
        // The tabbed main screen's loyalty tab leads to the same sign-in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Continues as a guest to reach the tabbed screen.
        click(main, R.id.continueAsGuestButton);
        ((BottomNavigationView) main.findViewById(R.id.navigation))
                .setSelectedItemId(R.id.navigation_royalty);
        BookingFlow.idle();
        // The loyalty tab's fragment is the one tagged "3". Its sign-in button opens the sign-in
        // screen.
        click(main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.signInButton));
        SignInActivity signIn = next(main, SignInActivity.class);
        type(signIn, R.id.editEmailView, email);
        type(signIn, R.id.editPasswordView, "wrong-one");
        click(signIn, R.id.signInButton);
        dialogSays("Incorrect username or password");
        // A refused sign-in leaves the session signed out and starts no screen.
        assertFalse(SessionManager.isPeaceAdvantageLoggedIn());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void theProfileFormRefusesBadNamesEmailsAndPhones() {
        PeaceAdvantageActivity account = account(member());
        menu(account, R.id.updateProfile);
        LoyaltyProfileActivity profile = next(account, LoyaltyProfileActivity.class);
        // A blank name counts as missing.
        type(profile, R.id.editFirstNameView, " ");
        click(profile, R.id.nextButton);
        assertEquals(profile.getString(R.string.first_name_required), error(profile, R.id.editFirstNameView));
        // A digit makes the name invalid.
        type(profile, R.id.editFirstNameView, "Ada2");
        click(profile, R.id.nextButton);
        assertEquals(profile.getString(R.string.invalid_name), error(profile, R.id.editFirstNameView));
        type(profile, R.id.editFirstNameView, "Ada");
        // Without an @, the email is refused.
        type(profile, R.id.editEmailView, "ada.example.com");
        click(profile, R.id.nextButton);
        assertEquals(profile.getString(R.string.invalid_email), error(profile, R.id.editEmailView));

        type(profile, R.id.editEmailView, "ada" + System.nanoTime() + "@example.com");
        click(profile, R.id.nextButton);
        click(profile, R.id.nextButton);
        type(profile, R.id.editPhoneNumberView2, "12345");
        click(profile, R.id.nextButton);
        assertEquals(profile.getString(R.string.invalid_phone), error(profile, R.id.editPhoneNumberView2));
        // The back stack holds three entries after the phone number is refused.
        assertEquals(3, profile.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void signingOutClearsTheAccount() {
        PeaceAdvantageActivity account = account(member());
        menu(account, R.id.signOut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BookingFlow.idle();
        assertTrue(account.isFinishing());
        assertFalse(SessionManager.isPeaceAdvantageLoggedIn());
        assertNull(SessionManager.getPeaceAdvantageData());
        // After sign-out the stored data is null and the username and first name read as empty
        // strings.
        assertEquals("", SessionManager.getPeaceAdvantageUsername());
        assertEquals("", SessionManager.getPeaceAdvantageFirstName());
        // The home screen's loyalty control now asks for a sign-in again.
        signInFromHome();
    }
}
