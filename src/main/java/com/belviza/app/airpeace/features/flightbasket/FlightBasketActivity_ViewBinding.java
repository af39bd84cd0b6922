/*
 * Wires a FlightBasketActivity to its layout. The constructor looks up twelve views by id and
 * stores them in the activity's fields, then attaches debounced click listeners that call
 * onBackButtonClicked and onCheckOutClicked. unbind reverses all of this and may run only once.
 * Every lookup is required, so a layout that lacks one of these ids fails at construction rather
 * than leaving a null field.
 */
package com.belviza.app.airpeace.features.flightbasket;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class FlightBasketActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private FlightBasketActivity target;

    /**
     * Back button, kept so that unbind can remove its click listener.
     */
    private View view7f0a00d5;

    /**
     * Checkout button, kept for the same reason.
     */
    private View view7f0a0139;

    /**
     * Searches the window's decor view, so every id is looked for across the whole activity
     * window; the activity's content must already be set.
     */
    public FlightBasketActivity_ViewBinding(FlightBasketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source, and its string names the field or method in the error raised
     * when the id is absent or the view has another type.
     */
    public FlightBasketActivity_ViewBinding(final FlightBasketActivity target, View source) {
        this.target = target;

        View view;
        target.adultNoTextView = Utils.findRequiredViewAsType(source, R.id.adultNoTextView, "field 'adultNoTextView'", AppCompatTextView.class);
        target.childNoTextView = Utils.findRequiredViewAsType(source, R.id.childNoTextView, "field 'childNoTextView'", AppCompatTextView.class);
        target.infantNoTextView = Utils.findRequiredViewAsType(source, R.id.infantNoTextView, "field 'infantNoTextView'", AppCompatTextView.class);
        target.basketRv = Utils.findRequiredViewAsType(source, R.id.basketRv, "field 'basketRv'", RecyclerView.class);
        target.flightTotalBaseTv = Utils.findRequiredViewAsType(source, R.id.flightTotalBaseTv, "field 'flightTotalBaseTv'", AppCompatTextView.class);
        target.totalTaxTv = Utils.findRequiredViewAsType(source, R.id.totalTaxTv, "field 'totalTaxTv'", AppCompatTextView.class);
        target.totalSurChargeTv = Utils.findRequiredViewAsType(source, R.id.totalSurChargeTv, "field 'totalSurChargeTv'", AppCompatTextView.class);
        target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", AppCompatTextView.class);
        target.amountOutstandingLabelView = Utils.findRequiredViewAsType(source, R.id.amountOutstandingLabelView, "field 'amountOutstandingLabelView'", AppCompatTextView.class);
        target.amountOutstandingTextView = Utils.findRequiredViewAsType(source, R.id.amountOutstandingTextView, "field 'amountOutstandingTextView'", AppCompatTextView.class);
        target.outstandingCashLabelView = Utils.findRequiredViewAsType(source, R.id.outstandingCashLabelView, "field 'outstandingCashLabelView'", AppCompatTextView.class);
        target.outstandingCashTextView = Utils.findRequiredViewAsType(source, R.id.outstandingCashTextView, "field 'outstandingCashTextView'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
        view7f0a00d5 = view;
        // A debouncing listener drops a second click posted before the first one has been handled,
        // so a quick double tap calls the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkoutButton, "method 'onCheckOutClicked'");
        view7f0a0139 = view;
        // Checkout gets the same debounced dispatch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckOutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be cleared first while the activity's views are
        // still reachable.
        FlightBasketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adultNoTextView = null;
        target.childNoTextView = null;
        target.infantNoTextView = null;
        target.basketRv = null;
        target.flightTotalBaseTv = null;
        target.totalTaxTv = null;
        target.totalSurChargeTv = null;
        target.discountTv = null;
        target.amountOutstandingLabelView = null;
        target.amountOutstandingTextView = null;
        target.outstandingCashLabelView = null;
        target.outstandingCashTextView = null;

        // Clearing the listeners stops the buttons holding anonymous listeners that reference the
        // activity.
        view7f0a00d5.setOnClickListener(null);
        view7f0a00d5 = null;
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
    }
}
