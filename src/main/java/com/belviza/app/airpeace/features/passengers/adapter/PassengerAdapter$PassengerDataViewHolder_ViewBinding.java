/*
 * Connects a passenger row's views to its view holder, and connects the edit button's taps to the
 * holder's edit handler. The constructor finds both text views and the button inside the row and
 * sets the click listener. unbind later clears those fields and the listener, and it can run only
 * once.
 */
package com.belviza.app.airpeace.features.passengers.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class PassengerAdapter$PassengerDataViewHolder_ViewBinding implements Unbinder {
    private PassengerAdapter.PassengerDataViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the edit button later.
     */
    private View view7f0a01da;

    public PassengerAdapter$PassengerDataViewHolder_ViewBinding(final PassengerAdapter.PassengerDataViewHolder target, View source) {
        this.target = target;

        View view;
        target.passengerNameView = Utils.findRequiredViewAsType(source, R.id.passengerNameView, "field 'passengerNameView'", AppCompatTextView.class);
        target.passengerStatusView = Utils.findRequiredViewAsType(source, R.id.passengerStatusView, "field 'passengerStatusView'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.editButtonView, "method 'onClickEditButton'");
        view7f0a01da = view;
        // Taps go through Butter Knife's debouncing listener, which passes each accepted click on
        // to onClickEditButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditButton();
            }
        });
    }

    @Override
    public void unbind() {
        PassengerAdapter.PassengerDataViewHolder target = this.target;
        // The first unbind sets target to null, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passengerNameView = null;
        target.passengerStatusView = null;

        view7f0a01da.setOnClickListener(null);
        view7f0a01da = null;
    }
}
