package com.belviza.app.airpeace.features.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.BaseActivity;

import java.util.Calendar;
import java.util.Locale;

public class AboutAppActivity extends BaseActivity {

    @BindView(R.id.appVersionTextView)
    AppCompatTextView appVersionTextView;
    @BindView(R.id.appCopyrightTv)
    AppCompatTextView appCopyrightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        initViews();
    }

    private void initViews() {
        try {
            // The version is read from the package manager for this app's own package; if that
            // throws NameNotFoundException, the version view keeps its layout text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionTextView.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The all_rights_reserved string is used as a format, with the current calendar year as
        // its only argument, formatted in the default locale.
        appCopyrightTv.setText(String.format(Locale.getDefault(), getString(R.string.all_rights_reserved),
                Calendar.getInstance().get(Calendar.YEAR)));
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        // The back row behaves the same as the system back action.
        onBackPressed();
    }

    @OnClick(R.id.termsAndConditionView)
    void onTermsAndConditionViewClicked() {
        doOpenWebPage("https://carrier.example/termsandconditions.php");
    }

    @OnClick(R.id.ppView)
    void onPrivacyPolicyViewClicked() {
        doOpenWebPage("https://carrier.example/privacy-policy.php");
    }
}
