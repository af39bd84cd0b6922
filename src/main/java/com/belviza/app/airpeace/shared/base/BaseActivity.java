package com.belviza.app.airpeace.shared.base;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import es.dmoral.toasty.Toasty;

/**
 * Base of every screen: binds the ButterKnife views once the layout is set, and offers the
 * toasts, the no-network dialog and opening a web page.
 */
public class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    public void showErrorMessageToast(String message) {
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    public void showInfoMessageToast(String message) {
        Toasty.info(this, message, Toast.LENGTH_SHORT, true).show();
    }

    public void showSuccessMessageToast(String message) {
        Toasty.success(this, message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * @param closeScreen true where the screen can't go on without the request: closing the
     *                    dialog then finishes it.
     */
    public void showNoNetworkDialog(boolean closeScreen) {
        AppSuccessErrorDialog dialog = new AppSuccessErrorDialog(this, "error", getString(R.string.no_network_connection));
        if (closeScreen) dialog.setOnCallbackResult(this::finish);
        dialog.showDialog();
    }

    public void doOpenWebPage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
