/*
 * Adds a bottom gap between RecyclerView rows, with none after the last row.
 */
package com.evsavel.partshelper.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given size in pixels below every row except the last.
 */
public class SpaceItemDecorationMallBrand extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationMallBrand(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example: with 5 items, positions 0 to 3 get the gap and 4 does not. A view with no
        // adapter position (-1), or a list with no adapter, gets none.
        if (position >= 0 && position < count - 1) {
            outRect.bottom = space;
        }
    }
}
