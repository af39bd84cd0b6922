/*
 * Shows the return-leg flight choices for a round-trip search and builds the inbound part of a
 * booking from the user's pick. onCreate reads the inbound Route from DataManager and the search
 * and booking bodies from intent strings, then fills the header, summary, date tabs and list.
 * Picking a side date tab shifts the return date by a day and asks FlightResultPresenter to search
 * again, and its view callbacks refill the screen or show a dialog. Tapping a row checks the gap
 * after the outbound arrival and opens a class dialog. A class pick writes inbound Flight entries
 * into the booking body and reveals the price sheet, whose Continue button hands the body to
 * PassengersActivity.
 */
package com.belviza.app.airpeace.features.flightresult.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flightresult.FlightResultInteractor;
import com.belviza.app.airpeace.features.flightresult.FlightResultPresenter;
import com.belviza.app.airpeace.features.flightresult.FlightResultView;
import com.belviza.app.airpeace.features.flightresult.adapter.ClassSelectionAdapter;
import com.belviza.app.airpeace.features.flightresult.adapter.ComponentsConnectionsAdapter;
import com.belviza.app.airpeace.features.flightresult.adapter.FlightResultAdapter;
import com.belviza.app.airpeace.features.flightresult.dialog.FlightClassDialog;
import com.belviza.app.airpeace.features.flightresult.listener.FlightItemClickListener;
import com.belviza.app.airpeace.features.main.room.RecentSearch;
import com.belviza.app.airpeace.features.passengers.PassengersActivity;
import com.belviza.app.airpeace.model.app.Flight;
import com.belviza.app.airpeace.model.app.FlightClass;
import com.belviza.app.airpeace.model.app.FlightClassSection;
import com.belviza.app.airpeace.model.request.create.CreateBookingRequestBody;
import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.model.response.search.AvailabilityDate;
import com.belviza.app.airpeace.model.response.search.FareComponentGroup;
import com.belviza.app.airpeace.model.response.search.FlightSegment;
import com.belviza.app.airpeace.model.response.search.OriginDestinationOption;
import com.belviza.app.airpeace.model.response.search.Route;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.shared.dialogs.NoResultDialog;
import com.belviza.app.airpeace.utils.app.CurrencyUtils;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.DateUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.LocationDataUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as the presenter's view, the list's row listener, the date tabs' listener and the class
 * dialog's item listener, so all four sets of callbacks share the fields below.
 */
public class FlightIncomingResultActivity
        extends BaseActivity
        implements FlightResultView,
        FlightItemClickListener,
        TabLayout.OnTabSelectedListener,
        ClassSelectionAdapter.FlightClassItemClickListener {
    @BindView(R.id.flightModeView)
    AppCompatTextView flightModeView;

    @BindView(R.id.flightSummaryTextView)
    AppCompatTextView flightSummaryTextView;

    @BindView(R.id.departureTextView)
    AppCompatTextView departureTextView;

    @BindView(R.id.departureCityTextView)
    AppCompatTextView departureCityTextView;

    @BindView(R.id.arrivalTextView)
    AppCompatTextView arrivalTextView;

    @BindView(R.id.arrivalCityTextView)
    AppCompatTextView arrivalCityTextView;

    @BindView(R.id.totalAmountTextView)
    AppCompatTextView totalAmountTextView;

    @BindView(R.id.flightResultRv)
    RecyclerView flightResultRv;

    @BindView(R.id.date_tab_layout)
    TabLayout dateTabLayout;

    @BindView(R.id.bottom_sheet)
    View priceBottomSheet;

    private CustomProgressDialog customProgressDialog;
    private FlightResultPresenter presenter;
    private BottomSheetBehavior<View> sheetBehavior;
    /**
     * Booking body passed in from the outbound step; its outbound list must already hold at least
     * one Flight, and this screen replaces its inbound list on each class pick or sets it to null
     * on clear.
     */
    private CreateBookingRequestBody createBookingBody;
    /**
     * Search criteria whose return day, month, year and date string are shifted in place when a
     * side date tab is chosen, then resent.
     */
    private SearchRequestBody requestBody;
    /**
     * Inbound route from the latest search; only the option list of its first availability date is
     * shown.
     */
    private Route inBound;
    private FlightResultAdapter mAdapter;
    /**
     * Adults plus children, infants excluded, as computed in fetchDataFromBundle; passed to the
     * list adapter and to the fare list builder.
     */
    private int totalAdultPassengers;
    /**
     * Row that last passed the connection-time check, -1 until then; read when a class is picked
     * to mark that row.
     */
    private int selectedPosition = -1;
    /**
     * Kept so a class pick can close the dialog that raised it.
     */
    private FlightClassDialog flightClassDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_result);
        // Data is read first because the later steps use requestBody, inBound and
        // totalAdultPassengers; the adapter must exist before fillAdapter gives it rows.
        fetchDataFromBundle();
        initHelpers();
        initBottomSheetView();
        initFlightResultRv();
        initTabLayout();
        fillHeaderTextViews();
        fillSummaryTextViews();
        fillAdapter();
    }

    private void fetchDataFromBundle() {
        inBound = DataManager.getInBoundFlight();
        requestBody = DataUtils.stringToSearchRequestBody(getIntent().getStringExtra("FLIGHT_REQUEST_DATA_OBJECT"));
        createBookingBody = DataUtils.stringToCreateBookingBody(getIntent().getStringExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT"));
        // Infants are left out here but are counted in the summary line.
        totalAdultPassengers = requestBody.getAdult() + requestBody.getChild();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new FlightResultPresenter(this, new FlightResultInteractor());
    }

    private void initBottomSheetView() {
        sheetBehavior = BottomSheetBehavior.from(priceBottomSheet);
        // Starts hidden and only opens once a class has been picked.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet is hidden, by drag or in code, the pick is dropped too, so the
                // row highlight, inbound leg and price text reset with it.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    clearFlightSelection();
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        };
        sheetBehavior.setBottomSheetCallback(callback);
    }

    private void initFlightResultRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        flightResultRv.setItemAnimator(new DefaultItemAnimator());
        flightResultRv.addItemDecoration(new RecyclerInsetsDecoration(20, 0));
        flightResultRv.setLayoutManager(layoutManager);
        // Starts empty; fillAdapter or later search results supply the rows.
        mAdapter = new FlightResultAdapter(totalAdultPassengers, new ArrayList<>(), this);
        flightResultRv.setAdapter(mAdapter);
    }

    private void fillHeaderTextViews() {
        if (requestBody == null)
            return;
        // The return leg flies from the searched destination back to the origin, so the codes are
        // swapped: destination shows as departure, origin as arrival.
        departureTextView.setText(requestBody.getDestinationCode());
        arrivalTextView.setText(requestBody.getOriginCode());
        departureCityTextView.setText(LocationDataUtils.getNameForAirportCode(requestBody.getDestinationCode()));
        arrivalCityTextView.setText(LocationDataUtils.getNameForAirportCode(requestBody.getOriginCode()));
        flightModeView.setText(getString(R.string.select_inbound));
    }

    private void fillSummaryTextViews() {
        if (requestBody == null || inBound == null)
            return;
        // Counts infants too, unlike totalAdultPassengers; for example, 2 adults, 1 child and 1
        // infant give 4 travellers.
        int totalTraveling = requestBody.getAdult() + requestBody.getChild() + requestBody.getInfant();
        List<AvailabilityDate> list = inBound.getAvailabilityByDateList();
        // A missing route, date list or option list leaves the previous summary text as it was.
        if (list == null || list.isEmpty())
            return;
        List<OriginDestinationOption> availOptions = list.get(0).getOptionList();
        if (availOptions == null)
            return;
        int numberOfAvailFlights = availOptions.size();

        String travelingText = getResources()
                .getQuantityString(R.plurals.numberOfTravellers, totalTraveling, totalTraveling);
        String availFlightsText = getResources()
                .getQuantityString(R.plurals.numberOfFlights, numberOfAvailFlights, numberOfAvailFlights);
        // Joins the return date, traveller count and flight count with vertical bars, using the
        // device locale.
        String descriptionText = String.format(Locale.getDefault(), "%s | %s | %s",
                DateUtils.getSelectedDate(
                        requestBody.getReturnYear(), DateUtils.getMonthInt(requestBody.getReturnMonth()),
                        requestBody.getReturnDay()).trim(),
                travelingText, availFlightsText);
        flightSummaryTextView.setText(descriptionText);
    }

    private void fillAdapter() {
        // Missing data leaves the current rows untouched; the error paths clear the rows
        // separately through initTabLayoutAndClearAdapter.
        if (inBound == null)
            return;
        List<AvailabilityDate> dates = inBound.getAvailabilityByDateList();
        if (dates == null || dates.isEmpty())
            return;
        List<OriginDestinationOption> flightList = dates.get(0).getOptionList();
        if (flightList == null)
            return;
        mAdapter.setData(flightList);
    }

    private void initTabLayout() {
        // The listener is detached while tabs are rewritten and the middle one selected. Otherwise
        // that select call after a search could fire onTabSelected, shift the date again and start
        // another search in a loop. Removing first also keeps the listener from being added twice.
        removeTabListener();
        fillTabs();
        addTabListener();
    }

    private void fillTabs() {
        if (requestBody == null)
            return;
        // Tab 0 shows the day before the return date, tab 1 the date itself and tab 2 the day
        // after, and tab 1 is selected after each refresh.
        int day = requestBody.getReturnDay();
        int year = requestBody.getReturnYear();
        String month = requestBody.getReturnMonth();
        setTabDataAtPosition(0, DateUtils.getPreviousDate(year, DateUtils.getMonthInt(month), day));
        setTabDataAtPosition(1, DateUtils.getSelectedDate(year, DateUtils.getMonthInt(month), day));
        setTabDataAtPosition(2, DateUtils.getNextDate(year, DateUtils.getMonthInt(month), day));
        // Throws NullPointerException if the layout has no tab at index 1.
        Objects.requireNonNull(dateTabLayout.getTabAt(1)).select();
    }

    private void setTabDataAtPosition(int position, String value) {
        // Positions without a tab are skipped silently.
        if (dateTabLayout.getTabAt(position) != null)
            Objects.requireNonNull(dateTabLayout.getTabAt(position)).setText(value);
    }

    private void addTabListener() {
        dateTabLayout.addOnTabSelectedListener(this);
    }

    private void removeTabListener() {
        dateTabLayout.removeOnTabSelectedListener(this);
    }

    private void doValidateSelectedDate(int position) {
        if (requestBody == null)
            return;
        int day = requestBody.getReturnDay();
        String month = requestBody.getReturnMonth();
        int year = requestBody.getReturnYear();
        Calendar calendar = Calendar.getInstance();
        // Zeroes the millisecond field, which the six-argument set call does not touch.
        calendar.setTimeInMillis(0);
        // The month index from getMonthInt goes straight into Calendar.set, and getMonthString
        // turns Calendar's month back into a string, so both helpers must use Calendar's month
        // numbering.
        calendar.set(year, DateUtils.getMonthInt(month), day, 0, 0, 0);
        // Tab 0 moves one day back and any other position moves one day forward. Calendar.add
        // rolls over month and year ends; for example, the last day of the final month plus one
        // becomes day 1 of the first month of the next year.
        int daysToAdd = position == 0 ? -1 : 1;
        calendar.add(Calendar.DAY_OF_YEAR, daysToAdd);
        String date = DateUtils.formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), FlightDetailsUtils.flightDateInputFormat);
        // All four return fields are rewritten together so the date parts and the formatted return
        // date stay in step; the shift is kept even if the next search fails.
        requestBody.setReturnDay(calendar.get(Calendar.DAY_OF_MONTH));
        requestBody.setReturnMonth(DateUtils.getMonthString(calendar.get(Calendar.MONTH)));
        requestBody.setReturnYear(calendar.get(Calendar.YEAR));
        requestBody.setReturnDate(date);
    }

    private void doFetchFlight() {
        presenter.processSearchRequest(requestBody, 1);
    }

    private void showFlightClassSelectionDialog(OriginDestinationOption option) {
        List<FareComponentGroup> fareComponentGroupList = option.getFareComponentGroupList();
        if (fareComponentGroupList == null)
            return;
        if (fareComponentGroupList.isEmpty())
            return;
        // A connections adapter is built only when the option has more than one fare component
        // group; with a single group the dialog gets null.
        ComponentsConnectionsAdapter adapter = null;
        if (fareComponentGroupList.size() > 1)
            adapter = new ComponentsConnectionsAdapter(fareComponentGroupList);
        List<FlightClassSection> sections = FlightDetailsUtils.getFareList(totalAdultPassengers, fareComponentGroupList);
        // The class adapter is seeded with the earlier pick only when the same row is reopened;
        // see getSelectedFlightClass.
        flightClassDialog = new FlightClassDialog(this,
                new ClassSelectionAdapter(getSelectedFlightClass(selectedPosition), sections, this),
                adapter);
        flightClassDialog.showDialog();
    }

    /**
     * Returns the class position stored on the first inbound Flight when position is the row the
     * adapter marks as selected. Otherwise, or when no inbound leg is set, it returns -1, so no
     * class is preselected.
     */
    private int getSelectedFlightClass(int position) {
        if (createBookingBody.getInbound() == null)
            return -1;
        if (position != mAdapter.getSelectedItem())
            return -1;
        else
            return createBookingBody.getInbound().get(0).getSelectClassPosition();

    }

    private void setReturnFlight(FlightClassSection classSection, int position) {
        List<Flight> flightList = new ArrayList<>();
        // Builds one Flight per FlightClass in the chosen section, copying the fare, booking class
        // and the segment's airline, flight number, airports and times; every entry carries the
        // same class position so a reopened dialog can restore it.
        for (FlightClass flightClass : classSection.getFlightClasses()) {
            FlightSegment segment = flightClass.getFlightSegment();
            Flight flight = new Flight();
            flight.setFareInfo(FlightDetailsUtils.getFareInfo(flightClass.getFareComponent()));
            flight.setBookingClass(flightClass.getBookingClass());
            flight.setSelectClassPosition(position);
            flight.setAirlineCode(segment.getAirline().getCode());
            flight.setFlightSegmentId(segment.getFlightSegmentID());
            flight.setFlightNumber(segment.getFlightNumber());
            flight.setArrivalCode(segment.getArrivalAirport().getLocationCode());
            flight.setArrivalDateTime(segment.getArrivalDateTime());
            flight.setDepartureCode(segment.getDepartureAirport().getLocationCode());
            flight.setDepartureDateTime(segment.getDepartureDateTime());
            flightList.add(flight);
        }
        // Replaces any earlier inbound list rather than appending to it.
        createBookingBody.setInbound(flightList);
    }

    private void clearFlightSelection() {
        // Called both from the sheet's hidden callback and from showNoResultDialog.
        mAdapter.setSelectedItem(-1);
        createBookingBody.setInbound(null);
        totalAmountTextView.setText(getString(R.string.dash_text));
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void goToAddPassengers() {
        Intent intent = new Intent(this, PassengersActivity.class);
        // The booking body travels as a string, and the recent-search parcelable from the incoming
        // intent is passed on as received.
        intent.putExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT", DataUtils.createBookingToString(createBookingBody));
        intent.putExtra("FLIGHT_RECENT_ITEM_OBJECT", (RecentSearch) getIntent().getParcelableExtra("FLIGHT_RECENT_ITEM_OBJECT"));
        startActivity(intent);
    }

    private void initTabLayoutAndClearAdapter() {
        // Recentres the tabs on requestBody's current return date and empties the list.
        initTabLayout();
        mAdapter.clearData();
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.continueButton)
    void onContinueButtonClicked() {
        goToAddPassengers();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFlightItemClicked(int position, OriginDestinationOption flight) {
        // Expects at least one outbound Flight; the last one's arrival is when the traveller
        // lands.
        List<Flight> flightList = createBookingBody.getOutbound();
        String outboundArrivalDate = flightList.get(flightList.size() - 1).getArrivalDateTime();

        List<FareComponentGroup> fareComponentGroupList = flight.getFareComponentGroupList();
        // Takes the departure time from the first fare component group's segment, the start of the
        // inbound journey.
        String inboundDepartureDate = FlightDetailsUtils.getFlightSegment(fareComponentGroupList.get(0)).getDepartureDateTime();
        long hourDuration = FlightDetailsUtils.getHourDuration(outboundArrivalDate, inboundDepartureDate);
        // Rows leaving less than 2 hours after the outbound arrival, as computed by
        // getHourDuration, are refused with a toast and no selection changes. For example, a
        // 1-hour gap shows the error, while a 3-hour gap opens the class dialog.
        if (hourDuration < 2)
            showErrorMessageToast("Inbound flight departure time can't be before the arrival date of the outbound flight");
        else {
            // Stored now, but the row is only highlighted once a class is picked.
            selectedPosition = position;
            showFlightClassSelectionDialog(flight);
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show)
            customProgressDialog.showDialog();
        else
            customProgressDialog.hideDialog();
    }

    @Override
    public void showErrorDialog(String message) {
        // The tabs recentre on the already shifted return date and the list empties; closing the
        // dialog then leaves the screen.
        initTabLayoutAndClearAdapter();
        AppSuccessErrorDialog errorDialog = new AppSuccessErrorDialog(this, "error", message);
        errorDialog.setOnCallbackResult(this::onBackPressed);
        errorDialog.showDialog();
    }

    @Override
    public void showNoResultDialog() {
        // Also drops any picked inbound leg, since the listed rows go away.
        clearFlightSelection();
        initTabLayoutAndClearAdapter();
        NoResultDialog dialog = new NoResultDialog(this);
        dialog.showDialog();
    }

    @Override
    public void showFlightResult(Route outBound, Route inBound) {
        // Replaces the route so fillSummaryTextViews and fillAdapter read the new result.
        this.inBound = inBound;
        //dismiss sheet, fill flight summary and flights availabilities, then reset the date tabs
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        fillSummaryTextViews();
        fillAdapter();
        // Runs last, with the listener detached, so recentring the tabs does not start another
        // search.
        initTabLayout();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Shifts the return date by one day according to the tab position, then searches with the
        // updated body.
        doValidateSelectedDate(tab.getPosition());
        doFetchFlight();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void clickOnFlightClassItem(FlightClassSection classSection, int position) {
        // The dialog closes on every pick, sold-out ones included.
        if (flightClassDialog != null)
            flightClassDialog.hideDialog();
        // A sold-out section changes nothing: the price, sheet, highlight and booking stay as
        // before.
        if (classSection.isSoldOut())
            return;
        // Shows the currency symbol followed directly by the parsed section amount, with no space
        // between them.
        String amountString = String.format("%1$s%2$s",
                CurrencyUtils.getCurrencySymbol(classSection.getCurrency()),
                FlightDetailsUtils.parseAmount(classSection.getSectionAmount()));
        totalAmountTextView.setText(amountString);
        // Expanding shows the price; hiding the sheet later clears this pick through the sheet
        // callback.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Marks the row that passed the time check in onFlightItemClicked.
        mAdapter.setSelectedItem(selectedPosition);
        setReturnFlight(classSection, position);
    }

}
