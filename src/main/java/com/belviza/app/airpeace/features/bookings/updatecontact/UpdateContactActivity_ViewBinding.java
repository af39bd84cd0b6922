/*
 * Binds UpdateContactActivity's two edit-text fields and its back button from a view tree, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that tree. Back-button clicks go through a debouncing listener to onBackButtonClicked.
 */
package com.belviza.app.airpeace.features.bookings.updatecontact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

public class UpdateContactActivity_ViewBinding implements Unbinder {
    private UpdateContactActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back button.
     */
    private View view7f0a00d5;

    @UiThread
    public UpdateContactActivity_ViewBinding(UpdateContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateContactActivity_ViewBinding(final UpdateContactActivity target, View source) {
        this.target = target;

        View view;
        target.editEmailView = Utils.findRequiredViewAsType(source, R.id.editEmailView, "field 'editEmailView'", AppCompatEditText.class);
        target.editPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.editPhoneNumberView, "field 'editPhoneNumberView'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
        view7f0a00d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateContactActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null. Nulling
        // the fields and the listener lets the activity be released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editEmailView = null;
        target.editPhoneNumberView = null;

        view7f0a00d5.setOnClickListener(null);
        view7f0a00d5 = null;
    }
}
