/*
 * Binds CardPaymentActivity's four field boxes, four edit texts and amount label from a view tree,
 * wires the back and Pay now buttons, and undoes all of it in unbind. The one-argument constructor
 * binds against the activity window's decor view. Each findRequired call throws if its id is
 * missing or the view is of another type. A layout change that drops one of these views therefore
 * breaks binding instead of leaving a field null.
 */
package com.belviza.app.airpeace.features.cardpayment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviza.app.airpeace.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public class CardPaymentActivity_ViewBinding implements Unbinder {
    private CardPaymentActivity target;

    /**
     * view7f0a00d5 and view7f0a0369 hold the back and Pay now buttons so that unbind can remove
     * their listeners.
     */
    private View view7f0a00d5;
    private View view7f0a0369;

    @UiThread
    public CardPaymentActivity_ViewBinding(CardPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardPaymentActivity_ViewBinding(final CardPaymentActivity target, View source) {
        this.target = target;

        View view;
        target.cardNumberView = Utils.findRequiredViewAsType(source, R.id.cardNumberView, "field 'cardNumberView'", TextFieldBoxes.class);
        target.cardMonthView = Utils.findRequiredViewAsType(source, R.id.cardMonthView, "field 'cardMonthView'", TextFieldBoxes.class);
        target.cardYearView = Utils.findRequiredViewAsType(source, R.id.cardYearView, "field 'cardYearView'", TextFieldBoxes.class);
        target.cardCVVView = Utils.findRequiredViewAsType(source, R.id.cardCVVView, "field 'cardCVVView'", TextFieldBoxes.class);
        target.cardNumberTextBox = Utils.findRequiredViewAsType(source, R.id.cardNumberTextBox, "field 'cardNumberTextBox'", ExtendedEditText.class);
        target.cardMonthViewTextBox = Utils.findRequiredViewAsType(source, R.id.cardMonthViewTextBox, "field 'cardMonthViewTextBox'", ExtendedEditText.class);
        target.cardYearViewTextBox = Utils.findRequiredViewAsType(source, R.id.cardYearViewTextBox, "field 'cardYearViewTextBox'", ExtendedEditText.class);
        target.cardCVVViewTextBox = Utils.findRequiredViewAsType(source, R.id.cardCVVViewTextBox, "field 'cardCVVViewTextBox'", ExtendedEditText.class);
        target.amountPayableTextView = Utils.findRequiredViewAsType(source, R.id.amountPayableTextView, "field 'amountPayableTextView'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
        view7f0a00d5 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // current one, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.payNowButton, "method 'onPayNowButtonClicked'");
        view7f0a0369 = view;
        // Pay now goes through the same debouncing, so one tap starts one round of field checks
        // and at most one charge.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayNowButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardPaymentActivity target = this.target;
        // A second unbind throws because the first one nulled target. Clearing every field and
        // both listeners lets the activity be released once it is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNumberView = null;
        target.cardMonthView = null;
        target.cardYearView = null;
        target.cardCVVView = null;
        target.cardNumberTextBox = null;
        target.cardMonthViewTextBox = null;
        target.cardYearViewTextBox = null;
        target.cardCVVViewTextBox = null;
        target.amountPayableTextView = null;

        view7f0a00d5.setOnClickListener(null);
        view7f0a00d5 = null;
        view7f0a0369.setOnClickListener(null);
        view7f0a0369 = null;
    }
}
