/*
 * RecyclerView adapter for the notification inbox. It holds the current list and a delete
 * callback; updateData swaps the list wholesale and redraws every row, and each bind sets a row's
 * texts and its delete tap. The view holder looks up its three text views once, so binding does no
 * lookups for them.
 */
package com.belviza.app.airpeace.features.notification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.notification.room.Notification;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;

import java.util.List;

/**
 * Shows one row per stored notification, in the order given (the DAO sorts newest first).
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /** Told of the row whose Delete control is tapped. */
    public interface OnDeleteListener {
        void onDelete(Notification notification);
    }

    /**
     * Not copied: the adapter reads the caller's list directly, so that list should change only
     * through updateData.
     */
    private List<Notification> data;
    private final OnDeleteListener listener;

    public NotificationAdapter(List<Notification> data, OnDeleteListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        holder.bind(data.get(position));
        // Holders are reused for other positions, so the delete listener is set again on every
        // bind.
        holder.itemView.findViewById(R.id.notificationDeleteView).setOnClickListener(v -> listener.onDelete(data.get(position)));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, which the activity takes as the empty state.
        return data.size();
    }

    public void updateData(List<Notification> data) {
        this.data = data;
        // A full refresh: every visible row rebinds and no per-item animations run.
        notifyDataSetChanged();
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView titleView;
        private final AppCompatTextView bodyView;
        private final AppCompatTextView dateView;

        NotificationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.notificationTitleView);
            bodyView = itemView.findViewById(R.id.notificationBodyView);
            dateView = itemView.findViewById(R.id.notificationDateView);
        }

        void bind(Notification notification) {
            titleView.setText(notification.getTitle());
            bodyView.setText(notification.getBody());
            // A row without a time shows no date.
            dateView.setText(notification.getCreated_at() == null ? null :
                    FlightDetailsUtils.parseLongDate(notification.getCreated_at(), FlightDetailsUtils.flightDateOutputFormat5));
        }
    }
}
