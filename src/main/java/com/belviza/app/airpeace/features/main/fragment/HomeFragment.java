/*
 * Drives the home screen. It lets the user pick a departure airport and then an arrival airport,
 * and shows the nearest upcoming trip, a horizontal list of recent searches, an
 * unread-notification dot and the chosen currency code. Taps are routed to other screens. The
 * three view models are fetched in onCreate and observed from onViewCreated against the view's
 * lifecycle, so their updates stop when the view is destroyed. City and currency choices arrive as
 * EventBus events only between onStart and onStop. A departure event stores selectedDeparturePort,
 * which both the arrival picker and the flight search intent depend on.
 */
package com.belviza.app.airpeace.features.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.PeaceAdvantageActivity;
import com.belviza.app.airpeace.features.advantage.auth.signin.SignInActivity;
import com.belviza.app.airpeace.features.flightsearch.SearchFlightActivity;
import com.belviza.app.airpeace.features.getbooking.GetBookingsActivity;
import com.belviza.app.airpeace.features.main.adapter.RecentlySearchedAdapter;
import com.belviza.app.airpeace.features.main.dialog.CurrencyPickerDialog;
import com.belviza.app.airpeace.features.main.listener.RecentSearchItemClickListener;
import com.belviza.app.airpeace.features.main.model.RecentSearchViewModel;
import com.belviza.app.airpeace.features.main.room.RecentSearch;
import com.belviza.app.airpeace.features.notification.NotificationActivity;
import com.belviza.app.airpeace.features.notification.model.NotificationViewModel;
import com.belviza.app.airpeace.features.settings.AboutAppActivity;
import com.belviza.app.airpeace.features.support.SupportActivity;
import com.belviza.app.airpeace.features.upcomingtrip.UpcomingTripActivity;
import com.belviza.app.airpeace.features.upcomingtrip.UpcomingTripsListActivity;
import com.belviza.app.airpeace.features.upcomingtrip.model.TripViewModel;
import com.belviza.app.airpeace.features.upcomingtrip.room.Trip;
import com.belviza.app.airpeace.model.event.SelectCityEvent;
import com.belviza.app.airpeace.model.event.SelectCurrencyEvent;
import com.belviza.app.airpeace.model.event.UpdateCurrencyEvent;
import com.belviza.app.airpeace.shared.base.BaseFragment;
import com.belviza.app.airpeace.shared.dialogs.RatingDialog;
import com.belviza.app.airpeace.shared.dialogs.locationpicker.ArrivalPickerDialog;
import com.belviza.app.airpeace.shared.dialogs.locationpicker.DeparturePickerDialog;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.LocationDataUtils;
import com.belviza.app.airpeace.utils.manager.SessionManager;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class HomeFragment extends BaseFragment implements RecentSearchItemClickListener {
    /**
     * These views are assigned by HomeFragment_ViewBinding when the layout is bound, and they read
     * null again after its unbind.
     */
    @BindView(R.id.currencyFlagTextView)
    AppCompatTextView currencyFlagTextView;
    @BindView(R.id.destinationTextView)
    AppCompatTextView destinationTextView;
    @BindView(R.id.recentlySearchedRv)
    RecyclerView recentlySearchedRv;
    @BindView(R.id.recently_searched_layout)
    View recentlySearchedLayout;
    @BindView(R.id.fromTextView)
    AppCompatTextView fromTextView;
    @BindView(R.id.tripFromTextView)
    AppCompatTextView tripFromTextView;
    @BindView(R.id.tripFromLocationTextView)
    AppCompatTextView tripFromLocationTextView;
    @BindView(R.id.tripToTextView)
    AppCompatTextView tripToTextView;
    @BindView(R.id.tripToLocationTextView)
    AppCompatTextView tripToLocationTextView;
    @BindView(R.id.tripMonthTextView)
    AppCompatTextView tripMonthTextView;
    @BindView(R.id.tripTimeTextView)
    AppCompatTextView tripTimeTextView;
    @BindView(R.id.moreTextView)
    AppCompatTextView moreTextView;
    @BindView(R.id.unreadIndicatorView)
    View unreadIndicatorView;
    @BindView(R.id.noBookingView)
    View noBookingView;
    @BindView(R.id.upcomingTripCardView)
    CardView upcomingTripCardView;

    /**
     * Created in initRecentSearchRv, which onViewCreated runs before subscribeObservers, so the
     * adapter exists before the recent-search observer can fire.
     */
    private RecentlySearchedAdapter mAdapter;
    private NotificationViewModel notificationViewModel;
    private RecentSearchViewModel recentSearchViewModel;
    private TripViewModel tripViewModel;

    /**
     * Port code from the last departure SelectCityEvent. While it is null, onClickArrivalView
     * shows an error instead of the picker, and flight search is started with a null departure
     * extra.
     */
    private String selectedDeparturePort;
    /**
     * Host activity captured in onCreate. It is the context for every intent, the layout manager
     * and the rating dialog.
     */
    private Activity mContext;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The view models are created before any view exists, so they are ready when onViewCreated
        // subscribes to them.
        initViewModels();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecentSearchRv();
        // Subscribing after the adapter is built matters: a list already held by the view model is
        // delivered straight into mAdapter.updateData.
        subscribeObservers();
    }

    private void initViewModels() {
        // Each provider uses this fragment as owner, so the same instances come back after a
        // configuration change while the fragment is kept.
        notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        recentSearchViewModel = new ViewModelProvider(this).get(RecentSearchViewModel.class);
        tripViewModel = new ViewModelProvider(this).get(TripViewModel.class);
    }

    private void doUpdateCurrencyLabel(String currencyCode) {
        currencyFlagTextView.setText(currencyCode);
    }

    private void subscribeObservers() {
        // Observers are tied to the view lifecycle, so a view re-created after back navigation
        // does not pile up observers from the old view. For example, an unread count of 3 shows
        // the dot and 0 hides it.
        notificationViewModel.getUnreadCount().observe(getViewLifecycleOwner(), unreadCount ->
                unreadIndicatorView.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE));

        recentSearchViewModel.getAllRecentSearch().observe(getViewLifecycleOwner(), recentSearchList -> {
            // The adapter is refilled first, and its new item count then decides whether the whole
            // recent-searches block is visible.
            mAdapter.updateData(recentSearchList);
            doCheckRecentSearchListState();
        });

        tripViewModel.getRecentUpcomingTrip().observe(getViewLifecycleOwner(), trips -> {
            // Only the first trip in the list fills the card. An empty list swaps the card and the
            // "more" link for the no-booking view.
            if(trips.isEmpty()) {
                hideUpcomingTripCard();
            } else {
                fillUpcomingTripCard(trips.get(0));
                showUpcomingTripCard();
            }
        });
    }

    private void hideUpcomingTripCard() {
        // The card and the "more" link are hidden while the no-booking placeholder is shown.
        // showUpcomingTripCard is the exact reverse, so only one of the two states is visible at a
        // time.
        upcomingTripCardView.setVisibility(View.GONE);
        moreTextView.setVisibility(View.GONE);
        noBookingView.setVisibility(View.VISIBLE);
    }

    private void showUpcomingTripCard() {
        upcomingTripCardView.setVisibility(View.VISIBLE);
        moreTextView.setVisibility(View.VISIBLE);
        noBookingView.setVisibility(View.GONE);
    }

    private void fillUpcomingTripCard(Trip trip) {
        // Each airport code is shown as is, next to the name LocationDataUtils finds for it. The
        // one departure date-time value is formatted twice, as a date and as a time, with two
        // FlightDetailsUtils formats.
        tripFromTextView.setText(trip.getDeparture());
        tripFromLocationTextView.setText(LocationDataUtils.getNameForAirportCode(trip.getDeparture()));
        tripToTextView.setText(trip.getArrival());
        tripToLocationTextView.setText(LocationDataUtils.getNameForAirportCode(trip.getArrival()));
        tripMonthTextView.setText(FlightDetailsUtils.parseLongDate(trip.getDepartureDateTime(), FlightDetailsUtils.flightDateOutputFormat2));
        tripTimeTextView.setText(FlightDetailsUtils.parseLongDate(trip.getDepartureDateTime(), FlightDetailsUtils.flightTimeOutputFormat2));

    }

    private void doCheckRecentSearchListState() {
        // An empty adapter hides the section. This happens, for example, after
        // onClickClearRecentView deletes every stored search and the observer then delivers an
        // empty list.
        if(mAdapter.getItemCount() == 0) {
            recentlySearchedLayout.setVisibility(View.GONE);
        } else {
            recentlySearchedLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initRecentSearchRv() {
        // The list is horizontal and not reversed, so items run left to right in the order the
        // adapter holds them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recentlySearchedRv.setItemAnimator(new DefaultItemAnimator());
        recentlySearchedRv.setLayoutManager(linearLayoutManager);
        recentlySearchedRv.addItemDecoration(new RecyclerInsetsDecoration(10));
        // The adapter starts empty and gets its data only from the LiveData observer. The fragment
        // is its click listener, which leads to onRecentItemClicked.
        mAdapter = new RecentlySearchedAdapter(new ArrayList<>(), this);
        recentlySearchedRv.setAdapter(mAdapter);
    }

    @OnClick(R.id.currencyFlagTextView)
    void onClickCurrencyView() {
        CurrencyPickerDialog.getInstance().show(getParentFragmentManager(), "CurrencyPickerDialog");
    }

    @OnClick(R.id.action_bar_notification)
    void onClickNotificationIcon() {
        startActivity(new Intent(mContext, NotificationActivity.class));
    }

    @OnClick(R.id.departureView)
    void onClickDepartureView() {
        showDepartureLocationPicker();
    }

    @OnClick(R.id.arrivalView)
    void onClickArrivalView() {
        // The arrival picker is built from a departure code, so without one only an error toast
        // appears.
        if (selectedDeparturePort == null) {
            showErrorMessageToast(getString(R.string.select_departure_error));
            return;
        }
        showArrivalLocationPicker(selectedDeparturePort);
    }

    @OnClick(R.id.bookFlightFab)
    void onClickBookFlightView() {
        // A null arrival opens flight search with only the departure extra, which is itself null
        // if no departure was picked.
        navigateToSearchFlightScreen(null);
    }

    @OnClick(R.id.checkInFab)
    void onClickCheckInView() {
        Intent intent = new Intent(mContext, GetBookingsActivity.class);
        // This launch sends 0 and onClickBookingsView sends 1 under the same key, which separates
        // check-in from my bookings on the same activity.
        intent.putExtra("GET_BOOKING_TYPE_OBJECT", 0);
        startActivity(intent);
    }

    @OnClick(R.id.exploreAdvantage)
    void onClickExploreView() {
        // The loyalty account when signed in to it, its sign-in otherwise.
        startActivity(new Intent(mContext, SessionManager.isPeaceAdvantageLoggedIn()
                ? PeaceAdvantageActivity.class : SignInActivity.class));
    }

    @OnClick(R.id.myBookingFab)
    void onClickBookingsView() {
        Intent intent = new Intent(mContext, GetBookingsActivity.class);
        intent.putExtra("GET_BOOKING_TYPE_OBJECT", 1);
        startActivity(intent);
    }

    @OnClick(R.id.upcomingTripCardView)
    void onClickUpcomingTripView() {
        startActivity(new Intent(mContext, UpcomingTripActivity.class));
    }

    @OnClick(R.id.clearTextView)
    void onClickClearRecentView() {
        // This only deletes the stored searches. The list and its section change through the
        // recent-search observer, not here.
        recentSearchViewModel.deleteAll();
    }

    @OnClick(R.id.moreTextView)
    void onClickMoreTripsView() {
        startActivity(new Intent(mContext, UpcomingTripsListActivity.class));
    }

    @OnClick(R.id.rateUsView)
    void showRateUsDialog() {
        RatingDialog ratingDialog = new RatingDialog(mContext);
        // The rating value is ignored: any submitted rating just shows the feedback toast.
        ratingDialog.setCallback(rating -> showSuccessMessageToast(getString(R.string.feedback_message)));
        ratingDialog.show();
    }

    @OnClick(R.id.aboutView)
    void showAboutAppScreen() {
        startActivity(new Intent(mContext, AboutAppActivity.class));
    }

    @OnClick(R.id.contactUsView)
    void showContactWebScreen() {
        startActivity(new Intent(mContext, SupportActivity.class));
    }

    private void showDepartureLocationPicker() {
        // The picker is added as a fragment over android.R.id.content through the parent manager.
        // Nothing is returned here; the choice reaches this class only through the SelectCityEvent
        // handler.
        DeparturePickerDialog departurePickerDialog = DeparturePickerDialog.getInstance();
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(android.R.id.content, departurePickerDialog).commit();
    }

    private void showArrivalLocationPicker(String departurePortCode) {
        // The arrival picker uses the same overlay transaction as the departure picker, with the
        // chosen departure code handed to it.
        ArrivalPickerDialog departurePickerDialog = ArrivalPickerDialog.getInstance(departurePortCode);
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(android.R.id.content, departurePickerDialog).commit();
    }

    private void navigateToSearchFlightScreen(String arrivalPortCode) {
        Intent intent = new Intent(mContext, SearchFlightActivity.class);
        // selectedDeparturePort can still be null here if the book-flight button is tapped before
        // any departure is chosen.
        intent.putExtra("FLIGHT_DEPARTURE_OBJECT", selectedDeparturePort);
        intent.putExtra("FLIGHT_ARRIVAL_OBJECT", arrivalPortCode);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(SelectCityEvent event) {
        // Any flightLocationType other than exactly "departure" is handled as an arrival. For
        // example, city "Abuja" with code "ABV" shows as "Abuja (ABV)". A new departure resets the
        // destination label to its prompt. An arrival opens flight search at once with both codes.
        if (event.flightLocationType.equals("departure")) {
            fromTextView.setText(String.format("%s (%s)", event.selectedCity, event.selectedPortCode));
            selectedDeparturePort = event.selectedPortCode;
            destinationTextView.setText(getString(R.string.where_to));
        } else {
            destinationTextView.setText(String.format("%s (%s)", event.selectedCity, event.selectedPortCode));
            navigateToSearchFlightScreen(event.selectedPortCode);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(UpdateCurrencyEvent event) {
        Timber.d("%s", event);
        // Removing the sticky copy makes the update apply once, so the next register in onStart
        // does not replay it. If the removal returns null, the label is left unchanged.
        UpdateCurrencyEvent stickyEvent = EventBus.getDefault().removeStickyEvent(UpdateCurrencyEvent.class);
        if (stickyEvent != null) {
            doUpdateCurrencyLabel(stickyEvent.currency.getCode());
        }
    }

    /**
     * The currency picked in CurrencyPickerDialog is saved, so that the next search prices in it.
     */
    @Subscribe(sticky = true)
    public void onEvent(SelectCurrencyEvent event) {
        // Removing the sticky event first stops the next register in onStart from replaying it,
        // which would save the currency and update the label again.
        EventBus.getDefault().removeStickyEvent(event);
        SessionManager.setSelectedCurrency(event.selectedCurrency);
        doUpdateCurrencyLabel(event.selectedCurrency.getCode());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits delivery to the started period.
        // Sticky events posted while stopped are delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onRecentItemClicked(int position) {
        RecentSearch selectedRecentSearch = mAdapter.getItemAt(position);
        // A null item ends the tap without any navigation.
        if(selectedRecentSearch == null) return;
        Intent intent = new Intent(mContext, SearchFlightActivity.class);
        // The whole RecentSearch goes in the intent along with a flag.
        // navigateToSearchFlightScreen, by contrast, sends only port-code extras.
        intent.putExtra("FLIGHT_IS_RECENT_ITEM", true);
        intent.putExtra("FLIGHT_RECENT_ITEM_OBJECT", selectedRecentSearch);
        startActivity(intent);
    }
}
