/*
 * Builds a page with a flight number field showing a flight icon and a date field showing a date
 * icon, both tinted with one color. onCreate stores the host activity, and the styling code in
 * onViewCreated then uses it for the tint color. FlightFragment_ViewBinding sets the fields.
 */
package com.belviza.app.airpeace.features.flightstatus.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.BaseFragment;

public class FlightFragment extends BaseFragment {
    public static FlightFragment newInstance() {
        return new FlightFragment();
    }
    private Context context;

    @BindView(R.id.editFlightNoView) AppCompatEditText editFlightNoView;
    @BindView(R.id.editFlightDateView) AppCompatEditText editFlightDateView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read by both styling methods; it must be set before onViewCreated runs, which the
        // lifecycle order ensures.
        context = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEditTextViews();
    }

    private void initEditTextViews() {
        initFlightNoTextViews();
        initDateEditTextViews();
    }

    private void initFlightNoTextViews() {
        // SRC_IN keeps only the icon's shape and fills it with the icon color resource.
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.round_flight_24));
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        // Shows the icon on the left side at its intrinsic size, with no drawable on the other
        // sides.
        editFlightNoView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
    }

    private void initDateEditTextViews() {
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.round_date_range_24));
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        editFlightDateView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
    }

    @Override
    protected int getFragmentLayout() {
        // The layout must contain editFlightNoView and editFlightDateView, as the binding requires
        // both.
        return R.layout.fragment_status_flight;
    }
}
