/*
 * Picks the app currency and starts background loading when the screen is created. A currency
 * already stored in the session is reused. Otherwise the code tries the fused last location, then
 * the GPS provider's last known fix, and geocodes the coordinates to a country code. If that
 * yields nothing it uses the device country, then "NG", and stores the result. Either way the
 * currency goes out as a sticky UpdateCurrencyEvent, and the presenter's subscriptions are
 * disposed in onDestroy.
 */
package com.belviza.app.airpeace.features.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.event.UpdateCurrencyEvent;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.CurrencyUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Main2Activity extends BaseActivity {
    private MainPresenter presenter;
    private FusedLocationProviderClient fusedLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // This must run first: the presenter and location client it creates are used by every call
        // below, which would otherwise hit null fields.
        initHelpers();
        checkDeviceCurrency();
        presenter.checkFirebaseTopicRegistration();
        presenter.getUserFrequentFlierDetails();
        presenter.doGetFlightMatrix();
    }


    private void initHelpers() {
        this.presenter = new MainPresenter(new MainInteractor());
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }
    /**
     * A sticky post keeps the last event on the bus, so subscribers that register after this
     * activity starts still receive the current currency.
     */
    private void checkDeviceCurrency() {
        Currency currency = SessionManager.getSelectedCurrency();
        if (currency == null) {
            getUserLocation();
        } else {
            EventBus.getDefault().postSticky(new UpdateCurrencyEvent(currency));
        }
    }
    private void getUserLocation() {
        // Permission is only checked, never requested. With neither fine nor coarse granted, the
        // code skips location and falls straight to the device-country default.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            doSetDefaultLocationCurrency(null);
            return;
        }
        // The last location can be null when the fused provider has no cached fix. A null result
        // and a failure both fall back to the GPS provider. The listeners are tied to this
        // activity, so they are dropped when it stops.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location == null) {
                        processGetUserLastLocationGPS();
                    } else {
                        String country = getCountryCode(location.getLatitude(), location.getLongitude());
                        doSetDefaultLocationCurrency(country);
                    }
                })
                .addOnFailureListener(this, e -> processGetUserLastLocationGPS());
    }
    /**
     * Lint is silenced because the only callers are the listeners above, which run after the
     * permission check passes.
     */
    @SuppressLint("MissingPermission")
    private void processGetUserLastLocationGPS() {
        String country;
        LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // Reads only the GPS provider's cached fix and starts no new request. It returns null when
        // no fix exists, which leads to the country fallback.
        Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            doSetDefaultLocationCurrency(null);
            return;
        }
        country = getCountryCode(location.getLatitude(), location.getLongitude());
        doSetDefaultLocationCurrency(country);
    }
    /**
     * Falls back step by step: the geocoded country, then CommonUtils.getDeviceCountry, then "NG".
     * For example, a null geocode and an empty device country pass "NG". Storing the result means
     * later launches take the stored-currency branch in checkDeviceCurrency.
     */
    private void doSetDefaultLocationCurrency(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = CommonUtils.getDeviceCountry(this);
        }
        String currencyCode = CurrencyUtils.getCurrencySymbolFromCode(TextUtils.isEmpty(countryCode) ? "NG" : countryCode);
        Currency currency = new Currency();
        currency.setCode(currencyCode);
        SessionManager.setSelectedCurrency(currency);
        EventBus.getDefault().postSticky(new UpdateCurrencyEvent(currency));
    }
    /**
     * Asks for at most one address and returns its country code. It returns null when there are no
     * results or the Geocoder throws IOException, and callers treat null as "use the fallback".
     */
    private String getCountryCode(double latitude, double longitude) {
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getCountryCode(); // Return the country code
            }
        } catch (IOException e) {}
        return null;
    }
    @Override
    protected void onDestroy() {
        // Disposes the presenter's pending requests before the activity is torn down, so their
        // callbacks no longer run.
        presenter.onDestroy();
        super.onDestroy();
    }
}
