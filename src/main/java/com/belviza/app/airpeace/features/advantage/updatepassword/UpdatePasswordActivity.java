/*
 * Screen for changing the frequent flier password: it checks three fields locally, then hands the
 * old and new passwords to UpdatePasswordPresenter. The presenter calls back through
 * UpdatePasswordView to show progress, an error dialog, or a success dialog that closes the
 * screen. The presenter is created in onCreate and released in onDestroy, so a request still
 * running stops reporting to this activity once it is gone.
 */
package com.belviza.app.airpeace.features.advantage.updatepassword;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.ServerUtils;

public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordView {

    @BindView(R.id.editOldPasswordView)
    AppCompatEditText editOldPasswordView;
    @BindView(R.id.editNewPasswordView)
    AppCompatEditText editNewPasswordView;
    @BindView(R.id.editConfirmPasswordView)
    AppCompatEditText editConfirmPasswordView;

    /**
     * Created in initHelpers and shown or hidden only through showProgress.
     */
    private CustomProgressDialog customProgressDialog;
    private UpdatePasswordPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Helpers are created here, so the presenter and dialog exist before any button handler or
        // view callback uses them.
        initHelpers();
        initEditTextViews();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new UpdatePasswordPresenter(this, new UpdatePasswordInteractor());
    }

    /**
     * Only the new and confirm fields get the lock icon; the old password field keeps whatever its
     * layout gives it.
     */
    public void initEditTextViews() {
        initEditTextViews(editNewPasswordView);
        initEditTextViews(editConfirmPasswordView);
    }

    private void initEditTextViews(AppCompatEditText editText) {
        // Each call loads its own lock icon; if the resource cannot be loaded, the field is left
        // without an icon instead of failing.
        Drawable mDrawableLeft = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_lock, null);
        if (mDrawableLeft == null) return;
        // Wrapping lets the tint apply through DrawableCompat on every API level, and SRC_IN
        // paints the icon's whole shape in icon_color.
        Drawable leftDrawable = DrawableCompat.wrap(mDrawableLeft);
        DrawableCompat.setTint(leftDrawable, ContextCompat.getColor(this, R.color.icon_color));
        DrawableCompat.setTintMode(leftDrawable, PorterDuff.Mode.SRC_IN);
        // The tinted icon goes on the left side at its own size, with no icons on the other sides.
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.updateButton)
    void onUpdateButtonClicked() {

        String existingPassword = editOldPasswordView.getText().toString();
        String newPassword = editNewPasswordView.getText().toString();
        String confirmPassword = editConfirmPasswordView.getText().toString();

        // init view
        editOldPasswordView.setError(null);
        editNewPasswordView.setError(null);
        editConfirmPasswordView.setError(null);

        // Checks run in order: old, new, confirm, then match. The first failure marks that field,
        // focuses it and stops, so at most one error shows per tap.
        if (TextUtils.isEmpty(existingPassword)) {
            editOldPasswordView.setError(getString(R.string.password_required));
            editOldPasswordView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            editNewPasswordView.setError(getString(R.string.password_required));
            editNewPasswordView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            editConfirmPasswordView.setError(getString(R.string.password_required));
            editConfirmPasswordView.requestFocus();
            return;
        }

        // Example: old "a", new "abc" and confirm "abd" pass the three empty checks, then fail
        // here with password_mismatch on the confirm field.
        if (!(newPassword.equals(confirmPassword))) {
            editConfirmPasswordView.setError(getString(R.string.password_mismatch));
            editConfirmPasswordView.requestFocus();
            return;
        }

        // The offline check comes after validation and before the presenter, so without a network
        // no progress dialog opens and no request is made.
        if (ServerUtils.isNetworkUnavailable(this)) {
            showNoNetworkDialog(false);
            return;
        }

        // Only the existing and new passwords go on; the confirm value was used just for the local
        // match.
        presenter.updateFrequentFlierPassword(existingPassword, newPassword);

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super, so callbacks from a request still in flight stop
        // reaching this activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) customProgressDialog.showDialog();
        else customProgressDialog.hideDialog();
    }

    @Override
    public void showUpdateSuccessfulDialog() {
        // When the success dialog reports its result, the activity finishes and the user returns
        // to the previous screen.
        AppSuccessErrorDialog dialog = new AppSuccessErrorDialog(this,
                "success",
                getString(R.string.update_password_success));
        dialog.setOnCallbackResult(this::finish);
        dialog.showDialog();
    }

    @Override
    public void showErrorDialog(String error) {
        // An error dialog leaves the screen open, so the user can correct the fields and tap
        // update again.
        new AppSuccessErrorDialog(this, "error", error).showDialog();
    }

}
