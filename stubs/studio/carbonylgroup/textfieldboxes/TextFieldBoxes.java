package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the TextFieldBoxes library's box (no registry serves it): a vertical layout around
 * one text field, with a red error line under it that setError shows or hides.
 */
public class TextFieldBoxes extends LinearLayout {
    private final TextView errorView;

    public TextFieldBoxes(Context context) {
        this(context, null);
    }

    public TextFieldBoxes(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(Color.rgb(0xD3, 0x2F, 0x2F));
        errorView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(errorView);
    }

    /** Shows the error under the field (none hides it); giveFocus moves the focus to the field. */
    public void setError(String errorText, boolean giveFocus) {
        errorView.setText(errorText);
        errorView.setVisibility(TextUtils.isEmpty(errorText) ? GONE : VISIBLE);
        if (giveFocus) {
            requestFocus();
        }
    }
}
