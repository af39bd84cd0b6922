/*
 * Shows a dialog listing a few currencies to choose from, with the currency already saved in the
 * session marked. After the view exists, the list is built, the adapter is created, its marked row
 * is worked out, and the adapter is attached to the RecyclerView. Tapping a row posts a sticky
 * SelectCurrencyEvent on the default EventBus and closes the dialog. The cancel button only closes
 * it.
 */
package com.belviza.app.airpeace.features.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.adapter.CurrencyAdapter;
import com.belviza.app.airpeace.features.main.listener.CurrencyItemClickListener;
import com.belviza.app.airpeace.model.event.SelectCurrencyEvent;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.utils.manager.SessionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CurrencyPickerDialog extends DialogFragment implements CurrencyItemClickListener {

    private Context context;

    @BindView(R.id.currencyRv)
    RecyclerView currencyRv;
    private CurrencyAdapter mAdapter;

    public CurrencyPickerDialog() {
    }

    public static CurrencyPickerDialog getInstance() {
        return new CurrencyPickerDialog();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window title so only the layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity is kept as the context for the layout manager and the adapter.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_currency_picker, container, false);
        // Binding here fills currencyRv before onViewCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCurrencyRv();
    }

    private void initCurrencyRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        currencyRv.setItemAnimator(new DefaultItemAnimator());
        currencyRv.setLayoutManager(mLayoutManager);
        currencyRv.setNestedScrollingEnabled(false);
        currencyRv.setHasFixedSize(true);

        // The adapter must exist before getSelectedCurrencyPosition runs, because that method
        // reads the adapter's list.
        mAdapter = new CurrencyAdapter(context, getCurrencyData(), this);
        mAdapter.setSelectedItem(getSelectedCurrencyPosition());
        currencyRv.setAdapter(mAdapter);
    }

    /**
     * Returns the index of the row whose code equals the session currency's code, or -1 when no
     * currency is saved or none matches. The codes come from a set, so at most one row matches.
     */
    private int getSelectedCurrencyPosition() {
        Currency currency =  SessionManager.getSelectedCurrency();
        if (currency == null)  return -1;
        int index = -1;
        for( Currency rate : mAdapter.getData() ) {
            if (rate.getCode().equals(currency.getCode())) {
                index = mAdapter.getData().indexOf(rate);
            }
        }
        return index;
    }

    /**
     * Builds one Currency for each distinct code: the session's code, if any, plus NGN, USD and
     * GBP. A saved USD adds nothing, giving three rows; a saved EUR gives four. Row order follows
     * the HashSet's iteration order, not the order the codes were added.
     */
    private List<Currency> getCurrencyData() {
        List<Currency> data = new ArrayList<>();

       Set<String> currencies = new HashSet<>();
        Currency selectedCountry = SessionManager.getSelectedCurrency();
        if (null != selectedCountry) {
            currencies.add(selectedCountry.getCode());
        }
        currencies.add("NGN");
        currencies.add("USD");
        currencies.add("GBP");

        for (String s: currencies) {
            Currency currencyy = new Currency();
            currencyy.setCode(s);
            data.add(currencyy);
        }
        return data;
    }

    @OnClick(R.id.cancel_button)
    void onCloseButtonClicked() { dismiss();}

    @Override
    public void onCurrencyItemClicked(Currency currency) {
        // Posted sticky, so a subscriber that registers after the dialog has closed still receives
        // the choice.
        EventBus.getDefault().postSticky(new SelectCurrencyEvent(currency));
        dismiss();
    }
}
