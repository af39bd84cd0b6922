/*
 * Shows a booking's contact email and phone number in two read-only fields, each with a tinted
 * icon on its left. onCreate parses the booking from a string intent extra into data, tints the
 * icons, then fills the fields; fillViews reads data, so it must run after fetchDataFromBundle.
 * The phone comes from the first traveller's contact phone when that is present, and otherwise
 * from a service-request lookup on the booking. The back button only calls onBackPressed.
 */
package com.belviza.app.airpeace.features.bookings.updatecontact;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.createbooking.ContactPerson;
import com.belviza.app.airpeace.model.response.createbooking.PhoneNumber;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import java.util.List;

public class UpdateContactActivity extends BaseActivity {

    @BindView(R.id.editEmailView)
    AppCompatEditText editEmailView;
    @BindView(R.id.editPhoneNumberView)
    AppCompatEditText editPhoneNumberView;

    /**
     * Parsed booking. When the parse returns null, fillViews leaves both fields as they are.
     */
    private AirBooking data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_contact);
        fetchDataFromBundle();
        initEditTextViews();
        fillViews();
    }

    private void fetchDataFromBundle() {
        data = DataUtils.stringToBookingResponse(getIntent().getStringExtra("BOOKING_RESPONSE_DATA_OBJECT"));

    }

    private void initEditTextViews() {
        initEditTextViews(editEmailView, R.drawable.round_alternate_email_24);
        initEditTextViews(editPhoneNumberView, R.drawable.round_phone_24);
    }

    /**
     * Tints the icon to icon_color with SRC_IN, which keeps the icon's shape but replaces its
     * colours. It is set as the left compound drawable at its intrinsic size, and any top, right
     * and bottom drawables are cleared.
     */
    private void initEditTextViews(AppCompatEditText view, @DrawableRes int iconDrawable) {
        Drawable drawable = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), iconDrawable, null));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.icon_color));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Only the first traveller's contact is read. The parts are joined with no separator and empty
     * parts are skipped, so country 1, area 2 and subscriber 345 give 12345. If all three parts
     * are empty, the result is the empty string rather than the fallback.
     */
    private String getPhoneFromContact(List<AirTraveler> travellers) {
        // A missing or empty traveller list, a missing contact and a missing phone all fall back
        // to the booking's service request looked up with the code CTCB.
        if (travellers == null || travellers.isEmpty()) {
            return FlightDetailsUtils.getTypeFromServiceRequest(data, "CTCB");
        }

        AirTraveler traveller = travellers.get(0);
        ContactPerson contactPerson = traveller.getContactPerson();
        if (contactPerson == null) {
            return FlightDetailsUtils.getTypeFromServiceRequest(data, "CTCB");
        }

        PhoneNumber phoneNumber = contactPerson.getPhoneNumber();
        if (phoneNumber == null) {
            return FlightDetailsUtils.getTypeFromServiceRequest(data, "CTCB");
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(phoneNumber.getCountryCode())) {
            stringBuilder.append(phoneNumber.getCountryCode());
        }

        if (!TextUtils.isEmpty(phoneNumber.getAreaCode())) {
            stringBuilder.append(phoneNumber.getAreaCode());
        }

        if (!TextUtils.isEmpty(phoneNumber.getSubscriberNumber())) {
            stringBuilder.append(phoneNumber.getSubscriberNumber());
        }

        return stringBuilder.toString();
    }

    private void fillViews() {
        // Without a booking the fields keep their layout text and stay editable, since the key
        // listeners are cleared only below.
        if (null == data) return;

        final List<AirTraveler> travellers = FlightDetailsUtils.getTravellers(data);
        final String email = FlightDetailsUtils.getBookingContactEmail(data);
        final String phoneNumber = getPhoneFromContact(travellers);

        editEmailView.setText(email);
        editPhoneNumberView.setText(phoneNumber);

        // Removing the key listeners stops typing into the fields, while the text is still shown.
        editEmailView.setKeyListener(null);
        editPhoneNumberView.setKeyListener(null);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }
}
