package com.belviza.app.airpeace.utils.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around every item of a list or grid, given in dp.
 */
public class RecyclerInsetsDecoration extends RecyclerView.ItemDecoration {
    private final int vertical;
    private final int horizontal;

    /**
     * The same inset on all four sides.
     */
    public RecyclerInsetsDecoration(int inset) {
        this(inset, inset);
    }

    /**
     * vertical goes above and below each item, horizontal to its left and right.
     */
    public RecyclerInsetsDecoration(int vertical, int horizontal) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.vertical = Math.round(vertical * density);
        this.horizontal = Math.round(horizontal * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
