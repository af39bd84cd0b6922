/*
 * RecyclerView adapter that inflates deals_offer_item rows held by DealsHolder, which runs
 * ButterKnife binding on each row. getItemCount returns a fixed 6 and onBindViewHolder sets
 * nothing, so each of the six rows shows the layout as inflated.
 */
package com.belviza.app.airpeace.features.hotel.hotelsearch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belviza.app.airpeace.R;

import java.util.List;

public class PopularHotelsAdapter extends RecyclerView.Adapter<PopularHotelsAdapter.DealsHolder> {
    private final List<String> data;

    public PopularHotelsAdapter(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public DealsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.deals_offer_item, viewGroup, false);

        return new DealsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularHotelsAdapter.DealsHolder dealsHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 6;
    }

    static class DealsHolder extends RecyclerView.ViewHolder {

        DealsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
