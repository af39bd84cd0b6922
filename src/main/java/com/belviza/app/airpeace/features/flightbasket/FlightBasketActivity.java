/*
 * Shows a flight basket with the booking's passenger counts, flight segments, fare breakdown and
 * total outstanding amount, then hands the booking on to checkout. The booking arrives in the
 * intent in one of two forms: a serialized response for a booking already made, or a serialized
 * request that is sent through the presenter. doShowBasket fills every section and starts a
 * session timer. It is called directly for a ready response and, being a FlightBasketView method,
 * is open to the presenter for a created booking. When the timer finishes, a session-expired
 * dialog leads back to the main screen.
 */
package com.belviza.app.airpeace.features.flightbasket;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.checkout.CheckOutActivity;
import com.belviza.app.airpeace.features.flightbasket.adapter.BasketAdapter;
import com.belviza.app.airpeace.features.main.Main2Activity;
import com.belviza.app.airpeace.model.request.create.CreateBookingRequestBody;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.AirTraveler;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.createbooking.TicketInfo;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.model.response.pricebooking.BasketResponse;
import com.belviza.app.airpeace.model.response.search.Amount;
import com.belviza.app.airpeace.model.response.search.PricingOverview;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppDialog;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.shared.dialogs.SessionExpiredDialog;
import com.belviza.app.airpeace.utils.app.CurrencyUtils;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

public class FlightBasketActivity extends BaseActivity implements FlightBasketView {

    private static final String KEY_ACTIVITY_TIMER = "activity_timer";

    @BindView(R.id.adultNoTextView)
    AppCompatTextView adultNoTextView;

    @BindView(R.id.childNoTextView)
    AppCompatTextView childNoTextView;

    @BindView(R.id.infantNoTextView)
    AppCompatTextView infantNoTextView;

    @BindView(R.id.basketRv)
    RecyclerView basketRv;

    @BindView(R.id.flightTotalBaseTv)
    AppCompatTextView flightTotalBaseTv;

    @BindView(R.id.totalSurChargeTv)
    AppCompatTextView totalSurChargeTv;

    @BindView(R.id.totalTaxTv)
    AppCompatTextView totalTaxTv;

    @BindView(R.id.discountTv)
    AppCompatTextView discountTv;

    @BindView(R.id.amountOutstandingTextView)
    AppCompatTextView amountOutstandingTextView;

    @BindView(R.id.outstandingCashTextView)
    AppCompatTextView outstandingCashTextView;

    @BindView(R.id.amountOutstandingLabelView)
    AppCompatTextView amountOutstandingLabelView;

    @BindView(R.id.outstandingCashLabelView)
    AppCompatTextView outstandingCashLabelView;

    private FlightBasketPresenter presenter;

    private CustomProgressDialog customProgressDialog;

    private BasketAdapter adapter;

    /**
     * When both are present, createBookingBody decides the path in doProcessBasketData.
     * bookingResponse is overwritten by each doShowBasket call and is what checkout receives.
     */
    private CreateBookingRequestBody createBookingBody;
    private AirBooking bookingResponse;

    /**
     * True only when the booking is created from a request on this screen; it is forwarded to
     * checkout.
     */
    private boolean isBookOnHoldAllowed;

    /**
     * Built in onCreate but started only once a basket is shown; it is cancelled and set to null
     * in onDestroy.
     */
    private CountDownTimer activityCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flight_basket);
        // Order matters here: the timer, presenter and adapter must all exist before
        // doProcessBasketData, which may call doShowBasket at once, start the timer and fill the
        // adapter.
        initCountDown();
        initHelpers();
        fetchDataFromBundle();
        initBasketRv();
        doProcessBasketData();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new FlightBasketPresenter(this, new FlightBasketInteractor());
    }

    private void fetchDataFromBundle() {
        // doProcessBasketData picks its path from which of these two parsed objects is non-null.
        bookingResponse = DataUtils.stringToBookingResponse(getIntent().getStringExtra("BOOKING_RESPONSE_DATA_OBJECT"));
        createBookingBody = DataUtils.stringToCreateBookingBody(getIntent().getStringExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT"));
    }

    private void initBasketRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        basketRv.setItemAnimator(new DefaultItemAnimator());
        basketRv.setNestedScrollingEnabled(false);
        basketRv.setLayoutManager(layoutManager);

        adapter = new BasketAdapter(new ArrayList<>());
        basketRv.setAdapter(adapter);
    }

    private void doProcessBasketData() {
        if (createBookingBody == null && bookingResponse == null) {
            // nothing to do
            return;
        }

        // A request takes precedence, so with both present the booking is created again rather
        // than the passed response being shown.
        if (createBookingBody == null) {
            isBookOnHoldAllowed = false;
            doShowBasket(bookingResponse);
        } else {
            isBookOnHoldAllowed = true;
            doFetchBasket();
        }
    }

    private void doFetchBasket() {
        // The session's chosen currency, if there is one, is written into the request before it is
        // sent.
        Currency currency = SessionManager.getSelectedCurrency();
        if (currency != null) {
            createBookingBody.setPreferredCurrency(currency.getCode());
        }

        // Without a network no request is sent, so the basket stays empty behind the no-network
        // dialog.
        if (ServerUtils.isNetworkUnavailable(this)) {
            showNoNetworkDialog(true);
            return;
        }

        presenter.doCreateBooking(createBookingBody);
    }

    private void doFillPassengers(AirBooking bookingResponse) {
        List<AirTraveler> travellers = FlightDetailsUtils.getTravellers(bookingResponse);

        if (travellers == null) {
            return;
        }

        // Adults and children are counted by traveller type code, while infants come from a
        // separate helper; for example, travellers ADLT, ADLT, CHLD give 2 adults and 1 child.
        int noOfAdults = getPassengerCountForType(travellers, "ADLT");
        int noOfChildren = getPassengerCountForType(travellers, "CHLD");

        int noOfInfants = FlightDetailsUtils.getInfantCount(bookingResponse);

        adultNoTextView.setText(String.valueOf(noOfAdults));
        childNoTextView.setText(String.valueOf(noOfChildren));
        infantNoTextView.setText(String.valueOf(noOfInfants));
    }

    /**
     * Counts exact, case-sensitive matches of the type code; an empty list gives 0.
     */
    private int getPassengerCountForType(List<AirTraveler> travellers, String passengerType) {
        int num = 0;

        for (AirTraveler traveler : travellers) {
            if (traveler.getPassengerTypeCode().equals(passengerType)) {
                num++;
            }
        }

        return num;
    }

    private void doFillFlightBasket(AirBooking bookingResponse) {
        Amount totalBookingAmount = FlightDetailsUtils.getBookingTotalAmount(bookingResponse);

        // With no total, the outstanding-amount view keeps the text from the layout.
        if (totalBookingAmount == null) {
            return;
        }

        String amount = FlightDetailsUtils.parseAmount(totalBookingAmount.getValue());

        // The currency symbol is put directly in front of the formatted amount, with no space.
        amountOutstandingTextView.setText(String.format("%1$s%2$s", CurrencyUtils.getCurrencySymbol(totalBookingAmount.getCurrency().getCode()), amount));
    }

    /**
     * Sums each ticket's pricing overview across all tickets; for example, base fares of 100 and
     * 50 give a total base of 150.
     */
    private void doFillFlightItinerary(AirBooking bookingData) {
        TicketInfo ticketInfo = bookingData.getTicketInfo();

        if (ticketInfo == null) {
            return;
        }

        List<Ticket> tickets = ticketInfo.getTicketItemList();

        if (tickets == null) {
            return;
        }

        double totalBaseFare = 0.0;
        double totalTax = 0.0;
        double totalDiscounts = 0.0;
        double totalSurcharges = 0.0;

        // Ends up as the code of the last ticket with a non-empty base-fare currency code, or
        // stays empty if no ticket has one.
        String currencyCode = "";

        for (Ticket ticket : tickets) {
            PricingOverview overview = ticket.getPricingOverview();
            Amount baseFare = overview.getTotalBaseFare();
            totalBaseFare += baseFare.getValue();
            totalSurcharges += overview.getTotalSurcharge().getValue();
            totalTax += overview.getTotalTax().getValue();
            totalDiscounts += overview.getTotalDiscount().getValue();

            if (!TextUtils.isEmpty(baseFare.getCurrency().getCode())) {
                currencyCode = baseFare.getCurrency().getCode();
            }
        }

        setTextToView(flightTotalBaseTv, "%s%s", currencyCode, FlightDetailsUtils.parseAmount(totalBaseFare));
        setTextToView(totalSurChargeTv, "%s%s", currencyCode, FlightDetailsUtils.parseAmount(totalSurcharges));
        setTextToView(totalTaxTv, "%s%s", currencyCode, FlightDetailsUtils.parseAmount(totalTax));
        // The discount line is shown with a leading minus sign.
        setTextToView(discountTv, "-%s%s", currencyCode, FlightDetailsUtils.parseAmount(totalDiscounts));
    }

    private void setTextToView(AppCompatTextView tv, String format, String currencyCode, String amount) {
        // An empty formatted amount leaves the view's text unchanged.
        if (!TextUtils.isEmpty(amount)) {
            tv.setText(String.format(format, CurrencyUtils.getCurrencySymbol(currencyCode), amount));
        }
    }

    @OnClick(R.id.backButton)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.checkOutButton)
    void onCheckOutClicked() {
        // Checkout goes ahead only after the user confirms in this dialog; Cancel just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirm_information))
                .setMessage(getString(R.string.confirmation_message))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.confirmed), (dialog, which) -> {
                    checkBookingData();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    private void checkBookingData() {
        // Without a booking response, either from the intent or from doShowBasket, there is
        // nothing to pass to checkout.
        if (bookingResponse == null) {
            return;
        }

        proceedToNextScreen();
    }

    private void proceedToNextScreen() {
        Intent intent = new Intent(this, CheckOutActivity.class);
        // The booking is sent serialized under the same extra key this screen reads, together with
        // the on-hold flag.
        intent.putExtra("BOOKING_RESPONSE_DATA_OBJECT", DataUtils.bookingResponseToString(bookingResponse));
        intent.putExtra("BOOK_ON_HOLD_ALLOWED_OBJECT", isBookOnHoldAllowed);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here keeps onFinish from showing the expired dialog once the screen
        // is gone. The recent-search flag is set to true on every destroy.
        presenter.destroy();
        resetTimer();
        DataManager.setSaveRecentSearch(true);
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean shouldShow) {
        if (shouldShow) {
            customProgressDialog.showDialog();
        } else {
            customProgressDialog.hideDialog();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        AppSuccessErrorDialog errorDialog = new AppSuccessErrorDialog(this, "error", message);
        // After an error the user can only leave: the callback clears the recent-search flag and
        // goes back.
        errorDialog.setOnCallbackResult(() -> {
            DataManager.setSaveRecentSearch(false);
            onBackPressed();
        });
        errorDialog.showDialog();
    }

    @Override
    public void doShowBasket(AirBooking bookingResponse) {
        // Each filler returns early when its own part of the data is missing, so a partial booking
        // still shows the sections it has.
        doFillPassengers(bookingResponse);
        updateBasketAdapter(bookingResponse);
        doFillFlightItinerary(bookingResponse);
        doFillFlightBasket(bookingResponse);
        // Stored after the views are filled; checkout receives the booking that was last shown.
        this.bookingResponse = bookingResponse;
        startTimer();
    }

    private void updateBasketAdapter(AirBooking bookingResponse) {
        List<Segment> segments = FlightDetailsUtils.getAllBookingSegments(bookingResponse);

        if (segments == null) {
            return;
        }

        adapter.setData(segments);
    }

    private void doShowSessionExpiredDialog() {
        // The timer can finish while the activity is closing, and then no dialog is shown.
        if (isFinishing()) {
            return;
        }

        SessionExpiredDialog sessionExpiredDialog = new SessionExpiredDialog(this);
        sessionExpiredDialog.setCallBack(this::doGotoHomeScreen);
        sessionExpiredDialog.showDialog();
    }

    private void doGotoHomeScreen() {
        Intent intent = new Intent(this, Main2Activity.class);
        // CLEAR_TOP removes the screens above an existing main screen, and finish closes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void initCountDown() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The remote-config value is used as the timer's total length in milliseconds, counted
        // down in 1000 ms ticks with no per-tick work. A key with no value gives 0, so the timer
        // finishes as soon as it is started.
        long countdownMins = firebaseRemoteConfig.getLong(KEY_ACTIVITY_TIMER);
        activityCountDownTimer = new CountDownTimer(countdownMins, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                doShowSessionExpiredDialog();
            }
        };
    }

    private void startTimer() {
        activityCountDownTimer.start();
    }

    private void resetTimer() {
        // Can run more than once: after the first call the reference is null and nothing happens.
        if (activityCountDownTimer != null) {
            activityCountDownTimer.cancel();
            activityCountDownTimer = null;
        }
    }

    @Override
    public void showMilesErrorDialog(String text) {
        // Unlike showErrorDialog, this one has no callback, so the user stays on the basket.
        new AppSuccessErrorDialog(this, "error", text).showDialog();
    }

    @Override
    public void showEmailVerificationDialog() {
        AppDialog dialog = new AppDialog(this, getString(R.string.verify_email_title), getString(R.string.verify_email_message), "Ok");
        dialog.setHideCancelButton(true);
        dialog.showDialog();
    }

    @Override
    public void checkMilesBalance(double pointWorth) {
        // The basket states the miles that the booking costs; a balance short of them can't pay.
        BasketResponse basket = bookingResponse == null ? null : bookingResponse.getBasket();
        // With no basket or no outstanding miles there is nothing to compare, so no dialog
        // appears.
        if (basket == null || basket.getOutstandingAirMiles() == null) {
            return;
        }
        // The outstanding miles arrive as a string and are parsed so they can be compared with
        // pointWorth.
        double outstandingMiles = Double.parseDouble(basket.getOutstandingAirMiles().getAirMiles());
        // For example, a balance worth 800 against 1000 outstanding miles shows the shortfall
        // dialog, while 1000 or more passes silently.
        if (pointWorth < outstandingMiles) {
            showMilesErrorDialog(getString(R.string.miles_short_message, pointWorth, outstandingMiles));
        }
    }
}
