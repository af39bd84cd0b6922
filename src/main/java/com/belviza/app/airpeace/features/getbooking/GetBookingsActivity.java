/*
 * Screen that collects a booking reference and a surname, checks them locally, and asks a
 * presenter to fetch the booking. The presenter answers through the GetBookingsView methods:
 * progress on or off, an error dialog, or the found booking. An int extra from the launching
 * intent sets both the title and where a found booking leads. A value of 0, which is also the
 * default, gives the check-in title and opens CheckInActivity. Any other value keeps the layout's
 * title and opens BookingsActivity.
 */
package com.belviza.app.airpeace.features.getbooking;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Locale;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.bookings.BookingsActivity;
import com.belviza.app.airpeace.features.checkin.CheckInActivity;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;

public class GetBookingsActivity extends BaseActivity implements GetBookingsView {

    @BindView(R.id.title_text_view)
    AppCompatTextView titleTextView;
    @BindView(R.id.title_image_view)
    AppCompatImageView titleImageView;
    @BindView(R.id.editSurnameView)
    AppCompatEditText editSurnameView;
    @BindView(R.id.editBookingRefView)
    AppCompatEditText editBookingRefView;

    private int getBookingType;
    private CustomProgressDialog customProgressDialog;
    private GetBookingsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_bookings);
        // Helpers come first so the presenter exists before any click, and the extra is read
        // before initViews, which depends on it.
        initHelpers();
        fetchDataFromBundle();
        initViews();
        initEditTextViews();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new GetBookingsPresenter(this, new GetBookingsInteractor());
    }

    private void fetchDataFromBundle() {
        // A missing extra yields 0, so a plain launch behaves like the check-in case.
        getBookingType = getIntent().getIntExtra("GET_BOOKING_TYPE_OBJECT", 0);
    }

    private void initViews() {
        if (getBookingType == 0) {
            titleTextView.setText(getString(R.string.title_activity_check_in));
            titleImageView.setImageResource(R.drawable.round_check_circle_outline_24);
        }
    }

    private void initEditTextViews() {
        initEditTextViews(editSurnameView, R.drawable.ic_user);
        initEditTextViews(editBookingRefView, R.drawable.round_receipt_24);
    }

    /**
     * Tints the drawable with icon_color and places it at the field's left edge; if the resource
     * can't be loaded, the field keeps no icon.
     */
    private void initEditTextViews(AppCompatEditText editText, int drawable) {
        Drawable wrappedDrawable = ResourcesCompat.getDrawable(getResources(), drawable, null);
        if (wrappedDrawable == null) return;
        // The tint is applied through the drawable DrawableCompat returns; SRC_IN keeps the icon's
        // alpha shape and replaces its colours with the tint.
        wrappedDrawable = DrawableCompat.wrap(wrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.icon_color));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        editText.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.getBookingButton)
    void onCheckInButtonClicked() {
        // The reference is trimmed and upper-cased with Locale.ROOT, so " ab12cd " becomes
        // "AB12CD" whatever the device language. The surname is only trimmed, keeping its case for
        // the presenter's traveller match.
        String bookingRef = editBookingRefView.getText().toString().trim().toUpperCase(Locale.ROOT);
        String surname = editSurnameView.getText().toString().trim();
        // The reference is checked before the surname, so when both are blank only the reference
        // message shows.
        if (TextUtils.isEmpty(bookingRef)) {
            showErrorMessageToast("Booking reference is required");
        } else if (TextUtils.isEmpty(surname)) {
            showErrorMessageToast("Last name is required");
        } else {
            // Without a network the request is never started and no progress is shown.
            if (ServerUtils.isNetworkUnavailable(this)) {
                showNoNetworkDialog(false);
                return;
            }
            presenter.processGetUserBooking(bookingRef, surname);
        }
    }

    @Override
    public void showProgress(boolean isProgressing) {
        if (isProgressing) {
            customProgressDialog.showDialog();
        } else {
            customProgressDialog.hideDialog();
        }
    }

    @Override
    public void showErrorDialog(String error) {
        new AppSuccessErrorDialog(this, "error", error).showDialog();
    }

    @Override
    public void showUsersBookingView(AirBooking airBooking) {
        // The booking is handed on through DataManager rather than as an intent extra.
        DataManager.storeAirBookingData(airBooking);
        Intent intent = (getBookingType == 0) ? new Intent(this, CheckInActivity.class) : new Intent(this, BookingsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter first makes any late response a no-op and cancels the pending
        // request, before the stored booking is cleared.
        presenter.onDestroy();
        DataManager.storeAirBookingData(null);
        super.onDestroy();
    }
}
