/*
 * Shows the outbound flight options for one search, lets the user pick a flight and a fare class,
 * and hands the choice to the next screen. It runs in two modes. In a new booking, a serialized
 * SearchRequestBody arrives and three day tabs re-run the search through FlightResultPresenter. In
 * a flight change, a search and its result arrive as parcelables and no tabs appear. Tapping a row
 * opens FlightClassDialog; picking a class fills createBookingBody and expands the price sheet,
 * and continue forwards the booking to passengers, to incoming flight choice or to the change
 * basket.
 */
package com.belviza.app.airpeace.features.flightresult.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.changeflightbasket.ChangeFlightBasketActivity;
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
import com.belviza.app.airpeace.model.request.GetAvailableFlightRequestBody;
import com.belviza.app.airpeace.model.request.PriceBookingRequestBody;
import com.belviza.app.airpeace.model.request.create.CreateBookingRequestBody;
import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.model.response.getflight.GetFlightResponse;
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

public class FlightResultActivity extends BaseActivity
        implements FlightResultView, FlightItemClickListener,
        TabLayout.BaseOnTabSelectedListener, ClassSelectionAdapter.FlightClassItemClickListener {

    @BindView(R.id.arrivalCityTextView)
    AppCompatTextView arrivalCityTextView;
    @BindView(R.id.arrivalTextView)
    AppCompatTextView arrivalTextView;
    @BindView(R.id.departureCityTextView)
    AppCompatTextView departureCityTextView;
    @BindView(R.id.departureTextView)
    AppCompatTextView departureTextView;
    @BindView(R.id.flightSummaryTextView)
    AppCompatTextView flightSummaryTextView;
    @BindView(R.id.flightResultRv)
    RecyclerView flightResultRv;
    @BindView(R.id.date_tab_layout)
    TabLayout dateTabLayout;
    @BindView(R.id.bottom_sheet)
    View priceBottomSheet;
    @BindView(R.id.totalAmountTextView)
    AppCompatTextView totalAmountTextView;
    @BindView(R.id.flightModeView)
    AppCompatTextView flightModeView;
    private FlightResultAdapter mAdapter;
    private FlightResultPresenter presenter;
    /**
     * Null in flight-change mode; the methods that read it either check for null or are reached
     * only in new-booking mode.
     */
    private SearchRequestBody requestBody;

    /**
     * Outbound options fill the list; inBound is only carried forward to the incoming flight
     * screen.
     */
    private Route outBound;
    private Route inBound;
    /**
     * Booking in progress: passenger counts from the search, then the chosen outbound flights and
     * their amount, which clearFlightSelection wipes again.
     */
    private CreateBookingRequestBody createBookingBody;
    /**
     * Set when the screen lists the flights that a booked leg can change to, instead of a new
     * booking's search.
     */
    private GetAvailableFlightRequestBody changeFlightRequest;
    /**
     * Sum of adults and children with infants left out; it sizes fares in the adapter and in the
     * class dialog's fare list.
     */
    private int totalAdultPassengers;

    private CustomProgressDialog customProgressDialog;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Row last tapped, or -1 before any tap; the adapter marks it as selected only after a class
     * is picked.
     */
    private int selectedPosition = -1;
    private FlightClassDialog flightClassDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flight_result);

        // Order matters: the bundle must be read before the adapter is built with the passenger
        // count, and createBookingBody must exist before fillInitialBookingData writes to it.
        fetchDataFromBundle();

        initHelpers();

        initBottomSheetView();

        fillInitialBookingData();

        initFlightResultRv();

        initTabLayout();

        fillHeaderTextViews();

        fillSummaryTextViews();

        fillAdapter();
    }

    private void fetchDataFromBundle() {
        // New-booking mode takes both routes from DataManager; change mode replaces the outbound
        // route below.
        outBound = DataManager.getOutBoundFlight();

        inBound = DataManager.getInBoundFlight();

        // A flight change hands over its own search and its result.
        GetFlightResponse changeFlightResult = getIntent().getParcelableExtra("FLIGHT_RESULT_DATA_OBJECT");
        if (changeFlightResult != null) {
            changeFlightRequest = getIntent().getParcelableExtra("FLIGHT_REQUEST_DATA_OBJECT");
            outBound = DataUtils.flightResponseToRoute(changeFlightResult);
            totalAdultPassengers = changeFlightRequest.getAdult() + changeFlightRequest.getChild();
            // Change mode stops here, so requestBody stays null and the new-booking steps further
            // on skip themselves.
            return;
        }

        requestBody = DataUtils.stringToSearchRequestBody(
                getIntent()
                        .getStringExtra("FLIGHT_REQUEST_DATA_OBJECT")
        );

        // For example, 2 adults, 1 child and 1 infant give 3.
        totalAdultPassengers = requestBody.getAdult() + requestBody.getChild();
    }

    private void initHelpers() {
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new FlightResultPresenter(this, new FlightResultInteractor());
        createBookingBody = new CreateBookingRequestBody();
    }

    private void initBottomSheetView() {
        sheetBehavior = BottomSheetBehavior.from(priceBottomSheet);
        // The price sheet stays out of view until a fare class is picked.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Any hide, whether the user drags the sheet away or code sets it, drops the
                    // chosen flight so no choice outlives the visible price.
                    clearFlightSelection();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    private void fillInitialBookingData() {
        // Only new bookings take counts here; change mode passes its counts when it goes to the
        // basket.
        if (requestBody == null) return;

        createBookingBody.setAdult(requestBody.getAdult());

        createBookingBody.setChild(requestBody.getChild());

        createBookingBody.setInfant(requestBody.getInfant());
    }

    private void initFlightResultRv() {

        LinearLayoutManager mBillLinearLayoutManager = new LinearLayoutManager(this);

        flightResultRv.setItemAnimator(new DefaultItemAnimator());
        flightResultRv.addItemDecoration(new RecyclerInsetsDecoration(20, 0));
        flightResultRv.setLayoutManager(mBillLinearLayoutManager);

        // Starts empty; fillAdapter supplies the options afterwards.
        mAdapter = new FlightResultAdapter(totalAdultPassengers, new ArrayList<>(), this);

        flightResultRv.setAdapter(mAdapter);
    }

    private void fillHeaderTextViews() {

        // Change mode reads its airport codes from its own request.
        if (changeFlightRequest != null) {
            fillHeaderTextViews(changeFlightRequest.getDeparture(), changeFlightRequest.getArrival());
            return;
        }

        if (requestBody == null) return;

        fillHeaderTextViews(requestBody.getOriginCode(), requestBody.getDestinationCode());
    }

    private void fillHeaderTextViews(String originCode, String destinationCode) {
        departureTextView.setText(originCode);
        arrivalTextView.setText(destinationCode);

        departureCityTextView.setText(LocationDataUtils.getNameForAirportCode(originCode));
        arrivalCityTextView.setText(LocationDataUtils.getNameForAirportCode(destinationCode));
    }

    private void fillSummaryTextViews() {

        if (requestBody == null || outBound == null) return;

        // Counts infants as well, unlike totalAdultPassengers: 2 adults, 1 child and 1 infant read
        // as 4 travellers.
        int totalPassengersCount = requestBody.getAdult() + requestBody.getChild() + requestBody.getInfant();

        List<AvailabilityDate> availabilityDate = outBound.getAvailabilityByDateList();

        if (availabilityDate == null || availabilityDate.isEmpty()) return;

        // Only the first availability date is counted, the same date fillAdapter lists.
        List<OriginDestinationOption> availableOptions = availabilityDate.get(0).getOptionList();

        if (availableOptions == null) return;

        int totalAvailableOptions = availableOptions.size();

        String numberOfTravellersText = getResources().getQuantityString(R.plurals.numberOfTravellers,
                totalPassengersCount, totalPassengersCount);

        String numberOfFlightsText = getResources().getQuantityString(R.plurals.numberOfFlights,
                totalAvailableOptions, totalAvailableOptions);

        // Joins the departure date, the traveller text and the flight count with " | ".
        String fullFlightSummary = String.format(Locale.getDefault(),
                "%s | %s | %s",
                DateUtils.getSelectedDate(
                        requestBody.getDepartureYear(),
                        DateUtils.getMonthInt(requestBody.getDepartureMonth()),
                        requestBody.getDepartureDay()).trim(),
                numberOfTravellersText,
                numberOfFlightsText
        );

        flightSummaryTextView.setText(fullFlightSummary);
    }

    private void fillAdapter() {

        if (outBound == null) return;

        // Lists the options of the first availability date only.
        List<OriginDestinationOption> availableOptions = outBound.getAvailabilityByDateList()
                .get(0).getOptionList();

        if (availableOptions == null) return;

        mAdapter.setData(availableOptions);
    }

    private void initTabLayout() {
        // A flight change searched its one date only, so it has no day tabs.
        if (changeFlightRequest != null) {
            dateTabLayout.setVisibility(View.GONE);
            return;
        }
        // The listener is detached while the tabs are refilled, so selecting the middle tab does
        // not start a new search.
        removeTabListener();
        fillTabs();
        addTabListener();
    }

    private void fillTabs() {

        if (requestBody == null) return;

        int day = requestBody.getDepartureDay();
        int year = requestBody.getDepartureYear();
        String month = requestBody.getDepartureMonth();

        // Tabs 0, 1 and 2 show the day before, the searched day and the day after; a search for
        // the 15th shows the 14th, 15th and 16th.
        setTabDataAtPosition(0, DateUtils.getPreviousDate(year, DateUtils.getMonthInt(month), day));

        setTabDataAtPosition(1, DateUtils.getSelectedDate(year, DateUtils.getMonthInt(month), day));

        setTabDataAtPosition(2, DateUtils.getNextDate(year, DateUtils.getMonthInt(month), day));

        // Tab 1 ends up selected, so while the listener is attached only tabs 0 and 2 can arrive
        // as new selections.
        Objects.requireNonNull(dateTabLayout.getTabAt(1)).select();
    }

    private void setTabDataAtPosition(int position, String dateString) {

        // A position the layout lacks is skipped, leaving that date unshown.
        if (dateTabLayout.getTabAt(position) != null)
            Objects.requireNonNull(dateTabLayout.getTabAt(position)).setText(dateString);
    }

    private void addTabListener() {
        dateTabLayout.addOnTabSelectedListener(this);
    }

    private void removeTabListener() {
        dateTabLayout.removeOnTabSelectedListener(this);
    }

    private void doValidateSelectedDate(int selectedTabIndex) {
        if (requestBody == null) return;

        int day = requestBody.getDepartureDay();
        String month = requestBody.getDepartureMonth();
        int year = requestBody.getDepartureYear();

        Calendar calendar = Calendar.getInstance();
        // Zeroes the millisecond field, which the set call below leaves untouched.
        calendar.setTimeInMillis(0);
        calendar.set(year, DateUtils.getMonthInt(month), day, 0, 0, 0);

        // Tab 0 moves one day back and any other index moves one day forward, which fits because
        // tab 1 never fires here. Calendar rolls the month and year over, so a step forward from
        // 31 December gives 1 January of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, selectedTabIndex == 0 ? -1 : 1);

        String selectedDate = DateUtils.formatDate(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), FlightDetailsUtils.flightDateInputFormat
        );

        // requestBody now holds the new date, so the next search, the tabs rebuilt after it and
        // any error reset all centre on it.
        requestBody.setDepartureDay(calendar.get(Calendar.DAY_OF_MONTH));
        requestBody.setDepartureMonth(DateUtils.getMonthString(calendar.get(Calendar.MONTH)));
        requestBody.setDepartureYear(calendar.get(Calendar.YEAR));
        requestBody.setDepartureDate(selectedDate);
    }

    private void doFetchFlight() {
        // Searches with the shifted date; the presenter was built with this activity as its
        // FlightResultView.
        presenter.processSearchRequest(this.requestBody, 0);
    }

    private void showFlightClassSelectionDialog(OriginDestinationOption item) {
        List<FareComponentGroup> fareGroupList = item.getFareComponentGroupList();
        if (fareGroupList == null) return;
        if (fareGroupList.isEmpty()) return;

        // The connections list is supplied only for options with two or more fare groups.
        ComponentsConnectionsAdapter componentsConnectionsAdapter = fareGroupList.size() > 1 ? new ComponentsConnectionsAdapter(fareGroupList) : null;

        List<FlightClassSection> flightClassSections = FlightDetailsUtils.getFareList(totalAdultPassengers, fareGroupList);

        // Reopening the row that is already marked preselects the class picked before.
        flightClassDialog = new FlightClassDialog(this, new ClassSelectionAdapter(
                getSelectedFlightClass(selectedPosition),
                flightClassSections, this),
                componentsConnectionsAdapter);

        flightClassDialog.showDialog();
    }

    /**
     * Returns the stored class position only when a class is chosen and position is the adapter's
     * marked row; otherwise -1, so other rows open with nothing preselected.
     */
    private int getSelectedFlightClass(int position) {

        if (createBookingBody.getOutbound() == null)
            return -1;

        if (position != mAdapter.getSelectedItem())
            return -1;

        // Every flight of one selection carries the same class position, so reading the first is
        // enough.
        return createBookingBody.getOutbound().get(0).getSelectClassPosition();
    }

    /**
     * Builds one Flight for each class in the section, so a two-segment connection gives two
     * Flights sharing one class position.
     */
    private void setGoingFlight(FlightClassSection selectedClass, int position) {

        List<Flight> goingFlightList = new ArrayList<>();

        for (FlightClass aClass : selectedClass.getFlightClasses()) {

            FlightSegment segment = aClass.getFlightSegment();

            Flight flight = new Flight();
            flight.setFareInfo(FlightDetailsUtils.getFareInfo(aClass.getFareComponent()));
            flight.setBookingClass(aClass.getBookingClass());
            flight.setSelectClassPosition(position);
            flight.setFlightSegmentId(segment.getFlightSegmentID());
            flight.setAirlineCode(segment.getAirline().getCode());
            flight.setFlightNumber(segment.getFlightNumber());
            flight.setArrivalCode(segment.getArrivalAirport().getLocationCode());
            flight.setArrivalDateTime(segment.getArrivalDateTime());
            flight.setDepartureCode(segment.getDepartureAirport().getLocationCode());
            flight.setDepartureDateTime(segment.getDepartureDateTime());

            goingFlightList.add(flight);
        }

        // Replaces any earlier outbound choice instead of adding to it.
        createBookingBody.setOutbound(goingFlightList);
        createBookingBody.setOutBoundAmount(selectedClass.getSectionAmount());
    }

    /**
     * Resets the row mark, the booking's outbound part and the price text together, so the list,
     * the booking and the sheet agree.
     */
    private void clearFlightSelection() {
        mAdapter.setSelectedItem(-1);
        createBookingBody.setOutBoundAmount(0.0);
        createBookingBody.setOutbound(null);
        totalAmountTextView.setText(getString(R.string.dash_text));
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void goToSelectIncomingFlight() {
        Intent incomingFlightIntent = new Intent(this, FlightIncomingResultActivity.class);

        // The inbound route goes through DataManager, while the request and the booking travel in
        // the intent as strings.
        DataManager.setInBoundFlight(inBound);

        incomingFlightIntent.putExtra("FLIGHT_REQUEST_DATA_OBJECT", DataUtils.searchRequestBodyToString(requestBody));
        incomingFlightIntent.putExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT", DataUtils.createBookingToString(createBookingBody));
        // The recent-search item is passed on as it was received.
        incomingFlightIntent.putExtra("FLIGHT_RECENT_ITEM_OBJECT", (RecentSearch) getIntent().getParcelableExtra("FLIGHT_RECENT_ITEM_OBJECT"));
        startActivity(incomingFlightIntent);
    }

    /**
     * The basket of a flight change gets its search and the chosen flights with the party's counts.
     */
    private void goToChangeFlightBasket() {
        // Counts come from the change request, because createBookingBody gets its counts only in
        // new-booking mode.
        PriceBookingRequestBody chosenFlights = new PriceBookingRequestBody();
        chosenFlights.setAdult(changeFlightRequest.getAdult());
        chosenFlights.setChild(changeFlightRequest.getChild());
        chosenFlights.setInfant(changeFlightRequest.getInfant());
        chosenFlights.setGoingFlight(createBookingBody.getOutbound());

        Intent intent = new Intent(this, ChangeFlightBasketActivity.class);
        intent.putExtra("FLIGHT_REQUEST_DATA_OBJECT", changeFlightRequest);
        intent.putExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT", chosenFlights);
        startActivity(intent);
    }

    private void goToAddPassengers() {
        Intent addPassengerIntent = new Intent(this, PassengersActivity.class);
        // Only the booking string and the recent item go on; the search request is not passed to
        // the passengers screen.
        addPassengerIntent.putExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT", DataUtils.createBookingToString(createBookingBody));
        addPassengerIntent.putExtra("FLIGHT_RECENT_ITEM_OBJECT", (RecentSearch) getIntent().getParcelableExtra("FLIGHT_RECENT_ITEM_OBJECT"));
        startActivity(addPassengerIntent);
    }

    private void initTabLayoutAndClearAdapter() {
        // Recentres the tabs on the request's date, which the failed tab change has already
        // shifted, then empties the list and the selection.
        initTabLayout();
        mAdapter.clearData();
        clearFlightSelection();
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.continueButton)
    void onContinueButtonClicked() {
        if (changeFlightRequest != null) {
            goToChangeFlightBasket();
            return;
        }
        // Any trip type other than "ONE_WAY" must choose an inbound flight next.
        if (requestBody.getTripType().equals("ONE_WAY")) {
            goToAddPassengers();
        } else {
            goToSelectIncomingFlight();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFlightItemClicked(int position, OriginDestinationOption originDestinationOption) {
        // Kept until a class is picked; a sold-out pick or a dismissed dialog leaves the adapter's
        // mark unchanged.
        selectedPosition = position;
        showFlightClassSelectionDialog(originDestinationOption);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) customProgressDialog.showDialog();
        else customProgressDialog.hideDialog();
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        initTabLayoutAndClearAdapter();
        new AppSuccessErrorDialog(this, "error", errorMessage).showDialog();
    }

    @Override
    public void showNoResultDialog() {
        initTabLayoutAndClearAdapter();
        new NoResultDialog(this).showDialog();
    }

    @Override
    public void showFlightResult(Route outBound, Route inBound) {

        this.outBound = outBound;

        this.inBound = inBound;

        // Hiding the sheet drops any earlier choice through the hide callback, since the rows are
        // about to be replaced.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        fillSummaryTextViews();

        fillAdapter();

        // Rebuilds the tabs around the date that was just searched.
        initTabLayout();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Order matters: the date is shifted before the search reads it.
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
    public void clickOnFlightClassItem(FlightClassSection flightClassSection, int position) {
        // The dialog closes even when the picked class is sold out.
        if (flightClassDialog != null)
            flightClassDialog.hideDialog();

        // A sold-out class changes nothing: the price, the sheet and the booking stay as they
        // were.
        if (flightClassSection.isSoldOut()) return;

        // The currency symbol comes first, then the amount as FlightDetailsUtils formats it.
        String fullAmount = String.format("%1$s%2$s",
                CurrencyUtils.getCurrencySymbol(flightClassSection.getCurrency()),
                FlightDetailsUtils.parseAmount(flightClassSection.getSectionAmount()));

        totalAmountTextView.setText(fullAmount);

        // The expanded sheet shows the price and the continue step.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Only now does the tapped row become the marked one, which getSelectedFlightClass
        // compares against when a row is reopened.
        mAdapter.setSelectedItem(selectedPosition);

        // position is the class's place in the dialog list and is stored in each Flight for later
        // preselection.
        setGoingFlight(flightClassSection, position);
    }
}
