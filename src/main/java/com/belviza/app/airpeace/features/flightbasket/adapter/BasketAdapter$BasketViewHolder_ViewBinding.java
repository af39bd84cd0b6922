/*
 * Fills the five text-view fields of a BasketViewHolder from its row view and clears them again in
 * unbind. Every lookup is required, so a row that is missing one of these ids, or holds a view of
 * another type there, fails here instead of leaving a null field.
 */
package com.belviza.app.airpeace.features.flightbasket.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class BasketAdapter$BasketViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second call finds null and throws.
     */
    private BasketAdapter.BasketViewHolder target;

    /**
     * Reached from the holder's constructor through ButterKnife.bind, with the inflated row as
     * source.
     */
    public BasketAdapter$BasketViewHolder_ViewBinding(BasketAdapter.BasketViewHolder target, View source) {
        this.target = target;

        target.departureLabelView = Utils.findRequiredViewAsType(source, R.id.departureLabelView, "field 'departureLabelView'", AppCompatTextView.class);
        target.flightNoTextView = Utils.findRequiredViewAsType(source, R.id.flightNoTextView, "field 'flightNoTextView'", AppCompatTextView.class);
        target.departureTimeTextView = Utils.findRequiredViewAsType(source, R.id.departureTimeTextView, "field 'departureTimeTextView'", AppCompatTextView.class);
        target.arrivalTimeTextView = Utils.findRequiredViewAsType(source, R.id.arrivalTimeTextView, "field 'arrivalTimeTextView'", AppCompatTextView.class);
        target.fareTypeTextView = Utils.findRequiredViewAsType(source, R.id.fareTypeTextView, "field 'fareTypeTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.BasketViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.departureLabelView = null;
        target.flightNoTextView = null;
        target.departureTimeTextView = null;
        target.arrivalTimeTextView = null;
        target.fareTypeTextView = null;
    }
}
