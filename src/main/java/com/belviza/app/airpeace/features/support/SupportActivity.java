/*
 * Collects a support complaint made of a category, an optional type, an email, an optional booking
 * reference, name and date of occurrence, and a description. onCreate fills both spinners, tints
 * the field icons and builds a date picker, and picking a category reloads the type list. Submit
 * checks the input and the network, folds the optional fields into one message, and hands it to
 * SupportPresenter. The presenter answers through the SupportView methods with progress, error or
 * success, and a success clears the form. onDestroy detaches the presenter so late results are
 * dropped.
 */
package com.belviza.app.airpeace.features.support;

import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.DateUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SupportActivity extends BaseActivity implements SupportView {

    /**
     * Row around the type spinner, hidden for categories that have no type choice.
     */
    @BindView(R.id.typeSpinnerWrapper)
    View typeSpinnerWrapper;

    @BindView(R.id.categorySpinnerView)
    AppCompatSpinner categorySpinnerView;

    @BindView(R.id.typeSpinnerView)
    AppCompatSpinner typeSpinnerView;

    @BindView(R.id.editEmailView)
    AppCompatEditText editEmailView;

    @BindView(R.id.editBookingRefView)
    AppCompatEditText editBookingRefView;

    @BindView(R.id.editNameView)
    AppCompatEditText editNameView;

    @BindView(R.id.editDobView)
    AppCompatTextView editDobView;

    @BindView(R.id.editDescView)
    AppCompatEditText editDescView;

    /**
     * Built once in onCreate and shown again on each tap of the date row.
     */
    private DatePickerDialog datePicker;

    private SupportPresenter presenter;

    private CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        initHelpers();

        fillCategorySpinner();

        // Gives typeSpinnerView its default list right away, so onSubmitClicked always finds a
        // selected item even before any category event.
        fillTypeSpinner(0);

        initEditTextViews();

        initDialogDatePicker();
    }

    private void initHelpers() {

        customProgressDialog = new CustomProgressDialog(this);

        presenter = new SupportPresenter(this, new SupportInteractor());
    }

    private void fillCategorySpinner() {
        List<String> categories = Arrays.asList(getResources().getStringArray(R.array.support_category));

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);

        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        categorySpinnerView.setAdapter(categoryAdapter);

        categorySpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                fillTypeSpinner(position);

                // Positions 0 and 3 hide the type row and keep support_type_0 loaded. Picking
                // position 2, for example, loads support_type_2 and shows the row.
                if (position == 0 || position == 3) typeSpinnerWrapper.setVisibility(View.GONE);
                else typeSpinnerWrapper.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    private void fillTypeSpinner(int position) {

        // Only positions 1 and 2 have their own arrays, and any other position falls back to
        // support_type_0.
        List<String> types = position == 1 ? Arrays.asList(getResources().getStringArray(R.array.support_type_1)) :
                position == 2 ? Arrays.asList(getResources().getStringArray(R.array.support_type_2)) :
                        Arrays.asList(getResources().getStringArray(R.array.support_type_0));

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);

        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        typeSpinnerView.setAdapter(typeAdapter);
    }

    private void initDialogDatePicker() {

        final Calendar calendar = Calendar.getInstance();

        // Starts on today's date from Calendar and passes the picked year, month and day on
        // unchanged.
        datePicker = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> populateSetDate(year, month, dayOfMonth),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void populateSetDate(int year, int month, int dayOfMonth) {

        // The formatted text is what onSubmitClicked later puts into the message as the date of
        // occurrence.
        editDobView.setText(DateUtils.formatDate(year, month, dayOfMonth, DateUtils.datePattern_2));
    }

    private void initEditTextViews() {

        initEditTextViews(editNameView, R.drawable.ic_user);

        initEditTextViews(editBookingRefView, R.drawable.round_receipt_24);

        initEditTextViews(editEmailView, R.drawable.round_alternate_email_24);
    }

    private void initEditTextViews(AppCompatEditText view, int id) {

        // A missing drawable returns null, and the field is then left without an icon.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), id, null);

        if (drawable == null) return;

        // Wrapping lets the tint calls below work on older platform versions.
        drawable = DrawableCompat.wrap(drawable);

        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.icon_color));

        // SRC_IN keeps the icon's shape but paints every visible pixel in icon_color.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);

        // Puts the icon on the left at its own size and removes any other compound drawables.
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    private void clearFields() {

        // The second argument asks the spinner to animate the change back to the first category.
        categorySpinnerView.setSelection(0, true);

        editEmailView.setText(null);

        editBookingRefView.setText(null);

        editNameView.setText(null);

        editDobView.setText(null);

        editDescView.setText(null);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() { onBackPressed(); }

    @OnClick(R.id.dobViewWrapper)
    void onSelectDobViewClicked() { datePicker.show(); }

    @OnClick(R.id.submitButton)
    void onSubmitClicked() {

        // Both spinners have an adapter from onCreate, so getSelectedItem has an entry here.
        String category = categorySpinnerView.getSelectedItem().toString();

        String type = typeSpinnerView.getSelectedItem().toString();

        String desc = editDescView.getText().toString();

        String email = editEmailView.getText().toString().trim();

        String refNo = editBookingRefView.getText().toString().trim();

        String fullName = editNameView.getText().toString().trim();

        String dob = editDobView.getText().toString();

        // Clears the error from a previous attempt before the new checks run.
        editEmailView.setError(null);

        // The first category entry counts as no choice because its text equals default_category.
        // The checks below stop at the first failure, so only one error is shown per tap.
        if (category.equals(getString(R.string.default_category))) {

            showErrorMessageToast(getString(R.string.select_a_category));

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

        // The description is not trimmed, so text made only of spaces passes this check.
        if (TextUtils.isEmpty(desc)) {

            editDescView.setError(getString(R.string.description_error));

            editDescView.requestFocus();

            return;
        }
        // When the type row is hidden the spinner still holds the default entry, and it is sent as
        // "Others".
        if (type.equals(getString(R.string.default_type))) type = "Others";

        // The network is checked only after the input passes, so input errors are shown even while
        // offline.
        if (ServerUtils.isNetworkUnavailable(this)) {
            showNoNetworkDialog(false);
            return;
        }

        // Each non-empty optional field adds one message_format line with its label, and the
        // description always comes last. For example, a reference "ABC123" with an empty name and
        // date gives only the Reference line followed by the description.
        StringBuilder message = new StringBuilder();

        if (!TextUtils.isEmpty(refNo))
            message.append(String.format(getString(R.string.message_format), "Reference", refNo));

        if (!TextUtils.isEmpty(fullName))
            message.append(String.format(getString(R.string.message_format), "Name", fullName));

        if (!TextUtils.isEmpty(dob))
            message.append(String.format(getString(R.string.message_format), "Date of Occurrence", dob));

        // The presenter turns on the progress dialog before sending, and its callbacks turn it off
        // again.
        presenter.sendCompliant(email, category, type, message.append(desc).toString());
    }

    @Override
    public void showProgress(boolean show) {

        if (show) customProgressDialog.showDialog();

        else customProgressDialog.hideDialog();
    }

    @Override
    public void showErrorDialog(String error) {

        AppSuccessErrorDialog errorDialog = new AppSuccessErrorDialog(this, "error", error);
        errorDialog.showDialog();
    }

    @Override
    public void showSuccessDialog() {

        AppSuccessErrorDialog successDialog = new AppSuccessErrorDialog(this, "success",
                getString(R.string.complaint_sent));

        // The form is reset only when the success dialog reports its callback.
        successDialog.setOnCallbackResult(this::clearFields);

        successDialog.showDialog();
    }

    @Override
    protected void onDestroy() {

        // Runs before super so the presenter drops its view and cancels any pending request while
        // the activity is still alive.
        presenter.onDestroy();

        super.onDestroy();
    }
}
