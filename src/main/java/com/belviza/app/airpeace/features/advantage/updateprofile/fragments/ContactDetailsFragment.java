/*
 * Gathers up to four phone numbers for a frequent flier's profile: two mobiles, home and work.
 * After the view is created, each country-code picker is tied to its number field, and then any
 * numbers stored in the session profile are loaded into the pickers. On the next button, each
 * number is read in full international form and near-blank entries become empty strings. The first
 * non-blank number its picker rejects stops the flow with an inline error. Otherwise all four
 * numbers go to the host RegisterFlierListener, which is held only between onAttach and onDetach.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.listeners.RegisterFlierListener;
import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.shared.base.BaseFragment;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.hbb20.CountryCodePicker;

public class ContactDetailsFragment extends BaseFragment {
    /**
     * Host activity that receives the numbers; set in onAttach and cleared in onDetach.
     */
    private RegisterFlierListener listener;

    @BindView(R.id.ccpView)
    CountryCodePicker ccpView;

    @BindView(R.id.editPhoneNumberView)
    AppCompatEditText editPhoneNumberView;

    @BindView(R.id.ccpView2)
    CountryCodePicker ccpView2;

    @BindView(R.id.editPhoneNumberView2)
    AppCompatEditText editPhoneNumberView2;

    @BindView(R.id.ccpView3)
    CountryCodePicker ccpView3;

    @BindView(R.id.editPhoneNumberView3)
    AppCompatEditText editPhoneNumberView3;

    @BindView(R.id.ccpView4)
    CountryCodePicker ccpView4;

    @BindView(R.id.editPhoneNumberView4)
    AppCompatEditText editPhoneNumberView4;

    public static ContactDetailsFragment getInstance() {
        return new ContactDetailsFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_contact_details;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEditTextViews();
        doPreFillViews();
    }

    private void initEditTextViews() {
        // Registration must come before doPreFillViews, because setFullNumber writes the national
        // part into the registered field, and validation reads the digits typed there.
        ccpView.registerCarrierNumberEditText(editPhoneNumberView);
        ccpView2.registerCarrierNumberEditText(editPhoneNumberView2);
        ccpView3.registerCarrierNumberEditText(editPhoneNumberView3);
        ccpView4.registerCarrierNumberEditText(editPhoneNumberView4);
    }

    private void doPreFillViews() {
        // Stored numbers that are empty are skipped, leaving that picker and field as the layout
        // set them.
        FrequentFlierUser data = SessionManager.getPeaceAdvantageData();
        if (data == null) {
            return;
        }

        if (!TextUtils.isEmpty(data.getPhoneMobile())) {
            ccpView.setFullNumber(data.getPhoneMobile());
        }

        if (!TextUtils.isEmpty(data.getPhoneMobile2())) {
            ccpView2.setFullNumber(data.getPhoneMobile2());
        }

        if (!TextUtils.isEmpty(data.getPhoneHome())) {
            ccpView3.setFullNumber(data.getPhoneHome());
        }

        if (!TextUtils.isEmpty(data.getPhoneWork())) {
            ccpView4.setFullNumber(data.getPhoneWork());
        }
    }


    @OnClick(R.id.nextButton)
    void onNextButtonClicked() {
        String mobile1 = ccpView.getFullNumberWithPlus();
        String mobile2 = ccpView2.getFullNumberWithPlus();
        String home = ccpView3.getFullNumberWithPlus();
        String work = ccpView4.getFullNumberWithPlus();

        // Errors from an earlier attempt are cleared first so only the current failure shows.
        editPhoneNumberView.setError(null);
        editPhoneNumberView2.setError(null);
        editPhoneNumberView3.setError(null);
        editPhoneNumberView4.setError(null);

        // Fewer than five characters counts as no number: for example, "+234" with no digits typed
        // is four characters long, becomes "", and skips validation.
        if (mobile1.length() < 5) {
            mobile1 = "";
        } else if (!ccpView.isValidFullNumber()) {
            editPhoneNumberView.setError(getString(R.string.invalid_phone));
            editPhoneNumberView.requestFocus();
            return;
        }

        if (mobile2.length() < 5) {
            mobile2 = "";
        } else if (!ccpView2.isValidFullNumber()) {
            editPhoneNumberView2.setError(getString(R.string.invalid_phone));
            editPhoneNumberView2.requestFocus();
            return;
        }

        if (home.length() < 5) {
            home = "";
        } else if (!ccpView3.isValidFullNumber()) {
            editPhoneNumberView3.setError(getString(R.string.invalid_phone));
            editPhoneNumberView3.requestFocus();
            return;
        }

        if (work.length() < 5) {
            work = "";
        } else if (!ccpView4.isValidFullNumber()) {
            editPhoneNumberView4.setError(getString(R.string.invalid_phone));
            editPhoneNumberView4.requestFocus();
            return;
        }

        // Unused slots arrive as empty strings, while filled ones keep the leading plus and
        // country code.
        listener.onContactCredentialsCollected(mobile1, mobile2, home, work);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
}
