/*
 * Builds a page with three text fields, one showing a flight icon and two showing a date icon, all
 * tinted with the same color. The host activity is stored in onCreate and later read when
 * onViewCreated styles the fields. This works because onCreate always runs before onViewCreated.
 * The layout comes from getFragmentLayout, and AirportFragment_ViewBinding fills in the three
 * fields.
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

public class AirportFragment extends BaseFragment {
    public static AirportFragment newInstance() {
        return new AirportFragment();
    }
    /**
     * Set in onCreate and used as the source of the tint color; it stays null until then.
     */
    private Context context;

    @BindView(R.id.editAirportView) AppCompatEditText editAirportView;
    @BindView(R.id.editEarliestTimeView) AppCompatEditText editEarliestTimeView;
    @BindView(R.id.editLatestTimeView) AppCompatEditText editLatestTimeView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields are read here, so they must already hold views from the layout when
        // this call is made.
        initEditTextViews();
    }

    private void initEditTextViews() {
        initAirportTextViews();
        initEarliestTimeEditTextViews();
        initLatestTimeEditTextViews();
    }

    private void initAirportTextViews() {
        // Wrapping lets DrawableCompat apply the tint on older API levels too. SRC_IN keeps the
        // icon's shape from its alpha and paints it in the tint color.
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.round_flight_24));
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        // Places the icon at the left edge at its own size, with no drawable on the other three
        // sides.
        editAirportView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
    }

    private void initEarliestTimeEditTextViews() {
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.round_date_range_24));
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        editEarliestTimeView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
    }

    private void initLatestTimeEditTextViews() {
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.round_date_range_24));
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        editLatestTimeView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_status_airport;
    }
}
