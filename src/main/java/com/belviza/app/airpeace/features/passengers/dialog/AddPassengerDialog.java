/*
 * Shows a form dialog for adding or editing one passenger whose type is "ADLT", "CHLD" or "INFT",
 * and on success posts the result on the default EventBus. getInstance packs the passenger list,
 * the passenger being edited, its position and its type into the arguments, and onCreate reads
 * them back before any view exists. onViewCreated then sets up the date picker, icons, field
 * visibility, spinners and pre-filled values in a fixed order. passengerType drives the birth-date
 * range, the visible fields, the title list and the validation branch. formattedDob and
 * assignedPassengerIndex are filled in by the picker and the assignee spinner and read when the
 * add button submits.
 */
package com.belviza.app.airpeace.features.passengers.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.passengers.AssigneeAdapter;
import com.belviza.app.airpeace.model.app.Passenger;
import com.belviza.app.airpeace.model.event.AddPassengerEvent;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.DateUtils;
import com.hbb20.CountryCodePicker;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddPassengerDialog extends DialogFragment {

    /**
     * Host activity taken in onCreate; used for adapters, colours, the date picker and toasts, so
     * it must be set before onViewCreated runs.
     */
    private Context context;
    /**
     * Views are bound by ButterKnife.bind in onCreateView and stay null until then, so nothing may
     * touch them from onCreate.
     */
    @BindView(R.id.toolbarTitleView)
    AppCompatTextView toolbarTitleView;

    @BindView(R.id.titleSpinnerView)
    AppCompatSpinner titleSpinnerView;

    @BindView(R.id.genderSpinnerView)
    AppCompatSpinner genderSpinnerView;

    @BindView(R.id.countrySpinnerView)
    AppCompatSpinner countrySpinnerView;

    @BindView(R.id.ccpView)
    CountryCodePicker ccpView;

    @BindView(R.id.editFirstNameView)
    AppCompatEditText editFirstNameView;

    @BindView(R.id.editLastNameView)
    AppCompatEditText editLastNameView;

    @BindView(R.id.editPhoneNumberView)
    AppCompatEditText editPhoneNumberView;

    @BindView(R.id.editEmailView)
    AppCompatEditText editEmailView;

    @BindView(R.id.editDobView)
    AppCompatTextView editDobView;

    /**
     * Wrapper rows are shown or hidden per passenger type; the assignee row is visible only for
     * infants.
     */
    @BindView(R.id.assigneeSpinnerWrapper)
    View assigneeSpinnerWrapper;

    @BindView(R.id.assigneeSpinnerView)
    AppCompatSpinner assigneeSpinnerView;


    @BindView(R.id.titleSpinnerWrapper)
    View titleSpinnerWrapper;

    @BindView(R.id.genderSpinnerWrapper)
    View genderSpinnerWrapper;

    @BindView(R.id.countrySpinnerWrapper)
    View countrySpinnerWrapper;

    @BindView(R.id.phoneNumberWrapper)
    View phoneNumberWrapper;

    @BindView(R.id.dobViewWrapper)
    View dobViewWrapper;


    /**
     * Built once per view creation with a date range that depends on passengerType; reused each
     * time the birth-date row is tapped.
     */
    private DatePickerDialog datePicker;

    /**
     * Every passenger already on the booking. Assigned indexes on passengers are positions in this
     * list, so its order must match the caller's.
     */
    private ArrayList<Passenger> passengersData;

    /**
     * Passenger being edited, or null when adding a new one; it is only read for pre-filling and
     * is never modified.
     */
    private Passenger passenger;

    /**
     * Position sent back unchanged in AddPassengerEvent; -1 when the argument is absent.
     */
    private int position;

    /**
     * Birth date in the stored format, set by the picker or restored from the edited passenger;
     * the visible text uses a different format.
     */
    private String formattedDob;

    private String passengerType;

    /**
     * Index in passengersData of the adult chosen for an infant, with -1 meaning none; only the
     * infant branch reads it.
     */
    private int assignedPassengerIndex;


    /**
     * The argument keys must match fillMembersFromBundle exactly: the list uses
     * "FLIGHT_PASSENGERS_OBJECT" and the single passenger uses "FLIGHT_PASSENGER_OBJECT".
     */
    public static AddPassengerDialog getInstance(ArrayList<Passenger> FLIGHT_PASSENGERS_OBJECT,
                                                 Passenger FLIGHT_PASSENGERS,
                                                 int FLIGHT_PASSENGERS_OBJECT_POSITION,
                                                 String FLIGHT_PASSENGER_TYPE) {

        AddPassengerDialog addPassengerDialog = new AddPassengerDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("FLIGHT_PASSENGERS_OBJECT", FLIGHT_PASSENGERS_OBJECT);
        args.putParcelable("FLIGHT_PASSENGER_OBJECT", FLIGHT_PASSENGERS);
        args.putInt("FLIGHT_PASSENGER_OBJECT_POSITION", FLIGHT_PASSENGERS_OBJECT_POSITION);
        args.putString("FLIGHT_PASSENGER_TYPE", FLIGHT_PASSENGER_TYPE);
        addPassengerDialog.setArguments(args);
        return addPassengerDialog;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the platform title bar; the layout's own toolbarTitleView shows the heading
        // instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Arguments are read here, before onViewCreated, because every init step after it depends
        // on passengerType, passenger or passengersData.
        fillMembersFromBundle();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_add_passenger, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the visibility and title setup and the spinners come before
        // doPreFillViews, so that saved values are written into views that are already configured.
        initDialogDatePicker();

        initEditTextViews();

        initViews();

        fillCountrySpinner();

        fillGenderSpinner();

        fillTitleSpinner();

        fillAssigneeSpinner();

        doPreFillViews();

    }


    private void fillMembersFromBundle() {

        if (getArguments() == null) {
            return;
        }
        passengersData = getArguments().getParcelableArrayList("FLIGHT_PASSENGERS_OBJECT");
        passenger = getArguments().getParcelable("FLIGHT_PASSENGER_OBJECT");
        position = getArguments().getInt("FLIGHT_PASSENGER_OBJECT_POSITION", -1);
        // A missing type falls back to "ADLT", and a missing position falls back to -1.
        passengerType = getArguments().getString("FLIGHT_PASSENGER_TYPE", "ADLT");

    }

    private void initDialogDatePicker() {

        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date; the chosen date goes to populateSetDate, which fills
        // both the visible text and formattedDob.
        datePicker = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> populateSetDate(year, monthOfYear, dayOfMonth),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // The min date is counted back from the max date, so the ranges stack up
        int maxYearsBack;
        int minYearsBack;
        // Worked ranges from today: for INFT the max is today and the min is 2 years before it.
        // For CHLD the max is 2 years back and the min is 12 years back. For adults the max is 12
        // years back and the min is 112 years back.
        if (passengerType.equals("INFT")) {
            maxYearsBack = 0;
            minYearsBack = 2;
        } else if (passengerType.equals("CHLD")) {
            maxYearsBack = 2;
            minYearsBack = 10;
        } else {
            maxYearsBack = 12;
            minYearsBack = 100;
        }
        try {
            // Calendar.add changes the calendar in place, which is why the second add counts from
            // the max date rather than from today.
            calendar.add(Calendar.YEAR, -maxYearsBack);
            datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } catch (Exception ignored) {

        }
        try {
            calendar.add(Calendar.YEAR, -minYearsBack);
            datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        } catch (Exception ignored) {

        }

    }


    private void populateSetDate(int year, int month, int day) {
        // The picker passes a zero-based month, and it is handed on to DateUtils.formatDate
        // unchanged for both formats.
        editDobView.setText(DateUtils.formatDate(year, month, day, DateUtils.datePattern_2));
        formattedDob = DateUtils.formatDate(year, month, day, DateUtils.datePattern_5);
    }

    private void doPreFillViews() {
        if (passenger == null) {
            return;
        }
        editFirstNameView.setText(passenger.getFirstName());
        editLastNameView.setText(passenger.getLastName());

        // Optional fields are written only when saved, so empty values leave the hints showing.
        if (!TextUtils.isEmpty(passenger.getPhoneNumber())) {
            // The full number goes through the country code picker, which splits it across its own
            // country selection and the registered phone field.
            ccpView.setFullNumber(passenger.getPhoneNumber());
        }

        if (!TextUtils.isEmpty(passenger.getEmail())) {
            editEmailView.setText(passenger.getEmail());
        }

        if (!TextUtils.isEmpty(passenger.getDob())) {
            // The stored DOB is restored too, so saving without picking a new date keeps the old
            // value.
            formattedDob = passenger.getDob();
            editDobView.setText(passenger.getDisplayDob());
        }
    }


    private void initViews() {


        // Both name fields get only the filter from CommonUtils.spaceFilter; setFilters replaces
        // any filters set in the layout.
        editFirstNameView.setFilters(new InputFilter[]{CommonUtils.spaceFilter()});
        editLastNameView.setFilters(new InputFilter[]{CommonUtils.spaceFilter()});

        switch (passengerType) {

            case "ADLT":
                doShowAdultViews();
                toolbarTitleView.setText(getString(R.string.add_adult));
                break;

            case "CHLD":
                doShowChildViews();
                toolbarTitleView.setText(getString(R.string.add_child));
                break;

            case "INFT":
                doShowInfantViews();
                toolbarTitleView.setText(getString(R.string.add_infant));
                break;

            // An unknown type gets the adult layout and title here.
            default:

                doShowAdultViews();
                toolbarTitleView.setText(getString(R.string.add_adult));

                break;
        }

    }

    private void doShowAdultViews() {
        editDobView.setHint(getString(R.string.date_of_birth));
        editEmailView.setVisibility(View.VISIBLE);
        phoneNumberWrapper.setVisibility(View.VISIBLE);
        assigneeSpinnerWrapper.setVisibility(View.GONE);
    }

    private void doShowChildViews() {
        // Children and infants hide the email and phone fields, so their validation branches never
        // read those views.
        editDobView.setHint(getString(R.string.date_of_birth_hint));
        editEmailView.setVisibility(View.GONE);
        phoneNumberWrapper.setVisibility(View.GONE);
        assigneeSpinnerWrapper.setVisibility(View.GONE);
    }

    private void doShowInfantViews() {
        editDobView.setHint(getString(R.string.date_of_birth_hint));
        editEmailView.setVisibility(View.GONE);
        phoneNumberWrapper.setVisibility(View.GONE);
        assigneeSpinnerWrapper.setVisibility(View.VISIBLE);
    }

    private void initEditTextViews() {

        initEditTextIconsViews(editEmailView, R.drawable.round_alternate_email_24);
        initEditTextIconsViews(editFirstNameView, R.drawable.ic_user);
        initEditTextIconsViews(editLastNameView, R.drawable.ic_user);

        // Registering the phone field lets ccpView read and validate the carrier number typed
        // there, together with the selected country.
        ccpView.registerCarrierNumberEditText(editPhoneNumberView);
    }


    private void initEditTextIconsViews(AppCompatEditText appCompatEditText, int iconRes) {

        // Returns without an icon if the drawable resource cannot be loaded.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), iconRes, null);

        if (drawable == null) {
            return;
        }

        // The drawable is wrapped before tinting with SRC_IN, so every icon shows in icon_color
        // whatever its own colours are, and it is placed at the left of the field.
        Drawable drawableWrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawableWrapped, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(drawableWrapped, PorterDuff.Mode.SRC_IN);
        appCompatEditText.setCompoundDrawablesWithIntrinsicBounds(drawableWrapped, null, null, null);
    }

    private void fillCountrySpinner() {
        List<String> countries = CommonUtils.getListOfCountries();
        ArrayAdapter<String> titleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, countries);
        titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        countrySpinnerView.setAdapter(titleAdapter);

        if (passenger != null && !TextUtils.isEmpty(passenger.getCountry())) {
            // The saved country is found by exact string match in the list; with no saved country
            // the spinner defaults to the "Nigeria" entry.
            countrySpinnerView.setSelection(countries.indexOf(passenger.getCountry()), true);
        } else {

            countrySpinnerView.setSelection(countries.indexOf("Nigeria"), true);
        }
    }


    private void fillGenderSpinner() {

        // The gender list order comes from the string array; the first entry stays selected when
        // nothing matches.
        List<String> genders = Arrays.asList(getResources().getStringArray(R.array.gender_arrays));
        ArrayAdapter<String> titleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, genders);
        titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        genderSpinnerView.setAdapter(titleAdapter);

        if (passenger != null && !TextUtils.isEmpty(passenger.getGender())) {
            // Saved genders keep only their first character, so the entry is found by that prefix.
            for (int i = 0; i < genders.size(); i++) {
                if (genders.get(i).startsWith(passenger.getGender())) {
                    genderSpinnerView.setSelection(i, true);
                    break;
                }
            }
        }
    }

    private void fillTitleSpinner() {

        List<String> arrTitles;
        // Only adults get the adult titles, and every other type uses the child title array.
        if (passengerType.equals("ADLT")) {
            arrTitles = Arrays.asList(getResources().getStringArray(R.array.adult_title_arrays));
        } else {
            arrTitles = Arrays.asList(getResources().getStringArray(R.array.child_title_arrays));
        }
        ArrayAdapter<String> titleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arrTitles);
        titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        titleSpinnerView.setAdapter(titleAdapter);

        // The saved title is matched by exact string against the current type's list.
        if (passenger != null && !TextUtils.isEmpty(passenger.getTitle())) {
            titleSpinnerView.setSelection(arrTitles.indexOf(passenger.getTitle()), true);
        }
    }

    private void fillAssigneeSpinner() {

        // Builds the choices an infant can be linked to: every adult not already claimed by an
        // infant.
        ArrayList<Passenger> adultPassengers = CommonUtils.getPassengersOfType(passengersData, "ADLT");
        ArrayList<Passenger> infantPassengers = CommonUtils.getPassengersOfType(passengersData, "INFT");

        // Adults are removed through passengersData.get(assignedIndex), which relies on Passenger
        // equality for ArrayList.remove. Example: with [A0, A1, I2] and I2 linked to 0, the list
        // [A0, A1] becomes [A1].
        for (Passenger infantPassenger : infantPassengers) {
            if (infantPassenger.getAssignedIndex() != -1) {
                adultPassengers.remove(passengersData.get(infantPassenger.getAssignedIndex()));
            }
        }

        if (passenger != null && passenger.getAssignedIndex() != -1) {
            // When the infant being edited already has an adult, that adult was just removed with
            // the others and is appended again. Continuing the example, editing I2 gives [A1, A0].
            adultPassengers.add(passengersData.get(passenger.getAssignedIndex()));
        }

        // A blank Passenger at position 0 stands for "no adult", so the spinner index and the list
        // index line up, as in [blank, A1, A0].
        adultPassengers.add(0, new Passenger());

        AssigneeAdapter assigneeAdapter = new AssigneeAdapter(context,
                android.R.layout.simple_spinner_item, adultPassengers);
        assigneeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        assigneeSpinnerView.setAdapter(assigneeAdapter);

        assigneeSpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 maps to -1. Any other position maps back to a passengersData index
                // through indexOf, so a spinner position never escapes into the event.
                if (position == 0) {
                    assignedPassengerIndex = -1;
                } else {
                    assignedPassengerIndex = passengersData.indexOf(adultPassengers.get(position));

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs after the listener is attached, and sets assignedPassengerIndex directly as well as
        // moving the spinner.
        processAssignedPassenger(adultPassengers);

    }

    private void processAssignedPassenger(ArrayList<Passenger> adultPassengers) {

        int index = -1;

        // An existing link wins. Otherwise, when exactly one adult is free (size 2 counting the
        // blank entry), it is chosen automatically.
        if (passenger != null && passenger.getAssignedIndex() != -1){
            index = passenger.getAssignedIndex();


        } else if (adultPassengers.size() == 2){
            index = passengersData.indexOf(adultPassengers.get(1));
        }


        if (index != -1){
            assignedPassengerIndex = index;
            // The passengersData index is turned back into a spinner position. In the example,
            // index 0 is A0, and A0 sits at position 2.
            assigneeSpinnerView.setSelection(adultPassengers.indexOf(passengersData.get(index)), true);
        }
    }

    private void doCollectAdultInfo(Passenger passenger) {

        // Values are read before the old errors are cleared; each check below stops at the first
        // failure and focuses the field that failed.
        String countryCode = ccpView.getSelectedCountryCode();
        String fullPhoneNum = ccpView.getFullNumber();
        String email = editEmailView.getText().toString();
        String displayDate = editDobView.getText().toString();

        editPhoneNumberView.setError(null);
        editEmailView.setError(null);
        editDobView.setError(null);


        if (TextUtils.isEmpty(fullPhoneNum)) {
            editPhoneNumberView.setError(getString(R.string.phone_number_required));
            editPhoneNumberView.requestFocus();
            return;
        }

        // Validity is judged by the country code picker, using the selected country together with
        // the typed number.
        if (!ccpView.isValidFullNumber()) {
            editPhoneNumberView.setError(getString(R.string.invalid_phone));
            editPhoneNumberView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(email)) {
            editEmailView.setError(getString(R.string.email_required));
            editEmailView.requestFocus();
            return;
        }

        if (CommonUtils.isEmailInvalid(email)) {
            editEmailView.setError(getString(R.string.invalid_email));
            editEmailView.requestFocus();
            return;
        }


        // For adults the birth date is optional: it is stored only when the text is neither empty
        // nor one of the two hint strings.
        if (!TextUtils.isEmpty(displayDate) &&
                !displayDate.equals(getString(R.string.date_of_birth)) &&
                !displayDate.equals(getString(R.string.date_of_birth_hint))) {

            passenger.setDob(formattedDob);
            passenger.setDisplayDob(displayDate);
        }

        // Contact fields are written only after every check has passed, so a failed check never
        // sends a partly filled passenger.
        passenger.setCountryCode(countryCode);
        passenger.setPhoneNumber(fullPhoneNum);
        passenger.setFormattedPhoneNumber(ccpView.getFormattedFullNumber());
        passenger.setEmail(email);

        onPassengerInfoValid(passenger);
    }

    private void doCollectChildInfo(Passenger passenger) {
        String displayDate = editDobView.getText().toString();

        editDobView.setError(null);

        // For children the birth date is required; on failure the dialog stays open with the error
        // shown.
        if (TextUtils.isEmpty(displayDate) || displayDate.equals(getString(R.string.date_of_birth))) {
            editDobView.setError(getString(R.string.dob_required));
            editDobView.requestFocus();

        } else {
            passenger.setDob(formattedDob);
            passenger.setDisplayDob(displayDate);
            onPassengerInfoValid(passenger);
        }

    }

    private void doCollectInfantInfo(Passenger passenger) {

        String displayDate = editDobView.getText().toString();
        editDobView.setError(null);


        // Infants need a birth date and a linked adult, checked in that order; a missing adult is
        // reported with a toast, because the spinner has no error text.
        if (TextUtils.isEmpty(displayDate) || displayDate.equals(getString(R.string.date_of_birth))) {
            editDobView.setError(getString(R.string.dob_required));
            editDobView.requestFocus();
        } else if (assignedPassengerIndex == -1){
            Toasty.error(context, "Kindly assign an adult to this infant", Toast.LENGTH_SHORT, true).show();
        } else {
            // The stored link is the passengersData index, not the spinner position, which matches
            // the indexes read back in fillAssigneeSpinner.
            passenger.setAssignedIndex(assignedPassengerIndex);
            passenger.setDob(formattedDob);
            passenger.setDisplayDob(displayDate);
            onPassengerInfoValid(passenger);
        }

    }


    private void onPassengerInfoValid(Passenger passenger) {
        // The event carries the position from the arguments, so the receiver can tell an edit from
        // a new entry; the dialog closes right after posting.
        EventBus.getDefault().post(new AddPassengerEvent(passenger, position));
        dismiss();
    }


    @OnClick(R.id.cancelButtonView)
    void onCancelButtonClicked() {
        // Cancel closes the dialog without posting any event.
        dismiss();
    }


    @OnClick(R.id.addPassengerButtonView)
    void onAddButtonClicked() {

        // The spinner values are read first, and then the shared name checks run before any
        // type-specific check.
        String title = titleSpinnerView.getSelectedItem().toString();
        String gender = genderSpinnerView.getSelectedItem().toString();
        String country = countrySpinnerView.getSelectedItem().toString();
        String firstName = editFirstNameView.getText().toString().trim();
        String lastName = editLastNameView.getText().toString().trim();


        editFirstNameView.setError(null);
        editLastNameView.setError(null);


        if (TextUtils.isEmpty(firstName)) {
            editFirstNameView.setError(getString(R.string.first_name_required));
            editFirstNameView.requestFocus();
            return;
        }

        if (CommonUtils.isNameInvalid(firstName)) {
            editFirstNameView.setError(getString(R.string.invalid_name));
            editFirstNameView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(lastName)) {
            editLastNameView.setError(getString(R.string.last_name_required));
            editLastNameView.requestFocus();
            return;
        }
        if (CommonUtils.isNameInvalid(lastName)) {
            editLastNameView.setError(getString(R.string.invalid_name));
            editLastNameView.requestFocus();
            return;
        }


        // A new Passenger is always built, never the one passed in, so an edit replaces rather
        // than mutates the caller's object.
        Passenger passenger = new Passenger();
        passenger.setTitle(title);
        // Only the first character of the gender label is kept, which is why fillGenderSpinner
        // matches saved genders by prefix.
        passenger.setGender(gender.substring(0, 1));
        passenger.setCountry(country);
        passenger.setFirstName(firstName);
        passenger.setLastName(lastName);
        passenger.setPassengerType(passengerType);

        // "ADLT" and "CHLD" get their own branches; any other type, including an unknown one, goes
        // through the infant checks.
        if (passengerType.equals("ADLT")) {
            doCollectAdultInfo(passenger);
        } else if (passengerType.equals("CHLD")) {
            doCollectChildInfo(passenger);
        } else {
            doCollectInfantInfo(passenger);
        }
    }

    @OnClick(R.id.dobViewWrapper)
    void onSelectDobViewClicked() {
        // Before showing the dialog, the picker's first touchable child is clicked when there is
        // one.
        if (!datePicker.getDatePicker().getTouchables().isEmpty()) {
            datePicker.getDatePicker().getTouchables().get(0).performClick();
        }
        datePicker.show();
    }
}
