/*
 * Builds a flight search request from this screen and hands it to the presenter. Origin,
 * destination, trip type, dates, passenger counts and currency all go into one shared
 * SearchRequestBody. Each handler here writes to it. Start-up fills it either from plain airport
 * codes or from a stored recent search in the intent. City choices come back as SelectCityEvent
 * over EventBus, but only while the activity is started. The presenter reports back through
 * showProgress, showErrorDialog, showNoResultDialog and navigateToFlightResult. The last of these
 * serialises the request and opens the result screen.
 */
package com.belviza.app.airpeace.features.flightsearch;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flightresult.views.FlightResultActivity;
import com.belviza.app.airpeace.features.main.room.RecentSearch;
import com.belviza.app.airpeace.model.event.SelectCityEvent;
import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.model.response.search.Route;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.shared.dialogs.NoResultDialog;
import com.belviza.app.airpeace.shared.dialogs.locationpicker.ArrivalPickerDialog;
import com.belviza.app.airpeace.shared.dialogs.locationpicker.DeparturePickerDialog;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.DateUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.LocationDataUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the tab listener, so the one-way / round-trip tab directly drives the request's
 * trip type and the return date row's visibility.
 */
public class SearchFlightActivity extends BaseActivity implements SearchFlightView,
        TabLayout.OnTabSelectedListener {

    @BindView(R.id.type_tab_layout) TabLayout typeTabLayout;
    @BindView(R.id.fromTextView) AppCompatTextView fromTextView;
    @BindView(R.id.destinationTextView) AppCompatTextView destinationTextView;
    @BindView(R.id.departureDateTextView) AppCompatTextView departureDateTextView;
    @BindView(R.id.returnDateTextView) AppCompatTextView returnDateTextView;
    @BindView(R.id.transitions_container) ViewGroup transitionsContainer;
    @BindView(R.id.returnDateView) View returnDateView;
    @BindView(R.id.currencyFlagTextView) AppCompatTextView currencyFlagTextView;
    @BindView(R.id.adultCountTextView) AppCompatTextView adultCountTextView;
    @BindView(R.id.childrenCountTextView) AppCompatTextView childrenCountTextView;
    @BindView(R.id.infantCountTextView) AppCompatTextView infantCountTextView;
    @BindView(R.id.passengerSummaryTextView) AppCompatTextView passengerSummaryTextView;
    @BindView(R.id.redeemMilesCheckBox) AppCompatCheckBox redeemMilesCheckBox;

    /**
     * Built with this activity as its view and released in onDestroy.
     */
    private SearchFlightPresenter presenter;
    private CustomProgressDialog customProgressDialog;
    private DatePickerDialog datePicker;
    // 0 = departure date, 1 = return date
    private int datePickerType;
    // Departure day at midnight, used to keep a picked return date from falling before it.
    private Calendar departureCalendar;
    /**
     * Shared mutable state. It is written by the fill methods, the date setters, the passenger
     * counters, tab selection and city events, then passed to the presenter and serialised on
     * navigation.
     */
    private SearchRequestBody requestBody;

    /**
     * May be null. It is forwarded unchanged to the result screen, apart from its passenger list
     * being cleared when counts change.
     */
    private RecentSearch recentSearchItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_flight);

        // Must run first, because every later step writes into requestBody or relies on the
        // presenter and progress dialog existing.
        initHelpers();
        initViews();
        initCurrencyView();
        // Runs before the date setup, so dates always come from today rather than from a recent
        // search. Selecting the round-trip tab here already triggers onTabSelected.
        getDataFromIntentBundle();
        initDialogDatePicker();
        setRedeemMilesView();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        requestBody = new SearchRequestBody();
        presenter = new SearchFlightPresenter(this, new SearchFlightInteractor());
        datePickerType = 0;
    }

    private void initViews() {
        typeTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * With no selected currency the label keeps whatever text it already has.
     */
    private void initCurrencyView() {
        Currency selectedCurrency = SessionManager.getSelectedCurrency();
        if(selectedCurrency == null)
            return;

        doUpdateCurrencyLabel(selectedCurrency.getCode());
    }

    /**
     * The recent-item flag wins: when true the plain departure and arrival extras are ignored. The
     * recent item itself is read in both cases, so it is still forwarded later.
     */
    private void getDataFromIntentBundle() {
        String departure  = getIntent().getStringExtra("FLIGHT_DEPARTURE_OBJECT");
        String arrival = getIntent().getStringExtra("FLIGHT_ARRIVAL_OBJECT");
        boolean isRecentItem = getIntent().getBooleanExtra("FLIGHT_IS_RECENT_ITEM", false);

        recentSearchItem = (RecentSearch) getIntent().getParcelableExtra("FLIGHT_RECENT_ITEM_OBJECT");

        if(isRecentItem){
            fillViewFromRecentFlight();
            return;
        }

        fillView(departure, arrival);
    }

    /**
     * Called just before each search, so the currency selected at that moment is used. With none
     * selected, the request keeps its earlier currency value.
     */
    private void setRequestCurrency() {
        Currency selectedCurrency = SessionManager.getSelectedCurrency();
        if(selectedCurrency == null)
            return;

        requestBody.setCurrency(selectedCurrency.getCode());
    }

    private void initDialogDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // One dialog serves both date fields. populateDateFields decides which field to set from
        // datePickerType, which the click handlers set before show().
        datePicker = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> populateDateFields(year, month, dayOfMonth), mYear, mMonth, mDay);
        // Today is the earliest selectable day for both departure and return.
        datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());

        setInitialDates(calendar);
    }

    private void setRedeemMilesView() {
        redeemMilesCheckBox.setChecked(SessionManager.isRedeemAirMiles());

        // The checkbox starts from the session flag and writes every change straight back to it.
        redeemMilesCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> SessionManager.setRedeemAirMiles(isChecked));
    }

    /**
     * A null item leaves all fields and the request untouched.
     */
    private void fillViewFromRecentFlight() {
        if(recentSearchItem == null)
            return;

        // Selecting tab 1 fires onTabSelected, which shows the return date row. Any other stored
        // type leaves the default tab selected.
        if(recentSearchItem.getFlightType().equals("ROUND_TRIP"))
            Objects.requireNonNull(typeTabLayout.getTabAt(1)).select();

        String departure = recentSearchItem.getDeparture();
        String arrival = recentSearchItem.getArrival();

        fromTextView.setText(String.format("%s (%s)", LocationDataUtils.getNameForAirportCode(departure), departure));
        destinationTextView.setText(String.format("%s (%s)", LocationDataUtils.getNameForAirportCode(arrival), arrival));

        // Counts go into the text views first. doUpdatePassengerSummaryTextView then parses them
        // back into requestBody, so the text views are the source of the request counts.
        adultCountTextView.setText(String.valueOf(recentSearchItem.getAdult()));
        childrenCountTextView.setText(String.valueOf(recentSearchItem.getChild()));
        infantCountTextView.setText(String.valueOf(recentSearchItem.getInfant()));
        doUpdatePassengerSummaryTextView();

        requestBody.setOriginCode(departure);
        requestBody.setDestinationCode(arrival);
        // Copies the stored type as-is, after the tab change has already set it.
        requestBody.setTripType(recentSearchItem.getFlightType());
    }

    /**
     * A null code leaves that label and the request code unchanged. Passenger counts are set
     * directly on the request; the count views and summary are not touched.
     */
    private void fillView(String departure, String arrival) {
        if(departure != null) {
            fromTextView.setText(String.format("%s (%s)", LocationDataUtils.getNameForAirportCode(departure), departure));
            requestBody.setOriginCode(departure);
        }

        if(arrival != null) {
            destinationTextView.setText(String.format("%s (%s)", LocationDataUtils.getNameForAirportCode(arrival), arrival));
            requestBody.setDestinationCode(arrival);
        }

        requestBody.setTripType("ONE_WAY");
        requestBody.setAdult(1);
        requestBody.setChild(0);
        requestBody.setInfant(0);
    }

    private void setInitialDates(Calendar calendar) {
        setDepartureDate(calendar);
        // true moves the return date seven days past the departure date, here and whenever a
        // departure date is picked. Picked return dates pass false and are used as chosen.
        setReturnDate(calendar, true);
    }

    /**
     * Only the clone is truncated to midnight, so a call at 15:30 stores 00:00 for the later
     * comparison. The request and label use the calendar as passed.
     */
    private void setDepartureDate(Calendar calendar) {
        departureCalendar = (Calendar) calendar.clone();
        departureCalendar.set(Calendar.HOUR_OF_DAY, 0);
        departureCalendar.set(Calendar.MINUTE, 0);
        departureCalendar.set(Calendar.SECOND, 0);
        departureCalendar.set(Calendar.MILLISECOND, 0);
        setDepartureInfo(calendar, DateUtils.formatDate(calendar, FlightDetailsUtils.flightDateInputFormat));
        departureDateTextView.setText(DateUtils.formatDate(calendar, DateUtils.datePattern_7));
    }

    /**
     * Cloning keeps the caller's calendar unshifted. Adding days rolls over months and years, so a
     * 28 December departure gives a 4 January return in the next year.
     */
    private void setReturnDate(Calendar calendar, boolean addSevenDays) {
        Calendar calendarNew = (Calendar) calendar.clone();

        if(addSevenDays)
            calendarNew.add(Calendar.DAY_OF_MONTH, 7);

        setReturnInfo(calendarNew, DateUtils.formatDate(calendarNew, FlightDetailsUtils.flightDateInputFormat));
        returnDateTextView.setText(DateUtils.formatDate(calendarNew, DateUtils.datePattern_7));
    }

    /**
     * Writes the same date in four forms: day, month text from DateUtils, year, and the formatted
     * date string.
     */
    private void setDepartureInfo(Calendar calendar, String date) {
        requestBody.setDepartureDay(calendar.get(Calendar.DAY_OF_MONTH));
        requestBody.setDepartureMonth(DateUtils.getMonthString(calendar.get(Calendar.MONTH)));
        requestBody.setDepartureYear(calendar.get(Calendar.YEAR));
        requestBody.setDepartureDate(date);
    }

    private void setReturnInfo(Calendar calendar, String date) {
        requestBody.setReturnDay(calendar.get(Calendar.DAY_OF_MONTH));
        requestBody.setReturnMonth(DateUtils.getMonthString(calendar.get(Calendar.MONTH)));
        requestBody.setReturnYear(calendar.get(Calendar.YEAR));
        requestBody.setReturnDate(date);
    }

    /**
     * setTimeInMillis(0) zeroes the milliseconds, which set() does not touch. The picked day is
     * then exactly midnight, like departureCalendar, so picking the departure day itself as return
     * is accepted.
     */
    private void populateDateFields(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(year, month, dayOfMonth, 0, 0, 0);

        // A new departure always resets the return date to departure plus seven days, discarding
        // any earlier return choice.
        if(datePickerType == 0) {
            setDepartureDate(calendar);
            setReturnDate(calendar, true);
        } else if(calendar.before(departureCalendar))
            showErrorMessageToast("The return date can't be earlier than the departure date");
        else
            setReturnDate(calendar, false);
    }

    /**
     * The picker is added as a fragment over the activity content. The chosen city returns later
     * as a SelectCityEvent handled in onEvent.
     */
    private void showDepartureLocationPicker() {
        DeparturePickerDialog newFragment = DeparturePickerDialog.getInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(android.R.id.content, newFragment).commit();
    }

    /**
     * Passes the current origin code to the arrival picker.
     */
    private void showArrivalLocationPicker(String departureCode) {
        ArrivalPickerDialog newFragment = ArrivalPickerDialog.getInstance(departureCode);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(android.R.id.content, newFragment).commit();
    }

    private void doUpdateCurrencyLabel(String currencyCode) {
        currencyFlagTextView.setText(currencyCode);
    }

    /**
     * Empties the passenger list stored on the recent item whenever a counter button is pressed.
     * It does nothing if there is no item or no list.
     */
    private void clearRecentPassengerList() {
        if(recentSearchItem == null)
            return;

        if(recentSearchItem.getPassengers() == null)
            return;

        recentSearchItem.getPassengers().clear();
    }

    /**
     * When offline, a dialog is shown and no request is sent. Otherwise the currency is refreshed
     * immediately before the presenter receives the request.
     */
    private void doFlightSearch() {
        if(ServerUtils.isNetworkUnavailable(this)){
            showNoNetworkDialog(false);
            return;
        }

        setRequestCurrency();
        presenter.processSearchRequest(requestBody);
    }

    /**
     * Unparsable text counts as 0. The floor is 0, so 0 stays 0. The summary refresh then copies
     * the new counts into the request.
     */
    private void doDecreaseTexViewCounter(AppCompatTextView textView) {
        int value = 0;

        try{
            value = Integer.parseInt(textView.getText().toString());

        }catch (Exception ignored){}

        if(value > 0)
            value = value - 1;

        textView.setText(String.format(getString(R.string.passenger_no_format), value));
        doUpdatePassengerSummaryTextView();
    }

    /**
     * Caps a single field at 9. Callers add their own total and infant checks on top.
     */
    private void doIncreaseTexViewCounter(AppCompatTextView textView) {
        int value = 0;

        try{
            value = Integer.parseInt(textView.getText().toString());

        }catch (Exception ignored){}

        if(value < 9)
            value = value + 1;

        textView.setText(String.format(getString(R.string.passenger_no_format), value));
        doUpdatePassengerSummaryTextView();
    }

    /**
     * Defaults are 1 adult, 0 children and 0 infants. Parsing happens in order inside one try, so
     * a failure keeps earlier parsed values. For example, adult "2" and child "x" give 2, 0, 0.
     */
    private void doUpdatePassengerSummaryTextView() {
        int adult = 1;
        int child = 0;
        int infant = 0;

        try{
            adult = Integer.parseInt(adultCountTextView.getText().toString());
            child = Integer.parseInt(childrenCountTextView.getText().toString());
            infant = Integer.parseInt(infantCountTextView.getText().toString());

        }catch (Exception ignored){}

        requestBody.setAdult(adult);
        requestBody.setChild(child);
        requestBody.setInfant(infant);

        String adultString = getResources().getQuantityString(R.plurals.numberOfAdult, adult, adult);
        String childString = getResources().getQuantityString(R.plurals.numberOfChild, child, child);
        String infantString = getResources().getQuantityString(R.plurals.numberOfInfant, infant, infant);

        passengerSummaryTextView.setText(String.format(getString(R.string.passenger_summary_format), adultString, childString, infantString));
    }

    /**
     * Infants are excluded. With 5 adults and 4 children the total is 9, so adult and child
     * increases stop while infants can still be added.
     */
    private int getTotalPassengers(){
        int adult = 1;
        int child = 0;

        try{
            adult = Integer.parseInt(adultCountTextView.getText().toString());
            child = Integer.parseInt(childrenCountTextView.getText().toString());

        }catch (Exception ignored){}

        return adult + child;
    }

    @OnClick(R.id.imageView) void onBackButtonClicked(){
        onBackPressed();
    }

    @OnClick(R.id.departureView) void onClickDepartureView(){
        showDepartureLocationPicker();
    }

    /**
     * Compares the trimmed departure label with the placeholder text to detect that no origin has
     * been chosen.
     */
    @OnClick(R.id.arrivalView) void onClickArrivalView(){
        String departureText = fromTextView.getText().toString().trim();
        if(departureText.equals(getString(R.string.select_city))){
            showErrorMessageToast(getString(R.string.select_departure_error));
            return;
        }

        showArrivalLocationPicker(requestBody.getOriginCode());
    }

    @OnClick(R.id.departureDateView) void onClickDepartureDateView(){
        datePickerType = 0;
        datePicker.show();
    }

    @OnClick(R.id.returnDateView) void onClickReturnDateView(){
        datePickerType = 1;
        datePicker.show();
    }

    /**
     * With redeem miles checked, the search runs only when
     * SessionManager.isPeaceAdvantageLoggedIn() is true. Otherwise only the error dialog is shown.
     */
    @OnClick(R.id.searchButtonView) void onClickSearchButton(){
        if(redeemMilesCheckBox.isChecked()){
            if(SessionManager.isPeaceAdvantageLoggedIn())
                doFlightSearch();
            else
                showErrorDialog(getString(R.string.air_miles_error));

        }else{
            doFlightSearch();
        }
    }

    /**
     * Adults never drop below 1. If infants then exceed adults they drop by one. For example, 3
     * adults and 3 infants become 2 and 2, and one step is always enough since adults fall by at
     * most one.
     */
    public void decreaseButtonClicked(View view) {
        clearRecentPassengerList();

        if(view.getId() == R.id.decreaseAdultButton){
            int adult = 0;
            int infant = 0;

            try{
                adult = Integer.parseInt(adultCountTextView.getText().toString());
            }catch (Exception ignored){}

            try{
                infant = Integer.parseInt(infantCountTextView.getText().toString());
            }catch (Exception ignored){}

            if(adult > 1)
                adult = adult - 1;

            if(infant > adult)
                infant = infant - 1;

            adultCountTextView.setText(String.format(getString(R.string.passenger_no_format), adult));
            infantCountTextView.setText(String.format(getString(R.string.passenger_no_format), infant));
            doUpdatePassengerSummaryTextView();
        }

        if(view.getId() == R.id.decreaseChildrenButton){
            doDecreaseTexViewCounter(childrenCountTextView);
        }

        if(view.getId() == R.id.decreaseInfantButton){
            doDecreaseTexViewCounter(infantCountTextView);
        }
    }

    /**
     * Adult and child increases are refused once adults plus children equal 9, for example 6
     * adults and 3 children.
     */
    public void increaseButtonClicked(View view) {
        clearRecentPassengerList();

        if(view.getId() == R.id.increaseAdultButton){
            if(getTotalPassengers() == 9)
                return;

            doIncreaseTexViewCounter(adultCountTextView);
        }

        if(view.getId() == R.id.increaseChildrenButton){
            if(getTotalPassengers() == 9)
                return;

            doIncreaseTexViewCounter(childrenCountTextView);
        }

        if(view.getId() == R.id.increaseInfantButton){
            int adult = 0;
            int infant = 0;

            try{
                adult = Integer.parseInt(adultCountTextView.getText().toString());
            }catch (Exception ignored){}

            try{
                infant = Integer.parseInt(infantCountTextView.getText().toString());
            }catch (Exception ignored){}

            // Infants may not reach more than the adult count or exceed 9. For example, 2 adults
            // with 2 infants shows the toast and changes nothing.
            if(infant >= 9 || infant >= adult){
                showErrorMessageToast("The number of infant can't be more than the number of adult");
                return;
            }

            infant = infant + 1;

            infantCountTextView.setText(String.format(getString(R.string.passenger_no_format), infant));
            doUpdatePassengerSummaryTextView();
        }
    }

    @Subscribe
    public void onEvent(SelectCityEvent event){
        // A new departure clears the destination label and code, so the arrival has to be chosen
        // again for the new origin. Any other location type is treated as an arrival.
        if(event.flightLocationType.equals("departure")){
            String departureText = String.format("%s (%s)", event.selectedCity, event.selectedPortCode);
            fromTextView.setText(departureText);

            destinationTextView.setText(getString(R.string.where_to));
            requestBody.setOriginCode(event.selectedPortCode);
            requestBody.setDestinationCode(null);
        }else {
            String arrivalText = String.format("%s (%s)", event.selectedCity, event.selectedPortCode);
            destinationTextView.setText(arrivalText);
            requestBody.setDestinationCode(event.selectedPortCode);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration covers only the started period, so events posted while stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down the activity.
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void showProgress(boolean shouldShow) {
        if(shouldShow)
            customProgressDialog.showDialog();
        else
            customProgressDialog.hideDialog();
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        new AppSuccessErrorDialog(this, "error", errorMessage).showDialog();
    }

    @Override
    public void showNoResultDialog() {
        new NoResultDialog(this).showDialog();
    }

    @Override
    public void navigateToFlightResult(Route outBoundFlight, Route inBoundFlight) {
        // Both routes are handed over through DataManager setters, not the intent. The request
        // travels as a string from DataUtils, and the recent item as a possibly null parcelable.
        Intent intent = new Intent(SearchFlightActivity.this, FlightResultActivity.class);

        DataManager.setInBoundFlight(inBoundFlight);
        DataManager.setOutBoundFlight(outBoundFlight);
        intent.putExtra("FLIGHT_REQUEST_DATA_OBJECT", DataUtils.searchRequestBodyToString(requestBody));
        intent.putExtra("FLIGHT_RECENT_ITEM_OBJECT", recentSearchItem);

        startActivity(intent);
    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
        // Animates the return date row's visibility change.
        TransitionManager.beginDelayedTransition(transitionsContainer);
        // Position 0 means one-way and hides the return row. Return dates set earlier stay in the
        // request.
        returnDateView.setVisibility(tab.getPosition() == 0 ? View.GONE : View.VISIBLE);
        requestBody.setTripType(tab.getPosition() == 0 ? "ONE_WAY" : "ROUND_TRIP");
    }

    /**
     * No action is needed when a tab loses selection.
     */
    @Override public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab changes nothing.
     */
    @Override public void onTabReselected(TabLayout.Tab tab) {
    }
}
