/*
 * Builds a route search page with a from field, a to field and a date field, each given its own
 * left icon: takeoff, landing and date. The activity saved in onCreate supplies the tint color
 * when onViewCreated styles the three fields in that order. RouteFragment_ViewBinding fills the
 * fields from the layout named by getFragmentLayout.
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

public class RouteFragment extends BaseFragment {
    public static RouteFragment newInstance() {
        return new RouteFragment();
    }
    private Context context;

    @BindView(R.id.editFromView) AppCompatEditText editFromView;
    @BindView(R.id.editToView) AppCompatEditText editToView;
    @BindView(R.id.editDateView) AppCompatEditText editDateView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the host activity for ContextCompat.getColor in the three styling methods.
        context = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEditTextViews();
    }

    /**
     * Each step touches only its own field, so the order of the three calls does not change the
     * result.
     */
    private void initEditTextViews() {
        initFromTextViews();
        initToEditTextViews();
        initDateEditTextViews();
    }

    private void initFromTextViews() {
        // The wrapped icon takes the icon color resource as its tint, and SRC_IN keeps its outline
        // while replacing its color.
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.round_flight_takeoff_24));
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        editFromView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
    }

    private void initToEditTextViews() {
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.round_flight_land_24));
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        editToView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
    }


    private void initDateEditTextViews() {
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.round_date_range_24));
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.icon_color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        // Left icon at intrinsic size; top, right and bottom stay empty.
        editDateView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
    }

    @Override
    protected int getFragmentLayout() {
        // This layout must hold editFromView, editToView and editDateView.
        return R.layout.fragment_status_route;
    }
}
