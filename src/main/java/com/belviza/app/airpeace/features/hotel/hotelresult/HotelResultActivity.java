/*
 * Hotel result screen. It inflates its layout, puts a tinted search icon on the left of the search
 * field, and sets up a vertical hotel list backed by NearByAdapter over an empty list.
 * HotelResultActivity_ViewBinding fills the two bound fields and routes back_button clicks to
 * onBackButtonClicked.
 */
package com.belviza.app.airpeace.features.hotel.hotelresult;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.hotel.BaseHotelActivity;
import com.belviza.app.airpeace.features.hotel.hotelsearch.adapter.NearByAdapter;
import com.belviza.app.airpeace.utils.ui.RecyclerInsetsDecoration;

import java.util.ArrayList;

public class HotelResultActivity extends BaseHotelActivity {
    @BindView(R.id.editSearchView)
    AppCompatEditText editSearchView;
    @BindView(R.id.hotelsRv)
    RecyclerView hotelsRv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers below use editSearchView and hotelsRv, so the layout that holds those views
        // is set first.
        setContentView(R.layout.activity_hotel_result);
        initEditTextViews();
        initHotelsRv();
    }

    private void initEditTextViews() {
        initEditTextViews(editSearchView, R.drawable.round_search_24);
    }

    private void initEditTextViews(AppCompatEditText view, @DrawableRes int drawableRes) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableRes,
                null);

        // If the drawable is missing, the field is left without an icon instead of failing.
        if (drawable == null) return;

        // Wrapping lets DrawableCompat tint the icon. SRC_IN keeps only the icon's shape and fills
        // it with icon_color.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);

        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.icon_color));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        view.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null);
    }

    private void initHotelsRv() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        hotelsRv.setItemAnimator(new DefaultItemAnimator());
        hotelsRv.setLayoutManager(layoutManager);
        hotelsRv.addItemDecoration(new RecyclerInsetsDecoration(0, 10));
        hotelsRv.setNestedScrollingEnabled(false);

        // NearByAdapter's getItemCount returns 6 whatever list it holds, so six rows appear even
        // with this empty list.
        NearByAdapter nearByAdapter = new NearByAdapter(new ArrayList<>());
        hotelsRv.setAdapter(nearByAdapter);
    }
    @OnClick(R.id.back_button)
    void onBackButtonClicked() {
        onBackPressed();
    }
}
