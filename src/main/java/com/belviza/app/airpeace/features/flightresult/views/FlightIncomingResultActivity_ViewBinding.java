/*
 * Wires FlightIncomingResultActivity's annotated fields to views in its layout and routes back and
 * continue taps to its handler methods. The constructor looks up each view by id and assigns it to
 * the activity. unbind reverses that by nulling the fields and detaching the two click listeners,
 * and it may be called only once.
 */
package com.belviza.app.airpeace.features.flightresult.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;
import com.google.android.material.tabs.TabLayout;

public class FlightIncomingResultActivity_ViewBinding implements Unbinder {
    private FlightIncomingResultActivity target;

    /**
     * Holds the back button so unbind can detach its listener.
     */
    private View view7f0a00d5;

    /**
     * Holds the continue button so unbind can detach its listener.
     */
    private View view7f0a0161;

    public FlightIncomingResultActivity_ViewBinding(FlightIncomingResultActivity target) {
        // With only the activity given, the window's decor view is the root searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    public FlightIncomingResultActivity_ViewBinding(final FlightIncomingResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when an id is missing or the view has the wrong type. A
        // layout lacking any of these views therefore fails here at binding rather than later on
        // use.
        target.flightModeView = Utils.findRequiredViewAsType(source, R.id.flightModeView, "field 'flightModeView'", AppCompatTextView.class);
        target.flightSummaryTextView = Utils.findRequiredViewAsType(source, R.id.flightSummaryTextView, "field 'flightSummaryTextView'", AppCompatTextView.class);
        target.departureTextView = Utils.findRequiredViewAsType(source, R.id.departureTextView, "field 'departureTextView'", AppCompatTextView.class);
        target.departureCityTextView = Utils.findRequiredViewAsType(source, R.id.departureCityTextView, "field 'departureCityTextView'", AppCompatTextView.class);
        target.arrivalTextView = Utils.findRequiredViewAsType(source, R.id.arrivalTextView, "field 'arrivalTextView'", AppCompatTextView.class);
        target.arrivalCityTextView = Utils.findRequiredViewAsType(source, R.id.arrivalCityTextView, "field 'arrivalCityTextView'", AppCompatTextView.class);
        target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.totalAmountTextView, "field 'totalAmountTextView'", AppCompatTextView.class);
        target.flightResultRv = Utils.findRequiredViewAsType(source, R.id.flightResultRv, "field 'flightResultRv'", RecyclerView.class);
        target.dateTabLayout = Utils.findRequiredViewAsType(source, R.id.date_tab_layout, "field 'dateTabLayout'", TabLayout.class);
        target.priceBottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'priceBottomSheet'");
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
        view7f0a00d5 = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueButtonClicked'");
        view7f0a0161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FlightIncomingResultActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightModeView = null;
        target.flightSummaryTextView = null;
        target.departureTextView = null;
        target.departureCityTextView = null;
        target.arrivalTextView = null;
        target.arrivalCityTextView = null;
        target.totalAmountTextView = null;
        target.flightResultRv = null;
        target.dateTabLayout = null;
        target.priceBottomSheet = null;

        // Listeners are removed so the views stop calling back into the activity once the bindings
        // are cleared.
        view7f0a00d5.setOnClickListener(null);
        view7f0a00d5 = null;
        view7f0a0161.setOnClickListener(null);
        view7f0a0161 = null;
    }
}
