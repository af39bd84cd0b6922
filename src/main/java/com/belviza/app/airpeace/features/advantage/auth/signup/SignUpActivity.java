/*
 * Collects a new member's sign-up details, checks them on the device and hands a registration
 * request to the presenter. onCreate builds the presenter and progress dialog, fills the title,
 * gender and country lists, and sets field filters, icons and the clickable terms text. It then
 * prepares a date picker that writes into the birth-date field. Tapping sign up reads every field,
 * clears old errors and walks a fixed chain of checks; the first failure marks and focuses its
 * field and stops. When every check passes and a network is present, the form becomes a request
 * body, and the presenter later calls back to show progress, show an error or close the screen
 * with an OK result.
 */
package com.belviza.app.airpeace.features.advantage.auth.signup;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.model.request.register.EmailItem;
import com.belviza.app.airpeace.model.request.register.MemberProfile;
import com.belviza.app.airpeace.model.request.register.RegisterRequestBody;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.DateUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.hbb20.CountryCodePicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SignUpActivity extends BaseActivity implements SignUpView {

    @BindView(R.id.titleSpinnerView) AppCompatSpinner titleSpinnerView;
    @BindView(R.id.editFirstNameView) AppCompatEditText editFirstNameView;
    @BindView(R.id.editLastNameView) AppCompatEditText editLastNameView;
    @BindView(R.id.editDobView) AppCompatTextView editDobView;
    @BindView(R.id.genderSpinnerView) AppCompatSpinner genderSpinnerView;
    @BindView(R.id.countrySpinnerView) AppCompatSpinner countrySpinnerView;
    @BindView(R.id.editEmailView) AppCompatEditText editEmailView;
    @BindView(R.id.editPhoneNumberView) AppCompatEditText editPhoneNumberView;
    @BindView(R.id.ccpView) CountryCodePicker ccpView;
    @BindView(R.id.editPasswordView) AppCompatEditText editPasswordView;
    @BindView(R.id.termsCheckBox) CheckBox termsCheckBox;
    @BindView(R.id.termsAndConditionView) AppCompatTextView termsAndConditionView;
    private String formattedDob;
    /**
     * Created in initHelpers with this activity as its view; onDestroy tells it to drop that
     * reference and cancel pending work.
     */
    private SignUpPresenter presenter;
    /**
     * Built once in initDialogDatePicker and shown again on every tap of the birth-date field.
     */
    private DatePickerDialog datePicker;
    private CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init steps below, which all work on the view fields.
        setContentView(R.layout.activity_sign_up);
        // Helpers come first so the presenter and progress dialog exist before any sign-up tap can
        // use them.
        initHelpers();
        initViews();
        initDialogDatePicker();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new SignUpPresenter(this, new SignUpInteractor());
    }

    private void initDialogDatePicker() {
        // One calendar supplies the picker's starting date (today) and, after being shifted, both
        // date limits.
        final Calendar calendar = Calendar.getInstance();
        datePicker = new DatePickerDialog(this,
                (view, selectedYear, selectedMonth, selectedDay) -> populateSetDate(selectedYear,
                        selectedMonth, selectedDay), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The birth date is set only through the picker; the field shows the formatted choice.
        editDobView.setOnClickListener(v -> datePicker.show());
        // Selectable dates lie between 102 and 2 years before today
        try {
            // Shifts are cumulative on the same calendar: this one moves today back two years for
            // the latest allowed date, and the one below moves a further 100 years back from
            // there.
            calendar.add(Calendar.YEAR, -2);
            datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } catch (Exception ignored) {
        }
        try {
            // For example, if today is 10 March in year Y, the max is 10 March Y-2 and the min
            // is 10 March Y-102.
            calendar.add(Calendar.YEAR, -100);
            datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        } catch (Exception ignored) {
        }
    }

    private void initViews() {
        fillTitleSpinner();
        fillGenderSpinner();
        fillCountrySpinner();
        initEditTextViews();
        initTermsAndConditionViews();

    }

    private void fillTitleSpinner() {
        // Title choices come from a string array resource; the selected text is sent as the member
        // title.
        List<String> spinnersList = Arrays.asList(getResources().getStringArray(R.array.adult_title_arrays));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnersList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        titleSpinnerView.setAdapter(dataAdapter);

    }

    private void fillGenderSpinner() {
        List<String> spinnersList = Arrays.asList(getResources().getStringArray(R.array.gender_arrays));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnersList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinnerView.setAdapter(dataAdapter);
    }

    private void fillCountrySpinner() {
        // Country names come from CommonUtils; the chosen name is sent as the nationality.
        List<String> spinnersList = CommonUtils.getListOfCountries();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnersList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinnerView.setAdapter(dataAdapter);
        //Set Nigeria as Default
        countrySpinnerView.setSelection(spinnersList.indexOf("Nigeria"), true);

    }

    private void initEditTextViews() {
        // Both name fields get the space filter from CommonUtils, and setFilters replaces any
        // filters set in the layout.
        editFirstNameView.setFilters(new InputFilter[]{CommonUtils.spaceFilter()});
        editLastNameView.setFilters(new InputFilter[]{CommonUtils.spaceFilter()});

        initEditTextIconsViews(editEmailView, R.drawable.round_alternate_email_24);
        initEditTextIconsViews(editFirstNameView, R.drawable.ic_user);
        initEditTextIconsViews(editLastNameView, R.drawable.ic_user);

        // Links the phone field to the country picker, so getFullNumber and isValidFullNumber in
        // clickSignUpButton read its digits together with the picked country code.
        ccpView.registerCarrierNumberEditText(editPhoneNumberView);
    }

    /**
     * Puts a tinted icon at the start of a field; a missing drawable leaves the field without an
     * icon.
     */
    private void initEditTextIconsViews(AppCompatEditText editTextView, int resourceId) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resourceId, null);
        if (drawable == null) {
            return;
        }
        // Wrapping lets the tint apply on older platform versions; SRC_IN keeps the icon's shape
        // but paints it fully in the icon colour.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.icon_color));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        editTextView.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null);
    }

    /**
     * Makes two phrases in the agreement text tappable, and each one opens its policy page through
     * doOpenWebPage.
     */
    private void initTermsAndConditionViews() {
        String text = getString(R.string.terms_and_conditions_agreement);
        SpannableString ss = new SpannableString(text);

        ClickableSpan termsAndServiceSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                doOpenWebPage("https://airline.example/termsandconditions.php");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link colour from super and adds an underline.
                ds.setUnderlineText(true);
            }
        };

        // Fixed character ranges of the terms and privacy phrases in the agreement text
        ss.setSpan(termsAndServiceSpan, 29, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                doOpenWebPage("https://airline.example/privacy-policy.php");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // The privacy span runs from its start to the end of the text, so its end follows the
        // string's length, while the terms span uses fixed ends.
        ss.setSpan(privacySpan, 53, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsAndConditionView.setText(ss);
        // Without LinkMovementMethod the spans are drawn but taps on them are not delivered; the
        // highlight colour shows while a link is pressed.
        termsAndConditionView.setMovementMethod(LinkMovementMethod.getInstance());
        termsAndConditionView.setHighlightColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    /**
     * The month arrives zero-based from DatePickerDialog and is passed unchanged to
     * DateUtils.formatDate; clickSignUpButton later sends this formatted text as the birth date.
     */
    private void populateSetDate(int year, int month, int day) {
        editDobView.setText(DateUtils.formatDate(year, month, day, DateUtils.datePattern_2));
    }

    /**
     * Both the back arrow and the sign-in link simply leave this screen.
     */
    @OnClick({R.id.back_button, R.id.textSignIn})
    public void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.signUpButton)
    void clickSignUpButton() {
        // Spinner selections are read as their displayed text; the names are trimmed, but the
        // email and password are sent exactly as typed.
        String title = titleSpinnerView.getSelectedItem().toString();
        String gender = genderSpinnerView.getSelectedItem().toString();
        String nationality = countrySpinnerView.getSelectedItem().toString();
        ccpView.getSelectedCountryCode();
        String fullNumber = ccpView.getFullNumber();
        String firstName = editFirstNameView.getText().toString().trim();
        String lastName = editLastNameView.getText().toString().trim();
        String email = editEmailView.getText().toString();
        String password = editPasswordView.getText().toString();
        String dob = editDobView.getText().toString();

        // Clearing every error first means a field fixed since the last tap no longer shows its
        // old message.
        editFirstNameView.setError(null);
        editLastNameView.setError(null);
        editEmailView.setError(null);
        editPasswordView.setError(null);
        editDobView.setError(null);
        editPhoneNumberView.setError(null);

        // Checks run in form order and stop at the first failure, so only one field is marked per
        // tap; for example, an empty last name together with a bad email marks just the last name.
        View focusView = null;
        if (TextUtils.isEmpty(firstName)) {
            editFirstNameView.setError(getString(R.string.first_name_required));
            focusView = editFirstNameView;
            focusView.requestFocus();
        } else if (CommonUtils.isNameInvalid(firstName)) {
            editFirstNameView.setError(getString(R.string.invalid_name));
            focusView = editFirstNameView;
            focusView.requestFocus();
        } else if (TextUtils.isEmpty(lastName)) {
            editLastNameView.setError(getString(R.string.last_name_required));
            focusView = editLastNameView;
            focusView.requestFocus();
        } else if (CommonUtils.isNameInvalid(lastName)) {
            editLastNameView.setError(getString(R.string.invalid_name));
            focusView = editLastNameView;
            focusView.requestFocus();
        } else if (TextUtils.isEmpty(dob) || dob.equals(getString(R.string.date_of_birth))) {
            editDobView.setError(getString(R.string.dob_required));
            focusView = editDobView;
            focusView.requestFocus();
        } else if (TextUtils.isEmpty(email)) {
            editEmailView.setError(getString(R.string.email_required));
            focusView = editEmailView;
            focusView.requestFocus();
        } else if (CommonUtils.isEmailInvalid(email)) {
            editEmailView.setError(getString(R.string.invalid_email));
            focusView = editEmailView;
            focusView.requestFocus();
        } else if (TextUtils.isEmpty(fullNumber)) {
            editPhoneNumberView.setError(getString(R.string.phone_number_required));
            focusView = editPhoneNumberView;
            focusView.requestFocus();
        } else if (!ccpView.isValidFullNumber()) {
            editPhoneNumberView.setError(getString(R.string.invalid_phone));
            focusView = editPhoneNumberView;
            focusView.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            editPasswordView.setError(getString(R.string.password_required));
            focusView = editPasswordView;
            focusView.requestFocus();
        } else if (!termsCheckBox.isChecked()) {
            showErrorMessageToast("Accept terms and condition to continue");
        } else {
            // Without a network nothing is sent, and the progress dialog is never shown.
            if (ServerUtils.isNetworkUnavailable(this)) {
                showNoNetworkDialog(false);
                return;
            }
            // The single email is both the profile's only email entry and, below, the login name.
            EmailItem emailItem = new EmailItem();
            emailItem.setEmailAddress(email);
            MemberProfile profile = new MemberProfile();
            profile.setTitle(title);
            profile.setFirstName(firstName);
            profile.setSurname(lastName);
            profile.setDob(dob);
            profile.setGender(gender);
            profile.setNationality(nationality);
            profile.setEmailList(Collections.singletonList(emailItem));
            profile.setPhoneMobile(fullNumber);
            RegisterRequestBody body = new RegisterRequestBody();
            // The password travels only inside the client information, paired with the email as
            // the login.
            body.setClientInformation(new LoginRequestBody(email, password));
            body.setMemberProfile(profile);
            // The presenter shows progress and later calls showProgress, showErrorDialog or
            // navigateToHomeScreen on this activity.
            presenter.doRegistration(body);
        }
    }

    @Override
    protected void onDestroy() {
        // Called before super so a registration still in flight is cancelled and its result never
        // reaches a finished screen.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            customProgressDialog.showDialog();
        } else {
            customProgressDialog.hideDialog();
        }
    }

    @Override
    public void showErrorDialog(String error) {
        // A new dialog is built for every error message.
        new AppSuccessErrorDialog(this, "error", error).showDialog();
    }

    @Override
    public void navigateToHomeScreen() {
        // RESULT_OK with an empty intent tells a caller that started this screen for a result that
        // sign-up finished; no data is returned.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
