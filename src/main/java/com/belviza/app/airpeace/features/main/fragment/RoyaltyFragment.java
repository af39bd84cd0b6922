/*
 * Shows the fragment_royalty layout, whose join and sign-in buttons start SignUpActivity and
 * SignInActivity through annotated click handlers.
 */
package com.belviza.app.airpeace.features.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.advantage.auth.signin.SignInActivity;
import com.belviza.app.airpeace.features.advantage.auth.signup.SignUpActivity;
import com.belviza.app.airpeace.shared.base.BaseFragment;

public class RoyaltyFragment extends BaseFragment {

    /**
     * The host activity, set in onCreate from getActivity. Both click handlers use it as the
     * intent context, so they depend on onCreate having run first.
     */
    private Context mContext;

    public static RoyaltyFragment newInstance() {
        return new RoyaltyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_royalty;
    }

    @OnClick(R.id.joinButton)
    void joinButtonClicked() {
        startActivity(new Intent(mContext, SignUpActivity.class));
    }

    @OnClick(R.id.signInButton)
    void signInButtonClicked() {
        startActivity(new Intent(mContext, SignInActivity.class));
    }

}
