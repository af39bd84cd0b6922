/*
 * Builds a dialog that lists class choices and, when an adapter for them is given, a flight's
 * connections, using adapters supplied by the caller. The constructor creates the dialog and wires
 * both lists at once, so the adapters must be ready when it is constructed. showDialog and
 * hideDialog then show or dismiss that same dialog, and showDialog stretches the window to full
 * width after showing it.
 */
package com.belviza.app.airpeace.features.flightresult.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.flightresult.adapter.ClassSelectionAdapter;
import com.belviza.app.airpeace.features.flightresult.adapter.ComponentsConnectionsAdapter;

import java.util.Objects;

public class FlightClassDialog {
    private final Activity activity;
    private final ClassSelectionAdapter adapter;
    private final ComponentsConnectionsAdapter connectionsAdapter;
    private Dialog dialog;

    public FlightClassDialog(Activity activity, ClassSelectionAdapter adapter, ComponentsConnectionsAdapter connectionsAdapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.connectionsAdapter = connectionsAdapter;
        initDialogComponents();
    }

    /**
     * The dialog must exist and have its content view before the view lookups in the other two
     * steps, so initDialog runs first.
     */
    private void initDialogComponents() {
        initDialog();
        initFlightStopsRv();
        initBandSelectionRv();
    }

    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.class_selection_layout);
    }

    private void initFlightStopsRv() {
        View flightConnectionView = dialog.findViewById(R.id.flightConnectionView);
        View topSectionView = dialog.findViewById(R.id.topSectionView);

        // Without a connections adapter, the connections section is hidden and the top section is
        // shown instead; with one, the top section keeps its layout setting.
        if (connectionsAdapter == null) {
            flightConnectionView.setVisibility(View.GONE);
            topSectionView.setVisibility(View.VISIBLE);
        } else {
            RecyclerView flightConnectionRv = dialog.findViewById(R.id.flightConnectionRV);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            flightConnectionRv.setLayoutManager(layoutManager);
            flightConnectionRv.setAdapter(connectionsAdapter);
        }
    }

    private void initBandSelectionRv() {
        RecyclerView selectionRV = dialog.findViewById(R.id.flightClassRV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration separator = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);

        selectionRV.addItemDecoration(separator);
        selectionRV.setLayoutManager(layoutManager);
        selectionRV.setAdapter(adapter);
    }

    public void showDialog() {
        dialog.show();

        // Window attributes are applied only after show; any failure, such as a missing window, is
        // ignored and the dialog keeps its default size.
        try {
            Objects.requireNonNull(dialog.getWindow()).setAttributes(getLayoutParams());
        } catch (Exception ignored) {}
    }

    public void hideDialog() {
        dialog.dismiss();
    }

    /**
     * Starts from the window's current attributes, falls back to default ones if those cannot be
     * read, and then overrides only the size: full width, with height fitted to the content.
     */
    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        try {
            layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        } catch (Exception ignored) {}

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }
}
