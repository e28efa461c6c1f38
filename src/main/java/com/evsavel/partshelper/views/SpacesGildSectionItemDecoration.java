package com.evsavel.partshelper.views;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps for a grid with section headers: a header spans the whole row and gets no side gaps; the
 * cells of a section get space between the columns and below each row.
 */
public class SpacesGildSectionItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesGildSectionItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            outRect.bottom = space;
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() >= spanCount) {
            // Section header.
            return;
        }
        int column = params.getSpanIndex();
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
