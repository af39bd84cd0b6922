/*
 * Lets a user pick one leg of an existing booking and a new departure date, then searches for
 * replacement flights. The booking arrives as a parcelable extra. Its itinerary rows are folded
 * into the groups shown in the list, its passengers set the adult, child and infant counts, and
 * its basket currency becomes the preferred currency. All choices build up in one request body,
 * which the presenter turns into a search call. The presenter reports back through the view
 * methods, and a non-empty result opens the flight result screen with the response and the same
 * request body.
 */
package com.belviza.app.airpeace.features.changeflight;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.changeflight.adapter.ChangeFlightAdapter;
import com.belviza.app.airpeace.features.changeflight.listener.ChangeFlightItemListener;
import com.belviza.app.airpeace.features.changeflight.model.BookingItineraryGroup;
import com.belviza.app.airpeace.features.flightresult.views.FlightResultActivity;
import com.belviza.app.airpeace.model.request.GetAvailableFlightRequestBody;
import com.belviza.app.airpeace.model.response.completebooking.CompleteBookingResponseDeleted;
import com.belviza.app.airpeace.model.response.completebooking.PassengerResponse;
import com.belviza.app.airpeace.model.response.getflight.GetFlightResponse;
import com.belviza.app.airpeace.model.response.pricebooking.ItineraryResponse;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.shared.dialogs.CustomProgressDialog;
import com.belviza.app.airpeace.shared.dialogs.NoResultDialog;
import com.belviza.app.airpeace.utils.app.DateUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.ServerUtils;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChangeFlightActivity extends BaseActivity implements
        ChangeFlightView,
        ChangeFlightItemListener {

    @BindView(R.id.changeFlightRv)
    RecyclerView changeFlightRv;

    /**
     * Opens only for the selected row and reports the picked date through populateDateFields.
     */
    private DatePickerDialog datePicker;
    /**
     * Row that the date picker callback writes into.
     */
    private int selectedPosition;
    private CustomProgressDialog customProgressDialog;
    private ChangeFlightAdapter adapter;

    private ChangeFlightPresenter presenter;
    /**
     * Shared by every step: passenger counts and currency are set at start-up, day, month and year
     * by the picker, route, class and segment by the continue button, and reference, email and
     * change flag just before the search; it is also handed on to the result screen.
     */
    private GetAvailableFlightRequestBody requestBody;
    /**
     * Null when the intent carries no booking; initFlightViews then leaves the list empty.
     */
    private CompleteBookingResponseDeleted data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_flight);
        // Order matters: requestBody and the presenter must exist before initFlightViews writes
        // into the body, and the adapter must be attached before filterAndFillItineraryData hands
        // it data.
        initHelpers();
        fetchDataFromBundle();
        initChangeFlightRv();
        initDialogDatePicker();
        initFlightViews();
    }

    private void initHelpers() {
        requestBody = new GetAvailableFlightRequestBody();
        customProgressDialog = new CustomProgressDialog(this);
        presenter = new ChangeFlightPresenter(this, new ChangeFlightInteractor());
    }

    private void fetchDataFromBundle() {
        data = getIntent().getParcelableExtra("COMPLETE_BOOKING_RESPONSE_DATA_OBJECT");
    }

    private void initChangeFlightRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        changeFlightRv.setItemAnimator(new DefaultItemAnimator());
        changeFlightRv.addItemDecoration(new RecyclerInsetsDecoration(25, 0));
        changeFlightRv.setNestedScrollingEnabled(false);
        changeFlightRv.setLayoutManager(linearLayoutManager);

        List<BookingItineraryGroup> list = new ArrayList<>();
        adapter = new ChangeFlightAdapter(list, this);
        changeFlightRv.setAdapter(adapter);
    }

    private void initDialogDatePicker(){
        final Calendar calendar = Calendar.getInstance();
        datePicker = new DatePickerDialog(this, (datePicker, year, monthOfYear, dayOfMonth) -> populateDateFields(year, monthOfYear, dayOfMonth),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The moment of creation is the earliest selectable date, so past departures cannot be
        // picked.
        datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
    }

    private void populateDateFields(int year, int month, int day) {
        // The month arrives zero-based from DatePickerDialog (January is 0) and is passed
        // unchanged to both DateUtils helpers.
        String date = DateUtils.formatDate(year, month, day, FlightDetailsUtils.flightDateInputFormat);
        // The request body holds one date for the whole screen, while the date is also shown on
        // the row at selectedPosition; picking a date for another row overwrites the body's date.
        requestBody.setDay(day);
        requestBody.setMonth(DateUtils.getMonthString(month));
        requestBody.setYear(year);
        adapter.getItemAt(selectedPosition).setDepartureDate(date);
        adapter.updateItemAt(selectedPosition);
    }

    private void initFlightViews() {
        // Missing or empty booking data leaves the list empty and the request without passenger
        // counts or currency.
        if (data == null) return;
        if (data.getItinerary() == null) return;
        if (data.getItinerary().isEmpty()) return;
        filterAndFillItineraryData(data.getItinerary());
        setInitialRequestParams();
        setRequestCurrency();
    }

    /**
     * Folds consecutive itinerary rows into groups, one per list row. A row starts a group when
     * its cnx is exactly "a" and its noStop is "X" in any case, or when both are empty; any other
     * row joins the current group. For example, rows P4 100 (starts a group) then P4 200 (joins)
     * give one group with flight number "P4100" and group flight number "P4100 / P4200". The group
     * takes the first row's class, date and departure and the second row's arrival.
     */
    private void filterAndFillItineraryData(List<ItineraryResponse> itineraryResponses) {
        List<BookingItineraryGroup> mergedItineraries = new ArrayList<>();
        // Rows that come before the first group start fall into this initial group, which has no
        // class, date, flight number or departure set.
        BookingItineraryGroup itineraryGroup = new BookingItineraryGroup();
        List<ItineraryResponse> tempGroupItineraries = new ArrayList<>();

        for (ItineraryResponse itinerary : itineraryResponses) {


            if (("a".equals(itinerary.getCnx()) && "X".equalsIgnoreCase(itinerary.getNoStop()))
                    || (TextUtils.isEmpty(itinerary.getCnx()) && TextUtils.isEmpty(itinerary.getNoStop()))) {
                // We've hit a new group
                if (itineraryGroup.getItineraries().size() > 0) {
                    // A group is saved only here, when the next one begins, and only if it holds
                    // rows.
                    mergedItineraries.add(itineraryGroup);
                }
                itineraryGroup = new BookingItineraryGroup();
                // Both the group and its row list are replaced, so nothing carries over from the
                // previous group.
                tempGroupItineraries = new ArrayList<>();
                itineraryGroup.setFlightClass(itinerary.getFlightClass());
                itineraryGroup.setDepartureDate(itinerary.getDepartureDate());
                itineraryGroup.setFlightNo(String.format("%s%s", itinerary.getAirlineId(), itinerary.getFlightNo()));
                itineraryGroup.setDeparture(itinerary.getDeparture());
            }


            // The group flight number lists each leg's flight in order, separated by " / ".
            if (TextUtils.isEmpty(itineraryGroup.getGroupFlightNo()))
                itineraryGroup.setGroupFlightNo(itineraryGroup.getFlightNo());
            else
                itineraryGroup.setGroupFlightNo(String.format("%s / %s%s", itineraryGroup.getGroupFlightNo(),
                        itinerary.getAirlineId(),
                        itinerary.getFlightNo()));

            // Overwritten on each row, so the group ends at its last leg's arrival.
            itineraryGroup.setArrive(itinerary.getArrive());
            tempGroupItineraries.add(itinerary);
            itineraryGroup.setItineraries(tempGroupItineraries);

            // The final row has no following group start to save it, so the current group is added
            // here.
            if (itineraryResponses.indexOf(itinerary) == (itineraryResponses.size() - 1)) {
                // Add the last group
                mergedItineraries.add(itineraryGroup);
            }
        }

        adapter.setData(mergedItineraries);
    }


    /**
     * With no basket or an empty currency, the preferred currency stays unset and the presenter
     * leaves that key off the search.
     */
    private void setRequestCurrency() {
        if (data == null) return;
        if (data.getBasket() == null) return;
        String currency = data.getBasket().getOutstanding().getCurrency();
        if (TextUtils.isEmpty(currency)) return;
        requestBody.setCurrency(currency);
    }

    /**
     * The replacement flights are searched for the booking's own party.
     */
    private void setInitialRequestParams() {
        if (data.getPassengers() == null) return;
        int adult = 0, child = 0, infant = 0;
        // Any pax type other than CHLD or INFT counts as an adult, so types ADT, CHLD, CHLD, INFT
        // give 1 adult, 2 children and 1 infant.
        for (PassengerResponse passenger : data.getPassengers()) {
            if ("CHLD".equals(passenger.getPaxType())) child++;
            else if ("INFT".equals(passenger.getPaxType())) infant++;
            else adult++;
        }
        requestBody.setAdult(adult);
        requestBody.setChild(child);
        requestBody.setInfant(infant);
    }

    private void processTypeOfFlightSearch() {
        // Reached only after onContinueButtonClicked has checked the reference and primary email;
        // these values travel on in requestBody to the result screen.
        requestBody.setChangeFlight(true);
        requestBody.setReference(data.getReference());
        requestBody.setEmail(data.getContacts().getPrimaryEmail());
        presenter.processSearchRequest(requestBody);
    }


    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.continueButton)
    void onContinueButtonClicked() {
        int selectedItem = adapter.getSelectedItem();
        // -1 means no row is selected.
        if (selectedItem == -1) {
            showErrorMessageToast("Select a flight to change");
            return;
        }
        // A picked day is always 1 to 31, so 0 means no date has been chosen yet.
        if (requestBody.getDay() == 0) {
            showErrorMessageToast("Select departure date");
            return;
        }
        BookingItineraryGroup itinerary = adapter.getItemAt(selectedItem);
        if (itinerary == null) {
            showErrorMessageToast("Select a flight to change");
            return;
        }
        // The route and class come from the chosen group: the departure and class of its first row
        // and the arrival of its last row.
        requestBody.setDeparture(itinerary.getDeparture());
        requestBody.setArrival(itinerary.getArrive());
        requestBody.setMinClass(itinerary.getFlightClass());
        // Segment is the 1-based position of the chosen group, so choosing the second row sends
        // segment 2.
        requestBody.setSegment(selectedItem + 1);

        // The booking and contact checks run after the fields above are written, so a failed check
        // leaves those fields set in requestBody.
        if (TextUtils.isEmpty(data.getReference())) {
            showErrorMessageToast(getString(R.string.invalid_booking_info));
        } else if (data.getContacts() == null) {
            showErrorMessageToast(getString(R.string.invalid_contact_info));
        } else if (TextUtils.isEmpty(data.getContacts().getPrimaryEmail())) {
            showErrorMessageToast(getString(R.string.invalid_contact_info));
        } else if (ServerUtils.isNetworkUnavailable(this)) {
            showNoNetworkDialog(false);
        } else {
            processTypeOfFlightSearch();
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view and cancels any pending request before teardown, so a late
        // response never reaches this activity.
        presenter.onDestroy();
        super.onDestroy();
    }


    @Override
    public void showProgress(boolean shouldShow) {
        if (shouldShow)
            customProgressDialog.showDialog();
        else customProgressDialog.hideDialog();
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
    public void navigateToFlightResult(GetFlightResponse data) {
        Intent intent = new Intent(this, FlightResultActivity.class);
        intent.putExtra("FLIGHT_RESULT_DATA_OBJECT", data);
        intent.putExtra("FLIGHT_REQUEST_DATA_OBJECT", requestBody);
        startActivity(intent);
    }

    @Override
    public void onDateSelectorClicked(int position) {
        // Taps on the date of any row other than the selected one are ignored.
        if (position != adapter.getSelectedItem()) return;
        selectedPosition = position;
        datePicker.show();
    }
}
