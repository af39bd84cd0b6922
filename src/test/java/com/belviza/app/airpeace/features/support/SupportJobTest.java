/*
 * Checks the complaint form reached from the home screen's contact link. One helper opens the
 * form, picks category 1, fills in email, booking reference and description, and submits. With a
 * valid email the tests expect a success dialog whose OK button resets the form. With an empty
 * email they expect an error on the field and no dialog at all.
 */
package com.belviza.app.airpeace.features.support;

import static com.belviza.app.airpeace.testing.BookingFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.testing.BookingFlow;
import com.belviza.app.airpeace.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The complaint form opened from the home screen's contact link. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobTest {

    private SupportActivity fillAndSubmit(String email) {
        Main2Activity home = BookingFlow.home();
        click(home, R.id.contactUsView);
        SupportActivity support = BookingFlow.next(home, SupportActivity.class);
        ((Spinner) support.findViewById(R.id.categorySpinnerView)).setSelection(1);
        // The main looper is idled after the category change so work it posts runs before the
        // fields are filled.
        BookingFlow.idle();
        ((TextView) support.findViewById(R.id.editEmailView)).setText(email);
        ((TextView) support.findViewById(R.id.editBookingRefView)).setText("ABC123");
        ((TextView) support.findViewById(R.id.editDescView)).setText("My refund has not arrived.");
        click(support, R.id.submitButton);
        return support;
    }

    @Test
    public void complaintIsSentAndTheFormCleared() {
        SupportActivity support = fillAndSubmit("ada@example.com");
        // The wait ends only when a dialog is showing and holds an OK button, which the result
        // dialog is expected to have.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.okButtonView) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(support.getString(R.string.complaint_sent),
                ((TextView) result.findViewById(R.id.messageTextView)).getText().toString());
        click(result.findViewById(R.id.okButtonView));
        // An empty email and category position 0 after OK show that the form was reset.
        assertEquals("", ((TextView) support.findViewById(R.id.editEmailView)).getText().toString());
        assertEquals(0, ((Spinner) support.findViewById(R.id.categorySpinnerView)).getSelectedItemPosition());
    }

    @Test
    public void complaintWithoutEmailIsRefused() {
        SupportActivity support = fillAndSubmit("");
        assertEquals(support.getString(R.string.email_required),
                ((TextView) support.findViewById(R.id.editEmailView)).getError().toString());
        // A null latest dialog shows the refused form opened no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
