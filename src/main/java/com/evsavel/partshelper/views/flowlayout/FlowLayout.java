/*
 * Places the views an adapter supplies in rows, with 10 dp between neighbours and between rows,
 * and starts a new row when the next child would pass the inner width. Registering on the adapter
 * makes every data change run rebuild, which replaces all children and wires each one's click to
 * the listener by position. onMeasure and onLayout then walk the children in the same order with
 * the same wrap test, so rows measured and rows placed match.
 */
package com.evsavel.partshelper.views.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays its children out left to right and wraps to a new line when a row is full. The children come
 * from a BaseAdapter and are rebuilt on notifyDataSetChanged; a tap on a child reports its position
 * through TagItemClickListener.
 */
public class FlowLayout extends ViewGroup {

    private BaseAdapter adapter;
    private TagItemClickListener itemClickListener;
    private int horizontalSpacing;
    private int verticalSpacing;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (10 * density);
        verticalSpacing = (int) (10 * density);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering first keeps the previous adapter from rebuilding this layout after it has
        // been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void rebuild() {
        // The current children are kept aside so each can be offered back to the adapter as the
        // recycled view for the same position.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        // Removing them all first ensures a view the adapter hands back has no parent when addView
        // is called again.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // The index is copied into a final local so each click listener reports its own
            // position; a rebuild replaces the listeners when positions shift.
            final int position = i;
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(position);
                    }
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child stays on one row.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The lineWidth check puts a child wider than the row on a row of its own instead of
            // leaving an empty row; e.g. with a 300 px inner width, 10 px spacing and three 120 px
            // children the rows are 250 and 120 wide.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxLine) {
                height += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row's height is added here because the loop adds a row's height only when it
        // wraps.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already holds the spacing after the previous child, so x + w > maxRight is the
            // same sum as the measure pass's test.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface TagItemClickListener {
        void itemClick(int position);
    }
}
