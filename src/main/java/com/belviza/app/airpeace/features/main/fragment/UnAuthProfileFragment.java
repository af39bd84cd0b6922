/*
 * Shows the profile screen for a user who is not signed in and gives its email and password fields
 * tinted icons. The layout comes from getFragmentLayout. UnAuthProfileFragment_ViewBinding fills
 * the two edit-text fields. onViewCreated then tints the icons with the context saved in onCreate.
 * A fragment's onCreate runs before its onViewCreated, so mContext is set when the icons are
 * built, but the bound fields must already be filled by the time onViewCreated runs.
 */
package com.belviza.app.airpeace.features.main.fragment;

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

public class UnAuthProfileFragment extends BaseFragment {
    @BindView(R.id.editEmailView)
    AppCompatEditText editEmailView;
    @BindView(R.id.editPasswordView)
    AppCompatEditText editPasswordView;
    /**
     * This is the host activity, captured in onCreate. It is used only to look up the icon colour.
     */
    private Context mContext;

    public static UnAuthProfileFragment newInstance() {
        return new UnAuthProfileFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_unauth_profile;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEditTextViews();
    }

    private void initEditTextViews() {
        initEmailEditTextView();
        initPasswordEditTextView();
    }

    private void initEmailEditTextView() {
        // wrap lets the tint work on older API levels. SRC_IN keeps the icon's shape and fills it
        // with icon_color, so the icon's own colours are lost.
        final Drawable icMailOutline = DrawableCompat.wrap(getResources().getDrawable(R.drawable.round_alternate_email_24));
        DrawableCompat.setTint(icMailOutline, ContextCompat.getColor(mContext, R.color.icon_color));
        DrawableCompat.setTintMode(icMailOutline, PorterDuff.Mode.SRC_IN);
        // Places the icon on the left at its intrinsic size and leaves the top, right and bottom
        // sides empty.
        editEmailView.setCompoundDrawablesWithIntrinsicBounds(icMailOutline, null , null, null);
    }

    private void initPasswordEditTextView() {
        final Drawable icLockOpenOutline = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_lock));
        DrawableCompat.setTint(icLockOpenOutline, ContextCompat.getColor(mContext, R.color.icon_color));
        DrawableCompat.setTintMode(icLockOpenOutline, PorterDuff.Mode.SRC_IN);
        // The same tinting steps as the email icon, here applied to the lock icon.
        editPasswordView.setCompoundDrawablesWithIntrinsicBounds(icLockOpenOutline, null , null, null);
    }
}
