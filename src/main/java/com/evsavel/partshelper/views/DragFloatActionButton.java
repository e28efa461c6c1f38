/*
 * Lets a floating action button be dragged inside its parent and snapped to the nearer side when
 * released. onTouchEvent records the press and turns it into a drag once the finger moves past the
 * touch slop. While dragging, the button follows the finger, clamped to the parent's bounds, and
 * on release only its x is animated to the left or right edge. Touches that never become drags go
 * to the normal button handling, so taps still click.
 */
package com.evsavel.partshelper.views;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Floating button that the user can drag anywhere inside its parent. When released it slides to
 * the nearer side edge. A touch that moves less than the touch slop is an ordinary click.
 */
public class DragFloatActionButton extends FloatingActionButton {

    /**
     * Screen coordinates are used because the button moves under the finger, which would shift
     * coordinates measured relative to the view.
     */
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;
    private int touchSlop;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // The press is cancelled so the move does not end in a click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // Example: with a parent 1080 wide, a button 150 wide, startX 900 and dx 100,
                    // the new x is 1000, which is clamped to 930.
                    float x = clamp(startX + dx, 0, parent.getWidth() - getWidth());
                    float y = clamp(startY + dy, 0, parent.getHeight() - getHeight());
                    setX(x);
                    setY(y);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    View parent = (View) getParent();
                    float centerX = getX() + getWidth() / 2f;
                    // Example: in a parent 1080 wide, a 150-wide button at x 400 has its center at
                    // 475, below 540, so it goes to 0. At x 500 the center is 575 and it goes to
                    // 930.
                    float targetX = centerX < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                    animate().x(targetX).setDuration(200).start();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private static float clamp(float value, float min, float max) {
        // A button larger than its parent is pinned at 0.
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, value));
    }
}
