/*
 * Looks up the seven text views of a BasketMilesViewHolder inside its row view and stores them in
 * the holder's fields; unbind sets those fields back to null and can run only once. The views are
 * the five shared with BasketViewHolder plus milesTextView and taxTextView. Each lookup is
 * required, so the row must contain all seven ids, each as an AppCompatTextView, or construction
 * fails.
 */
package com.belviza.app.airpeace.features.flightbasket.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class BasketAdapter$BasketMilesViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private BasketAdapter.BasketMilesViewHolder target;

    /**
     * source is the holder's item view; each string names the field in the error raised when its
     * lookup fails.
     */
    public BasketAdapter$BasketMilesViewHolder_ViewBinding(BasketAdapter.BasketMilesViewHolder target, View source) {
        this.target = target;

        target.departureLabelView = Utils.findRequiredViewAsType(source, R.id.departureLabelView, "field 'departureLabelView'", AppCompatTextView.class);
        target.flightNoTextView = Utils.findRequiredViewAsType(source, R.id.flightNoTextView, "field 'flightNoTextView'", AppCompatTextView.class);
        target.departureTimeTextView = Utils.findRequiredViewAsType(source, R.id.departureTimeTextView, "field 'departureTimeTextView'", AppCompatTextView.class);
        target.arrivalTimeTextView = Utils.findRequiredViewAsType(source, R.id.arrivalTimeTextView, "field 'arrivalTimeTextView'", AppCompatTextView.class);
        target.fareTypeTextView = Utils.findRequiredViewAsType(source, R.id.fareTypeTextView, "field 'fareTypeTextView'", AppCompatTextView.class);
        target.milesTextView = Utils.findRequiredViewAsType(source, R.id.milesTextView, "field 'milesTextView'", AppCompatTextView.class);
        target.taxTextView = Utils.findRequiredViewAsType(source, R.id.taxTextView, "field 'taxTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.BasketMilesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.departureLabelView = null;
        target.flightNoTextView = null;
        target.departureTimeTextView = null;
        target.arrivalTimeTextView = null;
        target.fareTypeTextView = null;
        target.milesTextView = null;
        target.taxTextView = null;
    }
}
