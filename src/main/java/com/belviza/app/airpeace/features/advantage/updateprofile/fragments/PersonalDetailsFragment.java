/*
 * Collects title, names, email and date of birth for a frequent flier's profile. The stored birth
 * date is read into formattedDob in onCreate, before any view exists. Once the view is created,
 * the date dialog, field icons and title spinner are prepared, and then the stored profile is
 * copied in. formattedDob keeps the date in DateUtils.datePattern and is the value handed on,
 * while the visible text uses datePattern_2; picking a date updates both, and onResume redraws the
 * text from formattedDob. The next button validates names and email in order and passes the values
 * to the host RegisterFlierListener, held between onAttach and onDetach.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.listeners.RegisterFlierListener;
import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.shared.base.BaseFragment;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.DateUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PersonalDetailsFragment extends BaseFragment {
    /**
     * Host activity from onCreate; used for the dialog, the spinner adapter and the icon colour.
     */
    private Context context;

    private RegisterFlierListener listener;

    @BindView(R.id.titleSpinnerView)
    AppCompatSpinner titleSpinnerView;

    @BindView(R.id.editFirstNameView)
    AppCompatEditText editFirstNameView;

    @BindView(R.id.editLastNameView)
    AppCompatEditText editLastNameView;

    @BindView(R.id.editEmailView)
    AppCompatEditText editEmailView;

    @BindView(R.id.editDobView)
    AppCompatTextView editDobView;

    /**
     * Built in initDialogDatePicker each time the view is created, and reused on every tap of the
     * date row.
     */
    private DatePickerDialog datePicker;
    /**
     * Date of birth in datePattern form. It stays null until a stored date or a picked date sets
     * it, and it is what the next button submits.
     */
    private String formattedDob;

    public static PersonalDetailsFragment getInstance() {
        return new PersonalDetailsFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_personal_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        // Runs before the view exists, so only the field is set here; the text is drawn in
        // doPreFillViews and onResume.
        fillDobData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialogDatePicker();
        initEditTextViews();
        fillTitleSpinner();
        doPreFillViews();
    }

    private void fillDobData() {
        FrequentFlierUser data = SessionManager.getPeaceAdvantageData();
        if (data == null) {
            return;
        }

        formattedDob = data.getDob();
    }

    private void initDialogDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The dialog reports the month zero-based, as Android's DatePickerDialog does, and
        // populateSetDate passes it to DateUtils unchanged.
        DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) ->
                populateSetDate(year, month, dayOfMonth);
        // The dialog opens on today's date.
        datePicker = new DatePickerDialog(context, onDateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the choice at the current moment so a future birth date cannot be picked; if
        // setting the cap throws, the dialog still works without it.
        try {
            datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }catch (Exception ignored){

        }
    }

    private void populateSetDate(int year, int month, int day) {
        // One pick yields two strings: the text view shows datePattern_2, and the field keeps
        // datePattern for submission.
        editDobView.setText(DateUtils.formatDate(year, month, day, DateUtils.datePattern_2));
        formattedDob = DateUtils.formatDate(year, month, day, DateUtils.datePattern);
    }

    private void initEditTextViews() {
        initEditTextIconsViews(editEmailView, R.drawable.round_alternate_email_24);
        initEditTextIconsViews(editFirstNameView, R.drawable.ic_user);
        initEditTextIconsViews(editLastNameView, R.drawable.ic_user);
    }

    private void initEditTextIconsViews(AppCompatEditText editText, int resId) {
        // A missing drawable leaves the field without an icon instead of failing.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        if (drawable == null) {
            return;
        }
        Drawable mDrawable = DrawableCompat.wrap(drawable);
        // SRC_IN keeps the icon's shape and replaces its colours with icon_color.
        DrawableCompat.setTint(mDrawable, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(mDrawable, PorterDuff.Mode.SRC_IN);
        editText.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
    }

    private void fillTitleSpinner() {
        List<String> arrayList = Arrays.asList(getResources().getStringArray(R.array.adult_title_arrays));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, arrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        titleSpinnerView.setAdapter(adapter);
    }

    private void doPreFillViews() {
        // Built from the same array resource as the spinner's adapter, so an index found here is a
        // valid spinner position.
        List<String> arrayList = Arrays.asList(getResources().getStringArray(R.array.adult_title_arrays));
        FrequentFlierUser data = SessionManager.getPeaceAdvantageData();
        if (data == null) {
            return;
        }

        // Names and email are set even when empty, unlike the title and date below.
        editFirstNameView.setText(data.getFirstName());
        editLastNameView.setText(data.getSurname());
        editEmailView.setText(data.getEmail());

        // indexOf gives -1 for a title not in the array, and the check then leaves the spinner on
        // its default row.
        int titleIndex = arrayList.indexOf(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitle()) && titleIndex >= 0) {
            titleSpinnerView.setSelection(titleIndex, true);
        }

        // Converts the stored datePattern value into the datePattern_2 display form.
        if (!TextUtils.isEmpty(formattedDob)) {
            editDobView.setText(DateUtils.parseDate(formattedDob, DateUtils.datePattern, DateUtils.datePattern_2));
        }
    }

    @OnClick(R.id.dobViewWrapper)
    void onSelectDobViewClicked() {
        datePicker.getDatePicker().getTouchables().get(0).performClick();
        datePicker.show();
    }

    @OnClick(R.id.nextButton)
    void onNextButtonClicked() {
        // The title and date are taken as they are; only names and email are checked.
        String title = titleSpinnerView.getSelectedItem().toString();
        // Names are trimmed, so input of only spaces fails as empty, but the email is used
        // untrimmed.
        String firstName = editFirstNameView.getText().toString().trim();
        String lastName = editLastNameView.getText().toString().trim();
        String email = editEmailView.getText().toString();
        String dob = editDobView.getText().toString();

        // Old errors are cleared so only the current failure remains visible.
        editFirstNameView.setError(null);
        editLastNameView.setError(null);
        editEmailView.setError(null);

        // Checks stop at the first failure in this order: first name empty or invalid, last name
        // empty or invalid, email empty or invalid. The failing field gets the error and focus.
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

        // Sends formattedDob rather than the shown text, so the listener receives the datePattern
        // form, or null when no date was stored or picked.
        listener.onPersonalCredentialsCollected(title, firstName, lastName, email, formattedDob);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails at once.
        if (context instanceof RegisterFlierListener) {
            this.listener = (RegisterFlierListener) context;
        } else {
            throw new IllegalStateException("Activity must implement RegisterFlierListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the date each time the screen returns, taking it from formattedDob rather than
        // from the text view.
        editDobView.setText(DateUtils.parseDate(formattedDob, DateUtils.datePattern, DateUtils.datePattern_2));
    }
}
