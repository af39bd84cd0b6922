/*
 * Runs a four-step profile update form. The personal, address, contact and security fragments are
 * shown in turn, and each step reports its values through RegisterFlierListener into one shared
 * UpdateRequestBody while the progress bar moves in steps of 25. After the security step it adds
 * the stored username and decrypted password and passes the body to LoyaltyProfilePresenter, which
 * reports back through LoyaltyProfileView. Going back pops one step and lowers the bar, and going
 * back from the first step closes the screen.
 */
package com.belviza.app.airpeace.features.advantage.updateprofile;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.listeners.RegisterFlierListener;
import com.belviza.app.airpeace.features.advantage.updateprofile.fragments.AddressDetailsFragment;
import com.belviza.app.airpeace.features.advantage.updateprofile.fragments.ContactDetailsFragment;
import com.belviza.app.airpeace.features.advantage.updateprofile.fragments.PersonalDetailsFragment;
import com.belviza.app.airpeace.features.advantage.updateprofile.fragments.SecurityDetailsFragment;
import com.belviza.app.airpeace.model.request.UpdateRequestBody;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.EncryptionUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.belviza.app.airpeace.utils.ui.UITools;

public class LoyaltyProfileActivity extends BaseActivity implements LoyaltyProfileView,
        RegisterFlierListener {

    @BindView(R.id.progress_step)
    ProgressBar progressStep;

    /**
     * One request body fills up across all steps; revisiting a step and submitting again
     * overwrites that step's fields on the same object.
     */
    private UpdateRequestBody body;
    private CustomProgressDialog customProgressDialog;
    private LoyaltyProfilePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_profile);
        initActivity();
        initHelpers();
        initComponents();
        // The first step starts at 25 and each later step adds 25, so the bar reaches 100 on the
        // security step.
        setProgressState(25);
        doAddFragment(PersonalDetailsFragment.getInstance());
    }

    private void initHelpers() {
        body = new UpdateRequestBody();
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new LoyaltyProfilePresenter(this, new LoyaltyProfileInteractor());
    }

    private void initActivity() {
        UITools.setSystemBarColor(this, R.color.app_white);
        UITools.setSystemBarLight(this);
    }

    private void initComponents() {
        // Mutating first gives this bar its own drawable state, so the accent filter does not
        // spread to other users of the same resource.
        Drawable drawable = progressStep.getProgressDrawable().mutate();
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        progressStep.setProgressDrawable(drawable);
        progressStep.setMax(0);
        progressStep.setMax(100);
    }

    private void setProgressState(int progressValue) {
        progressStep.setProgress(progressValue);
    }

    private void doAddFragment(Fragment fragment) {
        // Every step, the first one included, is added to the back stack, so the entry count
        // equals the number of the step on screen. commitAllowingStateLoss lets the swap happen
        // even after state is saved, but then it may not be restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerView, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        // One entry means the personal step is showing; popping it would leave the container
        // empty, so the screen closes instead.
        if (manager.getBackStackEntryCount() == 1) {
            finish();
            return;
        }
        // Example: on the contact step the bar is at 75 with three entries; back sets it to 50 and
        // pops to the address step.
        setProgressState(progressStep.getProgress() - 25);
        manager.popBackStack();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPersonalCredentialsCollected(String title, String firstname,
                                               String lastname, String email, String formattedDob) {
        this.body.setTitle(title);
        this.body.setFirstName(firstname);
        this.body.setSurname(lastname);
        this.body.setEmail(email);
        this.body.setDob(formattedDob);
        setProgressState(50);
        doAddFragment(AddressDetailsFragment.getInstance());
    }

    @Override
    public void onAddressCredentialsCollected(String address1, String address2,
                                              String town, String state, String postal, String country) {
        this.body.setAddress1(address1);
        this.body.setAddress2(address2);
        // Town and state are stored as the third and fourth address lines of the request.
        this.body.setAddress3(town);
        this.body.setAddress4(state);
        this.body.setPostcode(postal);
        this.body.setCountry(country);
        setProgressState(75);
        doAddFragment(ContactDetailsFragment.getInstance());
    }

    @Override
    public void onContactCredentialsCollected(String mobilePhone, String mobilePhone2,
                                              String homePhone, String workPhone) {
        this.body.setPhoneMobile(mobilePhone);
        this.body.setPhoneMobile2(mobilePhone2);
        this.body.setPhoneHome(homePhone);
        this.body.setPhoneWork(workPhone);
        // The bar is set to 100 as the security step, the last one, is shown.
        setProgressState(100);
        doAddFragment(SecurityDetailsFragment.getInstance());
    }

    @Override
    public void onSecurityCredentialsCollected(String question, String answer) {
        this.body.setSecurityQuestion(question);
        this.body.setSecurityQuestionAnswer(answer);

        String password;
        try {
            // If reading or decrypting the stored password throws, a toast shows and the submit
            // stops before the network check. Username and password are set only when decryption
            // succeeds.
            password = EncryptionUtils.decrypt(SessionManager.getPeaceAdvantagePassword());
            body.setUsername(SessionManager.getPeaceAdvantageUsername());
            body.setPassword(password);
        } catch (Exception e) {
            showErrorMessageToast(getString(R.string.major_error_msg));
            return;
        }

        // The offline check comes last, so without a network no progress dialog opens and no
        // request is sent, while the body keeps the values already collected.
        if (ServerUtils.isNetworkUnavailable(this)) {
            showNoNetworkDialog(false);
            return;
        }

        presenter.updateFrequentFlierDetails(this.body);

    }

    @Override
    public void showProgress(boolean show) {
        if (show) customProgressDialog.showDialog();
        else customProgressDialog.hideDialog();
    }

    @Override
    public void showErrorDialog(String error) {
        new AppSuccessErrorDialog(this, "error", error).showDialog();
    }

    @Override
    public void showUpdateSuccessfulDialog() {
        AppSuccessErrorDialog dialog = new AppSuccessErrorDialog(this,
                "success",
                getString(R.string.update_profile_success));
        // When the success dialog reports its result, the activity finishes and the whole form
        // closes.
        dialog.setOnCallbackResult(this::finish);
        dialog.showDialog();
    }
}
