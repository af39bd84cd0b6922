/*
 * Collects passenger details for a flight booking and turns them into the booking request passed
 * on to the basket screen. The booking body arrives as a string extra, and its adult, child and
 * infant counts become a list of type codes. That list decides how many passengers are needed and
 * which type the next add dialog asks for. Each add or edit dialog reports back through an event
 * bus event, after which the list, the check-in button and the entry counter are refreshed. On
 * continue, the lead passenger's contact data is copied to every passenger and service requests
 * are built; on back, the search and its passengers are saved as a recent search.
 */
package com.belviza.app.airpeace.features.passengers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flightbasket.FlightBasketActivity;
import com.belviza.app.airpeace.features.main.room.RecentSearch;
import com.belviza.app.airpeace.features.main.room.RecentSearchRepository;
import com.belviza.app.airpeace.features.passengers.adapter.PassengerAdapter;
import com.belviza.app.airpeace.features.passengers.dialog.AddPassengerDialog;
import com.belviza.app.airpeace.features.passengers.listener.PassengerItemClickListener;
import com.belviza.app.airpeace.model.app.Passenger;
import com.belviza.app.airpeace.model.event.AddPassengerEvent;
import com.belviza.app.airpeace.model.request.create.CreateBookingRequestBody;
import com.belviza.app.airpeace.model.request.create.OtherServiceInformation;
import com.belviza.app.airpeace.model.request.create.ServiceInformation;
import com.belviza.app.airpeace.model.request.create.SpecialRequestDetails;
import com.belviza.app.airpeace.model.request.create.SpecialServiceRequest;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.utils.app.CommonUtils;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.DateUtils;
import com.belviza.app.airpeace.utils.manager.DataManager;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PassengersActivity extends BaseActivity implements PassengerItemClickListener{

    @BindView(R.id.passengersRv)
    RecyclerView passengersRv;
    @BindView(R.id.addPassengerWrapper)
    View addPassengerWrapper;
    @BindView(R.id.checkInButton)
    AppCompatButton checkInButton;
    @BindView(R.id.subtitleTextView)
    AppCompatTextView subtitleTextView;

    /**
     * Holds one type code per seat: adults first, then children, then infants. Its size is the
     * required passenger count, and index n gives the type of the n-th passenger to add.
     */
    private List<String> flightPassengers;
    /**
     * May be null, in which case initDataSource leaves flightPassengers empty and no passenger is
     * required.
     */
    private CreateBookingRequestBody createBookingBody;
    private PassengerAdapter mAdapter;
    /**
     * Holds the previous search passed in by the caller; when it has passengers they prefill the
     * list instead of the add dialog opening.
     */
    private RecentSearch recentSearchItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passengers);
        // Order matters: the bundle must be read before the type list is built, and the adapter
        // must exist before the entry text and the recent-search check read its count.
        fetchDataFromBundle();
        initDataSource();
        initPassengerRv();
        doUpdateEntryText();
        doCheckForRecentSearchPassengers();
    }

    private void fetchDataFromBundle() {
        createBookingBody = DataUtils.stringToCreateBookingBody(getIntent().getStringExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT"));
        recentSearchItem = getIntent().getParcelableExtra("FLIGHT_RECENT_ITEM_OBJECT");
    }

    private void initDataSource() {
        flightPassengers = new ArrayList<>();
        if (createBookingBody == null) return;
        // Example: 2 adults, 1 child and 1 infant give [ADLT, ADLT, CHLD, INFT], so new infants
        // are added after the adults they can be assigned to.
        fillPassengerCounterList(createBookingBody.getAdult(), "ADLT");
        fillPassengerCounterList(createBookingBody.getChild(), "CHLD");
        fillPassengerCounterList(createBookingBody.getInfant(), "INFT");
    }

    private void fillPassengerCounterList(int number, String passengerType){
        for (int i=0; i<number; i++){
            flightPassengers.add(passengerType);
        }
    }

    private void initPassengerRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        passengersRv.setItemAnimator(new DefaultItemAnimator());
        passengersRv.addItemDecoration(new RecyclerInsetsDecoration(10,0));
        passengersRv.setLayoutManager(layoutManager);
        // Starts empty; passengers come either from the recent search or from dialog events.
        mAdapter = new PassengerAdapter(new ArrayList<>(), this);
        passengersRv.setAdapter(mAdapter);
    }

    private void doCheckFabState(){
        // Once there are as many passengers as seats (e.g. 4 of 4), the add row is hidden and
        // check-in is shown. With an empty type list this holds from the start.
        if (mAdapter.getItemCount() >= flightPassengers.size()){
            checkInButton.setVisibility(View.VISIBLE);
            addPassengerWrapper.setVisibility(View.GONE);
        }else{
            checkInButton.setVisibility(View.GONE);
            addPassengerWrapper.setVisibility(View.VISIBLE);
        }
    }

    private void doUpdateEntryText(){
        // The plural is chosen by the required total, while the first format argument is the
        // number already added, e.g. 2 added with a total of 3.
        String entries = getResources().getQuantityString(R.plurals.numberOfEntries, flightPassengers.size(), flightPassengers.size());
        subtitleTextView.setText(String.format(getString(R.string._0_1_entries), mAdapter.getItemCount(), entries));
    }

    private void doCheckForRecentSearchPassengers(){
        // A missing search, a missing list and an empty list all fall back to opening the add
        // dialog for the first passenger.
        if (recentSearchItem == null) {
            onAddPassengerButtonClicked();
            return;
        }
        if (recentSearchItem.getPassengers() == null) {
            onAddPassengerButtonClicked();
            return;
        }
        if (recentSearchItem.getPassengers().isEmpty()) {
            onAddPassengerButtonClicked();
            return;
        }
        // After loading the saved list, the button state and counter must be recomputed, because
        // the earlier call in onCreate counted an empty adapter.
        mAdapter.setData(recentSearchItem.getPassengers());
        doCheckFabState();
        doUpdateEntryText();
    }

    private void doAddPassengerDialog(Passenger passenger, int position, String passengerType){
        // The cast requires the adapter's list to be an ArrayList. A null passenger with position
        // -1 means a new entry. The dialog is added as a fragment over the whole content view, and
        // onBackPressed removes it.
        AddPassengerDialog addPassengerDialog = AddPassengerDialog.getInstance((ArrayList<Passenger>) mAdapter.getData(), passenger, position, passengerType);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, addPassengerDialog).commit();
    }

    private void doSaveToRecentSearch(){
        // Reads the extra again rather than the field, and falls back to a new record when none
        // was passed, so a first search is saved too.
        RecentSearch recentSearch = getIntent().getParcelableExtra("FLIGHT_RECENT_ITEM_OBJECT");
        recentSearch = recentSearch == null ? new RecentSearch() : recentSearch;
        doSaveSearchItem(recentSearch);
    }

    private void doSaveSearchItem(RecentSearch recentSearch) {
        // Without a booking body or an outbound segment nothing is saved.
        if (createBookingBody == null) return;
        if (createBookingBody.getOutbound() == null) return;
        if (createBookingBody.getOutbound().isEmpty()) return;
        recentSearch.setAdult(createBookingBody.getAdult());
        recentSearch.setChild(createBookingBody.getChild());
        recentSearch.setInfant(createBookingBody.getInfant());
        // Departure comes from the first outbound segment and arrival from the last, so segments
        // A-B and B-C are stored as A to C.
        recentSearch.setArrival(createBookingBody.getOutbound().get(createBookingBody.getOutbound().size() - 1).getArrivalCode());
        recentSearch.setDeparture(createBookingBody.getOutbound().get(0).getDepartureCode());
        recentSearch.setCreated_at(System.currentTimeMillis());
        // Any inbound list, even an empty one, marks the search as a round trip.
        if (createBookingBody.getInbound() == null) recentSearch.setFlightType("ONE_WAY");
        else recentSearch.setFlightType("ROUND_TRIP");
        // An empty adapter leaves any passengers already stored on a passed-in record unchanged.
        if (!mAdapter.getData().isEmpty()) recentSearch.setPassengers(mAdapter.getData());
        RecentSearchRepository recentSearchRepository = new RecentSearchRepository(getApplication());
        recentSearchRepository.insert(recentSearch);
    }

    private void buildBookingRequestBody(){
        List<Passenger> passengers = mAdapter.getData();
        // Needs at least one passenger; the first one is the lead, whose contact data is copied to
        // all the others.
        Passenger leadPassenger = passengers.get(0);
        //Update passenger contact details
        for (Passenger passenger : passengers) {
            // The phone is reformatted by formatPhoneNumber, and becomes null when the lead has no
            // number.
            passenger.setContactPhoneNumber(formatPhoneNumber(leadPassenger.getFormattedPhoneNumber()));
            passenger.setContactEmail(leadPassenger.getEmail());
            passenger.setContactGivenName(leadPassenger.getFirstName());
            passenger.setContactSurname(leadPassenger.getLastName());
        }
        SpecialRequestDetails specialRequestDetails = new SpecialRequestDetails();
        OtherServiceInformation otherServiceInformation = buildOtherServiceRequestBody(leadPassenger);
        List<SpecialServiceRequest> specialServiceRequest = buildSpecialServiceRequestBody((ArrayList<Passenger>) passengers);
        specialRequestDetails.setOtherServiceInformation(otherServiceInformation);
        specialRequestDetails.setSpecialServiceRequestList(specialServiceRequest);
        //Update Create Booking Request Body
        createBookingBody.setSpecialRequestDetails(specialRequestDetails);
        createBookingBody.setPassengers(passengers);
        goToBasketScreen();
    }

    private OtherServiceInformation buildOtherServiceRequestBody(Passenger leadPassenger){
        ServiceInformation serviceInformation = new ServiceInformation();
        // Two other-service entries are built, one carrying the lead's email and one the phone,
        // both with traveler and segment sequence 0.
        serviceInformation.setCode("OSI");
        serviceInformation.setExplanation(String.format("CTCE %s", leadPassenger.getEmail()));
        serviceInformation.setAirTravelerSequence(0);
        serviceInformation.setFlightSegmentSequence(0);

        ServiceInformation serviceInformation2 = new ServiceInformation();
        serviceInformation2.setCode("OSI");
        serviceInformation2.setExplanation(String.format("CTCB %s", formatPhoneNumber(leadPassenger.getFormattedPhoneNumber())));
        serviceInformation2.setAirTravelerSequence(0);
        serviceInformation2.setFlightSegmentSequence(0);

        List<ServiceInformation> informationList = new ArrayList<>();
        informationList.add(serviceInformation);
        informationList.add(serviceInformation2);

        OtherServiceInformation otherServiceInformation = new OtherServiceInformation();
        otherServiceInformation.setOtherServiceInformationList(informationList);
        return otherServiceInformation;
    }

    private String formatPhoneNumber(String formattedPhoneNumber) {
        if (TextUtils.isEmpty(formattedPhoneNumber)) return null;
        // Dashes become spaces, then the parts are rejoined with a space after only the first two,
        // e.g. "01-234-567-890" gives "01 234 567890". Consecutive separators yield empty parts
        // that add no text but can still take one of the two spaces.
        String[] numArray = formattedPhoneNumber.replaceAll("-", " ").split(" ");
        StringBuilder builder = new StringBuilder();
        for (int counter = 0; counter < numArray.length; counter++){
            builder.append(numArray[counter]).append(counter < 2 ? " ":"");
        }
        return builder.toString();
    }

    private List<SpecialServiceRequest> buildSpecialServiceRequestBody(ArrayList<Passenger> passengers){
        List<SpecialServiceRequest> specialServiceRequests = new ArrayList<>();

        ArrayList<Passenger> childPassengers = CommonUtils.getPassengersOfType(passengers, "CHLD");
        ArrayList<Passenger> infantPassengers = CommonUtils.getPassengersOfType(passengers, "INFT");

        //Add Child SSRs
        for (Passenger passenger : childPassengers){
            ServiceInformation serviceInformation = new ServiceInformation();
            serviceInformation.setCode("CHLD");
            serviceInformation.setExplanation(DateUtils.parseDate(passenger.getDob(), DateUtils.datePattern_5, DateUtils.datePattern_8));
            SpecialServiceRequest request = new SpecialServiceRequest();
            request.setFlightSegmentSequence(0);
            request.setSsr(serviceInformation);
            // Traveler sequence is 1-based over the whole list, e.g. a child stored third gets 3.
            // indexOf matches by equals, so equal passengers share the first match.
            request.setAirTravelerSequence(passengers.indexOf(passenger) + 1);
            specialServiceRequests.add(request);
        }

        // Infant requests repeat for every segment in both directions, which needs a non-null
        // outbound list.
        int flightSegmentSize = createBookingBody.getOutbound().size();
        if (createBookingBody.getInbound() != null) flightSegmentSize += createBookingBody.getInbound().size();
        //Add Infant SSRs
        for (Passenger passenger : infantPassengers){
            for (int i = 0; i < flightSegmentSize; i++) {
                ServiceInformation serviceInformation = new ServiceInformation();
                serviceInformation.setCode("INFT");
                serviceInformation.setExplanation(String.format("%s/%s %s", passenger.getLastName(), passenger.getFirstName(), DateUtils.parseDate(passenger.getDob(), DateUtils.datePattern_5, DateUtils.datePattern_8)));
                SpecialServiceRequest request = new SpecialServiceRequest();
                // Segment numbers start at 1, e.g. two outbound segments and one inbound segment
                // give each infant requests for segments 1, 2 and 3. Each request is tied to the
                // assigned adult's 1-based position.
                request.setFlightSegmentSequence(i + 1);
                request.setSsr(serviceInformation);
                request.setAirTravelerSequence(passenger.getAssignedIndex() + 1);
                specialServiceRequests.add(request);
            }
        }
        return specialServiceRequests;
    }

    private void goToBasketScreen(){
        Intent basketIntent = new Intent(this, FlightBasketActivity.class);
        // The modified body goes through the same string conversion that fetchDataFromBundle used
        // to read it.
        basketIntent.putExtra("CREATE_BOOKING_REQUEST_DATA_OBJECT", DataUtils.createBookingToString(createBookingBody));
        startActivity(basketIntent);
    }

    private void showErrorDialog(String message){
        AppSuccessErrorDialog appSuccessErrorDialog = new AppSuccessErrorDialog(this, "error", message);
        appSuccessErrorDialog.showDialog();
    }

    /**
     * After the passenger at this position is edited, every infant assigned to that position is
     * re-submitted to the adapter at the infant's own index.
     */
    private void checkIfAssignedToInfant(int position){
        List<Passenger> allPassengers = mAdapter.getData();
        ArrayList<Passenger> infantPassengers = CommonUtils.getPassengersOfType((ArrayList<Passenger>) allPassengers, "INFT");
        for (Passenger infant : infantPassengers){
            if (infant.getAssignedIndex() == position){
                mAdapter.updatePassengerItem(infant, allPassengers.indexOf(infant));
            }
        }
    }

    @OnClick(R.id.back_button)
    void onBackButtonClicked(){
        onBackPressed();
    }

    @OnClick(R.id.addPassengerView)
    void onAddPassengerButtonClicked(){
        // The click is ignored once every seat has a passenger. Otherwise the next type code is
        // picked by the current count, e.g. with 2 of [ADLT, ADLT, CHLD] added, the dialog asks
        // for a CHLD.
        if (mAdapter.getItemCount() >= flightPassengers.size()) return;
        //show add dialog
        doAddPassengerDialog(null, -1, flightPassengers.get(mAdapter.getItemCount()));
    }

    @OnClick(R.id.checkInButton)
    void onContinueButtonClicked(){
        buildBookingRequestBody();
    }

    @Subscribe
    public void onEvent(AddPassengerEvent event){
        // Position -1 marks a new passenger from the add dialog; any other value is the index of
        // an edited one.
        if (event.position == -1) mAdapter.addPassengerItem(event.passenger);
        else {
            mAdapter.updatePassengerItem(event.passenger, event.position);
            checkIfAssignedToInfant(event.position);
        }
        doCheckFabState();
        doUpdateEntryText();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Any attached fragment, such as an open passenger dialog, is removed first. Only with no
        // fragment attached is the recent search saved and the screen finished.
        if (fragmentManager.getFragments().size() > 0){
            fragmentManager.beginTransaction()
                    .remove(fragmentManager.getFragments().get(0))
                    .commit();
        }else{
            doSaveToRecentSearch();
            DataManager.setSaveRecentSearch(false);
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started, so dialog results are delivered
        // between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void passengerEditButtonClicked(int position) {
        // Called by the adapter's item listener. The passenger's own type is reused instead of the
        // type list, and passing its position makes the dialog's result an update.
        Passenger passenger = mAdapter.getPassengerItem(position);
        doAddPassengerDialog(passenger, position, passenger.getPassengerType());
    }
}
