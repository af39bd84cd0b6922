/*
 * RecyclerView adapter that inflates nearby_hotel_item rows held by NearByViewHolder, which runs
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

public class NearByAdapter extends RecyclerView.Adapter<NearByAdapter.NearByViewHolder> {
    private final List<String> data;

    public NearByAdapter(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public NearByViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nearby_hotel_item, parent, false);
        return new NearByViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NearByViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 6;
    }

    static class NearByViewHolder extends RecyclerView.ViewHolder {

        NearByViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
