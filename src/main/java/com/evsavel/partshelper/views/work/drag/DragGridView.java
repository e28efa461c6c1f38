package com.evsavel.partshelper.views.work.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.work.adapter.MyAdapter;

/**
 * Grid of the user's work entries that can be sorted by dragging. startDrag (usually from a long
 * press) lifts the cell under the finger; moving over another cell moves the entry there in the
 * MyAdapter data; lifting the finger drops it. Like MyGridView it shows all its rows, for use in a
 * DragForScrollView, which the DragCallback keeps from scrolling during a drag.
 */
public class DragGridView extends MyGridView {

    private final Paint paint = new Paint();
    private DragCallback dragCallback;
    private boolean dragging;
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    private float lastX;
    private float lastY;
    private float offsetX;
    private float offsetY;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    /**
     * Lifts the cell at position; call while the finger is down on it.
     */
    public void startDrag(int position) {
        View cell = getChildAt(position - getFirstVisiblePosition());
        if (cell == null || cell.getWidth() == 0 || cell.getHeight() == 0) {
            return;
        }
        dragBitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(dragBitmap));
        offsetX = lastX - cell.getLeft();
        offsetY = lastY - cell.getTop();
        dragPosition = position;
        dragging = true;
        if (getAdapter() instanceof MyAdapter) {
            ((MyAdapter) getAdapter()).setHidePosition(position);
        }
        if (dragCallback != null) {
            dragCallback.startDrag(position);
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        lastX = ev.getX();
        lastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (target != INVALID_POSITION && target != dragPosition && getAdapter() instanceof MyAdapter) {
                    ((MyAdapter) getAdapter()).move(dragPosition, target);
                    dragPosition = target;
                    ((MyAdapter) getAdapter()).setHidePosition(target);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void stopDrag() {
        dragging = false;
        if (getAdapter() instanceof MyAdapter) {
            ((MyAdapter) getAdapter()).setHidePosition(INVALID_POSITION);
        }
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        if (dragCallback != null) {
            dragCallback.endDrag(dragPosition);
        }
        dragPosition = INVALID_POSITION;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && dragBitmap != null) {
            paint.setAlpha(200);
            canvas.drawBitmap(dragBitmap, lastX - offsetX, lastY - offsetY, paint);
        }
    }
}
