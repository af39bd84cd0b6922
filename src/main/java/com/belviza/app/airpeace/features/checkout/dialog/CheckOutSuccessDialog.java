/*
 * Shows the booking success dialog: a booking reference, a success animation and, for bookings put
 * on hold, a sentence with the payment deadline in which the reference can be tapped. Its
 * arguments come from a Bundle built by getInstance and are read once the views are bound. Both
 * the reference view and the in-text link copy a reference to the clipboard and show a toast. The
 * home and view-ticket buttons go to a host-supplied callback and do nothing if none is set.
 */
package com.belviza.app.airpeace.features.checkout.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import es.dmoral.toasty.Toasty;

public class CheckOutSuccessDialog extends DialogFragment {
    @BindView(R.id.bookingReferenceView)
    AppCompatTextView bookingReferenceView;
    @BindView(R.id.bookingInformationLabel)
    AppCompatTextView bookingInformationLabel;
    @BindView(R.id.loaderView)
    LottieAnimationView loaderView;
    /**
     * Set by the host after creation. It is not kept in the arguments, so it is lost if the
     * fragment is recreated.
     */
    private CallbackResult callbackResult;
    /**
     * Captured in onCreate and used for the clipboard, toasts and colours, so those are valid only
     * while this fragment is attached.
     */
    private Context context;

    public void setOnCallbackResult(final CallbackResult callbackResult) {
        this.callbackResult = callbackResult;
    }

    /**
     * Values go into the fragment arguments rather than fields, so they survive recreation of the
     * dialog.
     */
    public static CheckOutSuccessDialog getInstance(String bookingReference, String expiryDate, boolean isBookOnHold) {
        CheckOutSuccessDialog dialog = new CheckOutSuccessDialog();

        Bundle bundle = new Bundle();
        bundle.putString("FLIGHT_BOOKING_REFERENCE_OBJECT", bookingReference);
        bundle.putString("FLIGHT_BOOKING_EXPIRY_DATE_OBJECT", expiryDate);
        bundle.putBoolean("FLIGHT_BOOKING_BOOK_ON_HOLD_OBJECT", isBookOnHold);
        dialog.setArguments(bundle);

        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be requested before the dialog gets its content, which happens later when the
        // fragment's view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_check_out_success, container, false);
        // Fills the @BindView fields and wires the @OnClick methods through the generated binding.
        // The returned Unbinder is not kept.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the view fields used by initViews and bindAnimationViews are set.
        initViews();
        bindAnimationViews();
    }

    private void initViews() {
        // With no arguments, both the reference view and the info label keep their layout text.
        if (getArguments() == null) return;

        String bookingReference = getArguments().getString("FLIGHT_BOOKING_REFERENCE_OBJECT");
        String expiryDate = getArguments().getString("FLIGHT_BOOKING_EXPIRY_DATE_OBJECT");
        boolean isBookOnHold = getArguments().getBoolean("FLIGHT_BOOKING_BOOK_ON_HOLD_OBJECT");


        bookingReferenceView.setText(bookingReference);


        fillBookingView(bookingReference, expiryDate, isBookOnHold);
    }

    private void bindAnimationViews() {
        // Loads the animation from the app's assets by relative path.
        loaderView.setAnimation("animation/success.json");
    }

    private void showInfoMessageToast(String title) {
        Toasty.info(context, String.format("%s copied", title), Toast.LENGTH_SHORT, true).show();
    }

    private void fillBookingView(String bookingReference, String expiryDate, boolean isBookOnHold) {
        // For bookings not on hold, the information label keeps its layout text and has no link.
        if (!isBookOnHold) {
            return;
        }

        // The string resource gets the reference and the expiry date, reformatted from the flight
        // input pattern to output pattern 3.
        String onHoldBookingFormat = String.format(getString(R.string.bold_on_hold_payment_info), bookingReference, FlightDetailsUtils.parseDateTime(expiryDate, FlightDetailsUtils.flightTimeInputFormat, FlightDetailsUtils.flightDateOutputFormat3));

        SpannableString spannableString = new SpannableString(onHoldBookingFormat);
        // The clickable range starts where the reference first appears in the formatted text and
        // spans the reference length. If the reference is absent, no span is set.
        int referenceStart = onHoldBookingFormat.indexOf(bookingReference);
        // For example, if the formatted text were "Ref ABC123 due", referenceStart would be 4, and
        // the span would cover indices 4 to 10, that is, just "ABC123".
        if (referenceStart >= 0) spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the link copies the reference under the payment-reference title, while
                // the reference view copies it under the booking-reference title.
                copyContent(getString(R.string.payment_reference), bookingReference);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text white, bold and underlined instead of in the default link
                // colour.
                ds.setColor(ContextCompat.getColor(context, R.color.app_white));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(true);
            }
        }, referenceStart, referenceStart + bookingReference.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        bookingInformationLabel.setText(spannableString);
        // Without a link movement method, the clickable span would draw but not receive taps.
        bookingInformationLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void copyContent(String title, String bookingReference) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(title, bookingReference);
        // If the clipboard service is unavailable, nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            showInfoMessageToast(title);
        }
    }

    @OnClick(R.id.homeButtonView)
    void clickHomeButton() {
        if (callbackResult == null) return;
        callbackResult.onHomeButtonClicked();
    }

    @OnClick(R.id.ticketButtonView)
    void clickViewTicketButton() {
        if (callbackResult == null) return;
        callbackResult.onViewTicketButtonClicked();
    }


    @OnClick(R.id.bookingReferenceClickableView)
    void onClickReferenceView() {
        // Copies the text currently shown in the reference view, not the value read from the
        // arguments.
        copyContent(getString(R.string.booking_reference), bookingReferenceView.getText().toString());
    }

    public interface CallbackResult {
        void onHomeButtonClicked();

        void onViewTicketButtonClicked();
    }
}
