/*
 * Connects a CheckInViewHolder to the views of its row and later disconnects it. The constructor
 * looks up each id under rootView, stores the view in the matching holder field, and puts a click
 * listener on the check-in strip that calls the holder's onClickItem. unbind nulls those same
 * fields and removes the listener. The holder and the clickable view are kept in fields so unbind
 * can reach them, and unbind may run only once per instance.
 */
package com.belviza.app.airpeace.features.checkin.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class CheckInAdapter$CheckInViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private CheckInAdapter.CheckInViewHolder target;
    /**
     * Kept apart from the holder's field so the listener can still be removed after that field has
     * been nulled.
     */
    private View checkInClickListenerView;

    public CheckInAdapter$CheckInViewHolder_ViewBinding(final CheckInAdapter.CheckInViewHolder viewHolder, View rootView) {
        this.target = viewHolder;
        // Each lookup fails with an exception carrying the quoted description when the layout
        // lacks the id or holds a view of another type, so the layout and these fields must change
        // together.
        viewHolder.fromTextView = Utils.findRequiredViewAsType(rootView, R.id.fromTextView, "field 'fromTextView'", AppCompatTextView.class);
        viewHolder.fromLocationTextView = Utils.findRequiredViewAsType(rootView, R.id.fromLocationTextView, "field 'fromLocationTextView'", AppCompatTextView.class);
        viewHolder.toTextView = Utils.findRequiredViewAsType(rootView, R.id.toTextView, "field 'toTextView'", AppCompatTextView.class);
        viewHolder.toLocationTextView = Utils.findRequiredViewAsType(rootView, R.id.toLocationTextView, "field 'toLocationTextView'", AppCompatTextView.class);
        viewHolder.flightNoTextView = Utils.findRequiredViewAsType(rootView, R.id.flightNoTextView, "field 'flightNoTextView'", AppCompatTextView.class);
        viewHolder.departureTimeView = Utils.findRequiredViewAsType(rootView, R.id.departureTimeView, "field 'departureTimeView'", AppCompatTextView.class);
        viewHolder.arrivalTimeView = Utils.findRequiredViewAsType(rootView, R.id.arrivalTimeView, "field 'arrivalTimeView'", AppCompatTextView.class);
        viewHolder.dateTextView = Utils.findRequiredViewAsType(rootView, R.id.dateTextView, "field 'dateTextView'", AppCompatTextView.class);
        viewHolder.ticketCountView = Utils.findRequiredViewAsType(rootView, R.id.ticketCountView, "field 'ticketCountView'", AppCompatTextView.class);
        // Looked up as a plain View, so any view type works for this id.
        viewHolder.checkInIndicatorView = Utils.findRequiredView(rootView, R.id.checkInIndicatorView, "field 'checkInIndicatorView'");
        View findRequiredView = Utils.findRequiredView(rootView, R.id.checkInClickView, "field 'checkInClickView' and method 'onClickItem'");
        viewHolder.checkInClickView = findRequiredView;
        this.checkInClickListenerView = findRequiredView;
        // The listener captures viewHolder, so the view keeps the holder reachable until unbind
        // removes the listener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClickItem();
            }
        });
        viewHolder.checkInTextView = Utils.findRequiredViewAsType(rootView, R.id.checkInTextView, "field 'checkInTextView'", AppCompatTextView.class);
        viewHolder.checkInImageView = Utils.findRequiredViewAsType(rootView, R.id.checkInImageView, "field 'checkInImageView'", AppCompatImageView.class);
        viewHolder.checkInPb = Utils.findRequiredViewAsType(rootView, R.id.checkInPb, "field 'checkInPb'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CheckInAdapter.CheckInViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.fromTextView = null;
        viewHolder.fromLocationTextView = null;
        viewHolder.toTextView = null;
        viewHolder.toLocationTextView = null;
        viewHolder.flightNoTextView = null;
        viewHolder.departureTimeView = null;
        viewHolder.arrivalTimeView = null;
        viewHolder.dateTextView = null;
        viewHolder.ticketCountView = null;
        viewHolder.checkInIndicatorView = null;
        viewHolder.checkInClickView = null;
        viewHolder.checkInTextView = null;
        viewHolder.checkInImageView = null;
        viewHolder.checkInPb = null;
        // The listener still calls into the holder it captured, so dropping it lets the holder go
        // once the fields above are cleared.
        this.checkInClickListenerView.setOnClickListener(null);
        this.checkInClickListenerView = null;
    }
}
