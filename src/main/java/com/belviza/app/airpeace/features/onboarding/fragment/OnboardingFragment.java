/*
 * One onboarding page. newInstance stores the page index in the fragment arguments, and onCreate
 * reads it back. onViewCreated tags the root view with that index and fills the header and body
 * text with the matching string resources.
 */
package com.belviza.app.airpeace.features.onboarding.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.shared.base.BaseFragment;

public class OnboardingFragment extends BaseFragment {
    /**
     * Bundle key shared by newInstance and onCreate; both must use the same key.
     */
    private static final String PAGE = "page";

    /**
     * Stays 0 when there are no arguments, which selects the first page's text.
     */
    private int page;

    @BindView(R.id.headerTextView) AppCompatTextView headerTextView;

    @BindView(R.id.bodyTextView) AppCompatTextView bodyTextView;

    public static OnboardingFragment newInstance(int page) {
        OnboardingFragment fragment = new OnboardingFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE, page);
        // Passing the index through arguments lets it be read again in onCreate when the fragment
        // is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = getArguments().getInt(PAGE);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_onboarding;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tag is the page index boxed as an Integer.
        view.setTag(page);

        initComponents();
    }

    private void initComponents() {
        // Indices 1 to 3 map to texts 2 to 4. The default case covers 0 and any other value; for
        // example, page 7 shows title_1 and body_1.
        switch (page) {
            default:
                fillComponents(getString(R.string.title_1), getString(R.string.body_1));
                break;

            case 1:
                fillComponents(getString(R.string.title_2), getString(R.string.body_2));
                break;

            case 2:
                fillComponents(getString(R.string.title_3), getString(R.string.body_3));
                break;

            case 3:
                fillComponents(getString(R.string.title_4), getString(R.string.body_4));
                break;
        }
    }

    /**
     * Needs the text views to be bound, which is why it runs from onViewCreated after the super
     * call.
     */
    private void fillComponents(String header, String body) {
        headerTextView.setText(header);
        bodyTextView.setText(body);
    }
}
