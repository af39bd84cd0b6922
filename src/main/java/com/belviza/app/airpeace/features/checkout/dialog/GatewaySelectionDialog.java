/*
 * Shows a bottom sheet with two payment gateway slots whose icons, labels and visibility depend on
 * a payment mode passed in the argument bundle by getInstance. Once the views are bound,
 * checkDialogState reads the mode and fills both slots for card gateways (mode 0) or for bank
 * gateways (any other value). It hides each slot whose remote-config flag is false. A tap on a
 * slot reports to the CallbackResult that the host set, then closes the sheet.
 */
package com.belviza.app.airpeace.features.checkout.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.RoundedBottomSheetDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class GatewaySelectionDialog extends RoundedBottomSheetDialogFragment {

    /**
     * Remote-config boolean keys, two per mode; each one decides whether its gateway's slot is
     * shown.
     */
    private static final String KEY_SHOW_PAYSTACK = "show_paystack";
    private static final String KEY_SHOW_RAVE = "show_rave";
    private static final String KEY_SHOW_MONNIFY = "show_monnify";
    private static final String KEY_SHOW_CELLULANT = "show_cellulant";

    @BindView(R.id.option1View)
    View option1View;

    @BindView(R.id.option2View)
    View option2View;

    @BindView(R.id.separatorView)
    View separatorView;

    @BindView(R.id.option1Icon)
    AppCompatImageView option1Icon;

    @BindView(R.id.option2Icon)
    AppCompatImageView option2Icon;

    @BindView(R.id.option1Tv)
    AppCompatTextView option1Tv;

    @BindView(R.id.option2Tv)
    AppCompatTextView option2Tv;

    /**
     * Set by the host through setOnCallbackResult; while it is null, a tap on either slot does
     * nothing and the sheet is not dismissed either.
     */
    private CallbackResult callbackResult;

    /**
     * Has methods only for the two card-mode gateways; a tap in bank mode reaches no method here.
     */
    public interface CallbackResult {
        void onRaveClickedClicked();

        void onPayStackClickedClicked();
    }

    public void setOnCallbackResult(CallbackResult res) {
        callbackResult = res;
    }

    /**
     * 0 means card gateways and any other value means bank gateways; it is filled from the
     * arguments in checkDialogState and read by both click handlers.
     */
    private int paymentMode;

    /**
     * The mode travels in the fragment arguments rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static GatewaySelectionDialog getInstance(int paymentMode) {
        GatewaySelectionDialog dlg = new GatewaySelectionDialog();

        Bundle args = new Bundle();
        args.putInt("PAYMENT_MODE_OBJECT", paymentMode);
        dlg.setArguments(args);

        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_gateway, container, false);
        // Binding has to happen here, before onViewCreated runs, because checkDialogState writes
        // to the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkDialogState();
    }

    private void checkDialogState() {
        // Missing arguments fall back to 0, so a dialog created without getInstance shows the card
        // options.
        int mode = 0;
        if (getArguments() != null) {
            mode = getArguments().getInt("PAYMENT_MODE_OBJECT", 0);
        }

        paymentMode = mode;

        if (paymentMode == 0) {
            doCardSetUp();
        } else {
            doBankSetUp();
        }
    }

    private void doCardSetUp() {
        option1Icon.setImageResource(R.drawable.rave);
        option1Tv.setText(getString(R.string.flutterwave));

        option2Icon.setImageResource(R.drawable.paystack);
        option2Tv.setText(getString(R.string.paystack));

        // In card mode, option1 holds the rave entry and option2 the paystack entry, which matches
        // the callbacks fired by onclickOption1 and onclickOption2.
        checkHideOption1View(KEY_SHOW_RAVE);
        checkHideOption2View(KEY_SHOW_PAYSTACK);
    }

    private void doBankSetUp() {
        option1Icon.setImageResource(R.drawable.monnify);
        option1Tv.setText(getString(R.string.monnify));

        option2Icon.setImageResource(R.drawable.cellulant);
        option2Tv.setText(getString(R.string.cellulant));

        checkHideOption1View(KEY_SHOW_MONNIFY);
        checkHideOption2View(KEY_SHOW_CELLULANT);
    }

    /**
     * A false or unset flag hides the slot, because getBoolean returns false for a key with no
     * value. The separator goes too, since it only sits between two visible slots; if either flag
     * is false, it is hidden.
     */
    private void checkHideOption1View(String key) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        boolean showOption1 = firebaseRemoteConfig.getBoolean(key);
        if (!showOption1) {
            option1View.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
        }
    }

    private void checkHideOption2View(String key) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        boolean showOption2 = firebaseRemoteConfig.getBoolean(key);
        if (!showOption2) {
            option2View.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.option1View)
    void onclickOption1() {
        if (callbackResult == null) {
            return;
        }

        // In bank mode a tap only closes the sheet and does not inform the host.
        if (paymentMode == 0) {
            callbackResult.onRaveClickedClicked();
        }
        dismiss();
    }

    @OnClick(R.id.option2View)
    void onclickOption2() {
        if (callbackResult == null) {
            return;
        }

        if (paymentMode == 0) {
            callbackResult.onPayStackClickedClicked();
        }
        dismiss();
    }
}
