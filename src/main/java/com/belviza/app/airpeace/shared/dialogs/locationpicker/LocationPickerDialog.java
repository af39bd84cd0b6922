/*
 * Provides the shared DialogFragment behind the airport pickers. Subclasses supply the airport
 * list and the picker type. On view creation the list is read once into a field, the title is
 * chosen by the type, and that same list goes to a LocationAdapter with this fragment as its
 * listener. A tap looks up that position in the stored list, posts a SelectCityEvent with the city
 * name, port code and type to EventBus's default instance, and then dismisses the picker.
 */
package com.belviza.app.airpeace.shared.dialogs.locationpicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.event.SelectCityEvent;
import com.belviza.app.airpeace.model.response.matrix.Destination;
import com.belviza.app.airpeace.shared.listeners.FlightLocationClickListener;
import com.belviza.app.airpeace.shared.types.FlightLocationType;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Airport list of the departure and arrival pickers. The airports come from the cached route
 * matrix; the chosen one is posted as a SelectCityEvent and the picker closes.
 */
abstract class LocationPickerDialog extends DialogFragment implements FlightLocationClickListener {

    /**
     * Filled in onViewCreated. Clicks index into it by adapter position, so it must be the exact
     * list the adapter shows.
     */
    private List<Destination> locations;

    /**
     * The airports to offer, read when the view is created.
     */
    abstract List<Destination> getLocations();

    @FlightLocationType
    abstract String getLocationType();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before content is set. The layout's own toolbar
        // title takes its place.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_location_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        locations = getLocations();

        AppCompatTextView titleView = view.findViewById(R.id.toolbarTitleView);
        // Any type other than departure gets the arrival title.
        titleView.setText(FlightLocationType.TYPE_DEPARTURE.equals(getLocationType())
                ? R.string.departure_airport : R.string.arrival_airport);
        // Cancelling dismisses without posting any event.
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());

        RecyclerView locationRv = view.findViewById(R.id.locationRv);
        locationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        locationRv.setAdapter(new LocationAdapter(locations, this));
    }

    @Override
    public void onFlightLocationClicked(int locationClickedFor) {
        Destination location = locations.get(locationClickedFor);
        // Subscribers tell the two pickers apart only by the type in the event.
        EventBus.getDefault().post(new SelectCityEvent(location.getCity().getLocationName(),
                location.getPort().getLocationCode(), getLocationType()));
        dismiss();
    }
}
