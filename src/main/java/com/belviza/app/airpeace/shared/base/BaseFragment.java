/*
 * Inflates the subclass's layout and binds its ButterKnife views for the lifetime of the
 * fragment's view. It unbinds them when that view is destroyed.
 */
package com.belviza.app.airpeace.shared.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import es.dmoral.toasty.Toasty;

/**
 * Base of the fragments: inflates getFragmentLayout() and binds its ButterKnife views.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getFragmentLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still gives the root its layout params.
        View view = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds here rather than in onDestroy because the fragment can outlive its view, for
        // example on the back stack. The null check covers a fragment whose onCreateView never
        // ran.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    public void showErrorMessageToast(String message) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // the toast methods only while attached.
        Toasty.error(requireContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public void showSuccessMessageToast(String message) {
        Toasty.success(requireContext(), message, Toast.LENGTH_SHORT, true).show();
    }
}
