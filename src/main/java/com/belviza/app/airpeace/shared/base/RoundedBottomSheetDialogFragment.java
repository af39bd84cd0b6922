package com.belviza.app.airpeace.shared.base;

import com.belviza.app.airpeace.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose top corners are rounded. Subclasses inflate and bind their own views.
 */
public class RoundedBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.RoundedBottomSheetDialog;
    }
}
