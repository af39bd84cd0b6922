/*
 * Shows the price of changing a booked journey to newly chosen flights, then either performs the
 * change or hands over to checkout. On creation it reads two request objects from the intent,
 * combines them into a change-flight request and asks the presenter for a price; the presenter
 * answers through the view methods at the bottom. doShowPriceBasket fills in the passengers, the
 * first new flight and the outstanding amount, and the proceed button's text records whether money
 * is owed. After the user confirms, a zero amount sends the change straight to the presenter and
 * any other amount opens checkout with the request; a successful change returns to the home
 * screen.
 */
package com.belviza.app.airpeace.features.changeflightbasket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.checkout.CheckOutActivity;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.model.app.Flight;
import com.belviza.app.airpeace.model.request.ChangeFlightRequestBody;
import com.belviza.app.airpeace.model.request.GetAvailableFlightRequestBody;
import com.belviza.app.airpeace.model.request.PriceBookingRequestBody;
import com.belviza.app.airpeace.model.response.FlightPriceResponse;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.utils.app.CurrencyUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;

import java.util.List;

public class ChangeFlightBasketActivity extends BaseActivity implements ChangeFlightBasketView {
    @BindView(R.id.adultNoTextView)
    AppCompatTextView adultNoTextView;
    @BindView(R.id.childNoTextView)
    AppCompatTextView childNoTextView;
    @BindView(R.id.infantNoTextView)
    AppCompatTextView infantNoTextView;
    @BindView(R.id.departureLabelView)
    AppCompatTextView departureLabelView;
    @BindView(R.id.flightNoTextView)
    AppCompatTextView flightNoTextView;
    @BindView(R.id.departureDateTextView)
    AppCompatTextView departureDateTextView;
    @BindView(R.id.flightClassTextView)
    AppCompatTextView flightClassTextView;
    @BindView(R.id.amountOutstandingTextView)
    AppCompatTextView amountOutstandingTextView;
    @BindView(R.id.proceedButton)
    AppCompatButton proceedButton;

    private CustomProgressDialog customProgressDialog;
    private PriceBookingRequestBody priceBookingRequestBody;
    private GetAvailableFlightRequestBody requestBody;
    private ChangeFlightRequestBody changeFlightRequestBody;
    private ChangeFlightBasketPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_flight_basket);

        // Helpers come first because doProcessChangeFlightData writes into the request body
        // created there, and it also needs the bundle data read next.
        initHelpers();
        fetchDataFromBundle();

        doProcessChangeFlightData();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        changeFlightRequestBody = new ChangeFlightRequestBody();
        presenter = new ChangeFlightBasketPresenter(this, new ChangeFlightBasketInteractor());
    }

    private void fetchDataFromBundle() {
        Intent intent = getIntent();
        // The starting screen must put both extras under these exact keys; a missing one yields
        // null.
        requestBody = intent.getParcelableExtra("FLIGHT_REQUEST_DATA_OBJECT");
        priceBookingRequestBody = intent.getParcelableExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT");
    }


    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    private void doProcessChangeFlightData() {
        // Without either object no price is requested and the screen stays unfilled.
        if (requestBody == null)
            return;
        if (priceBookingRequestBody == null)
            return;
        changeFlightRequestBody.setReference(requestBody.getReference());
        changeFlightRequestBody.setFlights(priceBookingRequestBody.getGoingFlight());
        // Infants are left out of the count: 2 adults, 1 child and 1 infant give 3.
        changeFlightRequestBody.setNoOfPassengers(priceBookingRequestBody.getAdult() + priceBookingRequestBody.getChild());
        // The reference and email come from the availability request and the flights from the
        // pricing request; the email is lowercased before sending.
        changeFlightRequestBody.setEmail(requestBody.getEmail().toLowerCase());

        doFetchBasket(requestBody.getCurrency(), changeFlightRequestBody);
    }

    private void doFetchBasket(String currency, ChangeFlightRequestBody requestBody) {
        // With no network a dialog is shown and the presenter is never called, so no price arrives
        // and nothing fills in.
        if (ServerUtils.isNetworkUnavailable(this)) {
            showNoNetworkDialog(true);
            return;
        }
        this.presenter.doFetchPriceFlightChange(currency, requestBody);
    }

    /**
     * The new journey's first flight: its number, departure and booking class.
     */
    private void doFillFlightInformation() {
        List<Flight> flights = priceBookingRequestBody.getGoingFlight();
        if (flights == null || flights.isEmpty()) return;
        Flight first = flights.get(0);
        // Airline code and flight number are joined by a hyphen.
        flightNoTextView.setText(String.format("%s-%s", first.getAirlineCode(), first.getFlightNumber()));
        departureDateTextView.setText(FlightDetailsUtils.parseDateTime(first.getDepartureDateTime(),
                FlightDetailsUtils.flightTimeInputFormat, FlightDetailsUtils.flightDateOutputFormat3));
        flightClassTextView.setText(first.getBookingClass().getResBookDesigCode());
    }

    private void doFillFlightBasket(FlightPriceResponse basketResponse) {
        String currency = basketResponse.getCurrency();
        // Only an empty amount or exactly "0" counts as nothing owed; a text like "0.00" takes the
        // other branch. In this branch no amount or currency is put on the request body.
        if (TextUtils.isEmpty(basketResponse.getAmount()) || basketResponse.getAmount().equals("0")) {
            // Nothing to pay: the button switches to changing the flight directly
            fillOutstandingAmountView("0.00", currency);
            proceedButton.setText(getString(R.string.change_flight));
        } else {
            String amount = basketResponse.getAmount();

            // The raw amount goes into the request before the displayed text is formatted, so
            // checkout receives the numeric value.
            addAmountToRequestBody(amount, currency);

            fillOutstandingAmountView(FlightDetailsUtils.parseAmount(amount), currency);
        }
    }

    private void fillOutstandingAmountView(String amount, String currency) {
        // An empty amount leaves the previous text in place; otherwise the currency symbol is put
        // in front with no space between.
        if (!TextUtils.isEmpty(amount))
            amountOutstandingTextView.setText(String.format("%1$s%2$s", CurrencyUtils.getCurrencySymbol(currency), amount));
    }

    private void addAmountToRequestBody(String amount, String currency) {
        try {
            // A negative price is stored as positive, so "-1500" becomes 1500.0. If parsing fails,
            // the exception is swallowed and neither amount nor currency is set, because the
            // currency is set after the parse.
            changeFlightRequestBody.setAmount(Math.abs(Double.parseDouble(amount)));
            changeFlightRequestBody.setCurrency(currency);
        } catch (Exception e){}
    }

    private void doFillPassengers() {
        adultNoTextView.setText(String.valueOf(priceBookingRequestBody.getAdult()));
        childNoTextView.setText(String.valueOf(priceBookingRequestBody.getChild()));
        infantNoTextView.setText(String.valueOf(priceBookingRequestBody.getInfant()));
    }

    @OnClick(R.id.proceedButton)
    void onProceedClicked() {
        // Nothing moves on until the user confirms; cancelling or dismissing the dialog leaves the
        // screen as it is.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirm_information))
                .setMessage(getString(R.string.confirmation_message))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.confirmed),
                        (dialog, which) -> {
                            proceedToNextScreen();
                        })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // The button text tells whether payment is needed (checkout) or the change can be made right away
    private void proceedToNextScreen() {
        // Relies on doFillFlightBasket having set this text in the zero-amount case; any other
        // text, including the layout's default, means payment is due.
        if (proceedButton.getText().equals(getString(R.string.change_flight))){
            presenter.doChangeFlight(changeFlightRequestBody);
        }else {
            showCheckOutScreen();
        }
    }

    private void showCheckOutScreen() {
        Intent intent = new Intent(ChangeFlightBasketActivity.this,
                CheckOutActivity.class);
        // Checkout gets the request with amount and currency already filled in, plus a flag
        // telling it this is a flight change.
        intent.putExtra("CHANGE_FLIGHT_REQUEST_DATA_OBJECT", changeFlightRequestBody);
        intent.putExtra("IS_CHANGE_FLIGHT_TYPE_OBJECT", true);
        startActivity(intent);
    }

    private void doGotoHomeScreen() {
        Intent intent = new Intent(this, Main2Activity.class);
        // If the home screen is already in the task, the screens above it are cleared; this one
        // finishes too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Presenter cleanup runs before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean show) {
        if (show)
            customProgressDialog.showDialog();
        else
            customProgressDialog.hideDialog();
    }

    @Override
    public void showErrorDialog(String error) {
        AppSuccessErrorDialog dialog = new AppSuccessErrorDialog(this, "error", error);
        // Closing the error dialog leaves the screen through the back action.
        dialog.setOnCallbackResult(this::onBackPressed);
        dialog.showDialog();
    }

    @Override
    public void doShowPriceBasket(FlightPriceResponse basketResponse) {
        // Passenger counts and flight details come from the intent data; only the amount comes
        // from the response.
        doFillPassengers();
        doFillFlightInformation();
        doFillFlightBasket(basketResponse);
    }

    @Override
    public void showFlightChangedDialog() {
        AppSuccessErrorDialog dialog = new AppSuccessErrorDialog(
                this,
                "success",
                getString(R.string.change_flight_success_message)
        );
        // Closing the success dialog goes back to the home screen.
        dialog.setOnCallbackResult(this::doGotoHomeScreen);
        dialog.showDialog();
    }
}
