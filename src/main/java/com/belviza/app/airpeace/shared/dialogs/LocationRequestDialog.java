package com.belviza.app.airpeace.shared.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belviza.app.airpeace.R;

/**
 * Explains why the app asks for the location (it picks the display currency) before the system
 * prompt. Added over the content view, so it fills the screen; each button reports back and
 * removes it.
 */
public class LocationRequestDialog extends DialogFragment {
    private CallbackResult callbackResult;

    public void setOnCallbackResult(final CallbackResult callbackResult) {
        this.callbackResult = callbackResult;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_location_request, container, false);
        rootView.findViewById(R.id.allowLocationButton).setOnClickListener(v -> doAllowLocationAction());
        rootView.findViewById(R.id.skipLocationButton).setOnClickListener(v -> doSkipLocationAction());
        return rootView;
    }

    private void doAllowLocationAction() {
        if (callbackResult != null) callbackResult.allowLocationButtonClicked();
        dismiss();
    }

    private void doSkipLocationAction() {
        if (callbackResult != null) callbackResult.skipLocationRequestClicked();
        dismiss();
    }

    public interface CallbackResult {
        void allowLocationButtonClicked();

        void skipLocationRequestClicked();
    }
}
