/*
 * Collects a frequent flier's postal address on one screen. Once the view exists, it loads country
 * names into a spinner, copies the stored session profile into the fields, and on the next button
 * hands the six entered values to the host activity. The host is captured as a
 * RegisterFlierListener in onAttach and dropped in onDetach, so the click handler relies on the
 * fragment being attached. The spinner must have its adapter before the prefill step selects a
 * position, which is why onViewCreated runs the two steps in that order.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.listeners.RegisterFlierListener;
import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.shared.base.BaseFragment;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import java.util.List;

public class AddressDetailsFragment extends BaseFragment {
    /**
     * Host activity, taken in onCreate and used as the spinner adapter's context.
     */
    private Context context;

    /**
     * Receives the collected address; set in onAttach and cleared in onDetach.
     */
    private RegisterFlierListener listener;

    @BindView(R.id.address1View)
    AppCompatEditText address1View;

    @BindView(R.id.address2View)
    AppCompatEditText address2View;

    @BindView(R.id.townView)
    AppCompatEditText townView;

    @BindView(R.id.stateView)
    AppCompatEditText stateView;

    @BindView(R.id.postalView)
    AppCompatEditText postalView;

    @BindView(R.id.countrySpinnerView)
    AppCompatSpinner countrySpinnerView;

    public static AddressDetailsFragment getInstance() {
        return new AddressDetailsFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_address_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillCountrySpinner();
        doPreFillViews();
    }

    private void fillCountrySpinner() {
        // The same list is fetched again in doPreFillViews, so positions found there match the
        // adapter's rows.
        List<String> listOfCountries = CommonUtils.getListOfCountries();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, listOfCountries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinnerView.setAdapter(adapter);
    }

    private void doPreFillViews() {
        List<String> listOfCountries = CommonUtils.getListOfCountries();
        // With no stored profile, every field stays as the layout left it and the spinner keeps
        // its first item.
        FrequentFlierUser data = SessionManager.getPeaceAdvantageData();
        if (data == null) {
            return;
        }

        // Each field is filled only when the stored value has text, so an empty stored value
        // leaves the field untouched.
        if (!TextUtils.isEmpty(data.getAddress1())) {
            address1View.setText(data.getAddress1());
        }

        if (!TextUtils.isEmpty(data.getAddress2())) {
            address2View.setText(data.getAddress2());
        }

        // The stored address3 and address4 feed the town and state fields, and the click handler
        // sends town and state back in those positions.
        if (!TextUtils.isEmpty(data.getAddress3())) {
            townView.setText(data.getAddress3());
        }

        if (!TextUtils.isEmpty(data.getAddress4())) {
            stateView.setText(data.getAddress4());
        }

        if (!TextUtils.isEmpty(data.getPostcode())) {
            postalView.setText(data.getPostcode());
        }

        // The country is matched by exact string. With no stored country, the literal "Nigeria" is
        // looked up instead, and the true argument animates the change.
        if (!TextUtils.isEmpty(data.getCountry())) {
            countrySpinnerView.setSelection(listOfCountries.indexOf(data.getCountry()), true);
        }else {
            countrySpinnerView.setSelection(listOfCountries.indexOf("Nigeria"), true);
        }
    }

    @OnClick(R.id.nextButton)
    void onNextButtonClicked() {
        // No checks are made, so blank fields are passed on as empty strings.
        String address1 = address1View.getText().toString();
        String address2 = address2View.getText().toString();
        String town = townView.getText().toString();
        String state = stateView.getText().toString();
        String postal = postalView.getText().toString();
        // The country comes from the spinner's selected row, so it is one of the listed names
        // rather than free text.
        String country = countrySpinnerView.getSelectedItem().toString();

        listener.onAddressCredentialsCollected(address1, address2, town, state, postal, country);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive the collected values.
        if (context instanceof RegisterFlierListener) {
            this.listener = (RegisterFlierListener) context;
        } else {
            throw new IllegalStateException("Activity must implement RegisterFlierListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment holds no detached activity.
        this.listener = null;
    }
}
