/*
 * Shows a member's miles balance and flight history, and offers sign-out, password and profile
 * actions. onCreate builds a presenter with a new interactor, prepares the list, then starts the
 * miles request and the history request. The presenter answers through the PeaceAdvantageView
 * methods below, which hide the progress bars and switch between the list, the empty view and
 * dialogs. The profile button opens a popup menu whose items this activity handles itself.
 * onDestroy detaches the presenter before the activity goes away, so late responses do not reach
 * views that are gone.
 */
package com.belviza.app.airpeace.features.advantage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.adapter.FlightHistoryAdapter;
import com.belviza.app.airpeace.features.advantage.updatepassword.UpdatePasswordActivity;
import com.belviza.app.airpeace.features.advantage.updateprofile.LoyaltyProfileActivity;
import com.belviza.app.airpeace.model.response.FlightHistory;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppDialog;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;
import com.belviza.app.airpeace.utils.ui.UITools;

import java.util.ArrayList;
import java.util.List;

public class PeaceAdvantageActivity extends BaseActivity
        implements PopupMenu.OnMenuItemClickListener, PeaceAdvantageView {

    @BindView(R.id.usernameTitleTv)
    AppCompatTextView usernameTitleTv;

    @BindView(R.id.memberIdTv)
    AppCompatTextView memberIdTv;

    @BindView(R.id.milesTv)
    AppCompatTextView milesTv;

    @BindView(R.id.milesPb)
    ProgressBar milesPb;

    @BindView(R.id.flightHistoryEv)
    View flightHistoryEv;

    @BindView(R.id.flightHistoryPb)
    ProgressBar flightHistoryPb;

    @BindView(R.id.flightHistoryRv)
    RecyclerView flightHistoryRv;

    /**
     * Starts with an empty list and is filled only through setData in showContentView.
     */
    private FlightHistoryAdapter adapter;

    /**
     * Created in initHelpers. It must exist before the two requests at the end of onCreate and
     * before onDestroy.
     */
    private PeaceAdvantagePresenter presenter;

    @BindView(R.id.profile_button)
    View profileButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peace_advantage);
        // The order matters: the presenter is built before the requests are sent, and the adapter
        // exists before any history result can reach showContentView.
        initActivity();
        initHelpers();
        initViews();
        initRv();
        // Both requests run at the same time, and each ends in its own view callbacks. Miles
        // results touch milesTv and milesPb, and history results touch the three flight-history
        // views, so neither can overwrite the other.
        presenter.getAvailableMiles();
        presenter.getFlightHistory();
    }

    private void initActivity() {
        UITools.setSystemBarColor(this, R.color.app_white);
        UITools.setSystemBarLight(this);
    }

    private void initHelpers() {
        presenter = new PeaceAdvantagePresenter(this,
                new PeaceAdvantageInteractor());
    }

    private void initViews() {
        // The greeting and member id come from SessionManager as they are stored. If a value is
        // missing, whatever String.format makes of it is shown.
        usernameTitleTv.setText(String.format("Hi, %s",
                SessionManager.getPeaceAdvantageFirstName()));
        memberIdTv.setText(String.format("#%s",
                SessionManager.getPeaceAdvantageUsername()));
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        flightHistoryRv.setItemAnimator(new DefaultItemAnimator());
        flightHistoryRv.setLayoutManager(manager);
        flightHistoryRv.setNestedScrollingEnabled(false);
        flightHistoryRv.addItemDecoration(new RecyclerInsetsDecoration(10, 0));
        // The list is set to an empty ArrayList so the adapter never holds null before the first
        // result.
        adapter = new FlightHistoryAdapter(new ArrayList<>());
        flightHistoryRv.setAdapter(adapter);
    }

    /**
     * Cancelable, so back or an outside tap closes the dialog without logging out. Only the
     * positive button signs out.
     */
    private void showSignOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(R.string.log_out_title);
        builder.setPositiveButton(getString(R.string.log_out),
                (di, i) -> doLogOutPeaceAdvantage());
        builder.setNegativeButton(android.R.string.cancel,
                (di, i) -> di.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Clears the stored session and closes this screen. It starts no other screen, so the user
     * returns to whatever was below this one.
     */
    private void doLogOutPeaceAdvantage() {
        SessionManager.logOutPeaceAdvantage();
        finish();
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.profile_button)
    void onProfileButtonClicked() {
        // The menu is anchored to profileButton. Its item clicks go to onMenuItemClick in this
        // activity.
        PopupMenu menu = new PopupMenu(this, profileButton);
        menu.setOnMenuItemClickListener(this);
        menu.inflate(R.menu.profile_pop_up_menu);
        menu.show();
    }

    @OnClick(R.id.miles_info_button)
    void onMilesInfoButtonClicked() {
        AppDialog dialog = new AppDialog(this,
                getString(R.string.air_miles),
                getString(R.string.miles_info),
                "Ok");
        dialog.setHideCancelButton(true);
        dialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        // Called before super so the presenter drops its view and disposes pending requests while
        // this activity still exists.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showErrorView(String message) {
        showEmptyContentView();
        showErrorMessageToast(message);
    }

    @Override
    public void showEmailVerificationDialog() {
        AppDialog dialog = new AppDialog(this,
                getString(R.string.verify_email_title),
                getString(R.string.verify_email_message),
                "Ok");
        dialog.setHideCancelButton(true);
        dialog.showDialog();
    }

    @Override
    public void showEmptyContentView() {
        flightHistoryPb.setVisibility(View.GONE);
        flightHistoryEv.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty view is
        // shown.
        flightHistoryRv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContentView(List<FlightHistory> data) {
        // The data is handed to the adapter before the list is made visible. The presenter only
        // calls this with a non-empty list.
        adapter.setData(data);
        flightHistoryPb.setVisibility(View.GONE);
        flightHistoryEv.setVisibility(View.GONE);
        flightHistoryRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMilesData(double balance) {
        // The double is turned into text first, for example 1500.0 becomes "1500.0", and then
        // passed to parseMiles. If that gives an empty string, "0" is shown instead.
        String s = FlightDetailsUtils.parseMiles(String.valueOf(balance));
        milesTv.setText(TextUtils.isEmpty(s) ? "0" : s);
        milesPb.setVisibility(View.GONE);
    }

    @Override
    public void showMilesErrorDialog(String message) {
        // The progress bar is hidden on failure too, so it never keeps spinning after any miles
        // result.
        milesPb.setVisibility(View.GONE);
        new AppSuccessErrorDialog(this, "error", message).showDialog();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true for the three items handled here. Any other item returns false so it is not
        // treated as consumed.
        switch(menuItem.getItemId()){
            case R.id.signOut:
                showSignOutDialog();
                return true;
            case R.id.updatePassword:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                return true;
            case R.id.updateProfile:
                startActivity(new Intent(this, LoyaltyProfileActivity.class));
                return true;
        }
        return false;
    }
}
