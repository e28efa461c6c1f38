// Stand-in for the wheel library's WheelView (com.contrarywind): a vertical wheel that draws the
// adapter's items around the selected one, scrolls with a drag (or steps with a tap above or
// below the centre) and reports the item it settles on to its OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private float textSize;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float scrollOffset;
    private float lastY;
    private float downY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSize = sp(16);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setTextSize(float size) {
        if (size > 0) {
            textSize = sp(size);
            requestLayout();
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = adapter == null ? Math.max(0, currentItem) : clamp(currentItem);
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            itemsVisible = count % 2 == 0 ? count + 1 : count;
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 1f) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int n = count();
        if (n == 0) return 0;
        return Math.max(0, Math.min(index, n - 1));
    }

    /** Index of the item at the given position, or -1 when there is none there. */
    private int indexAt(int position) {
        int n = count();
        if (n == 0) return -1;
        if (cyclic) return ((position % n) + n) % n;
        return position >= 0 && position < n ? position : -1;
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float maxWidth = 0;
        for (int i = 0; i < count(); i++) {
            maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(adapter.getItem(i))));
        }
        if (label != null) maxWidth += paint.measureText(label);
        int width = resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Items are drawn flat, evenly spaced and without scaling, whereas the library's WheelView
     * draws them curved, as on a turning cylinder.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, paint);
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, paint);
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int half = itemsVisible / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = indexAt(currentItem + k);
            if (index < 0) continue;
            float y = centerY + k * itemH + scrollOffset;
            boolean center = Math.abs(y - centerY) < itemH / 2;
            String text = String.valueOf(adapter.getItem(index));
            if (center && label != null) text = text + label;
            paint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    /**
     * Only dragging moves the wheel here. There is no fling, so lifting a fast-moving finger stops
     * it at once, while the library's WheelView keeps scrolling with the fling's speed and slows
     * down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return super.onTouchEvent(event);
        float itemH = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                moved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (Math.abs(y - downY) > touchSlop) moved = true;
                scrollOffset += y - lastY;
                lastY = y;
                while (scrollOffset > itemH / 2 && indexAt(currentItem - 1) >= 0) {
                    currentItem = indexAt(currentItem - 1);
                    scrollOffset -= itemH;
                }
                while (scrollOffset < -itemH / 2 && indexAt(currentItem + 1) >= 0) {
                    currentItem = indexAt(currentItem + 1);
                    scrollOffset += itemH;
                }
                if (!cyclic) {
                    if (currentItem == 0 && scrollOffset > 0) scrollOffset = 0;
                    if (currentItem == count() - 1 && scrollOffset < 0) scrollOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved && event.getAction() == MotionEvent.ACTION_UP) {
                    int step = Math.round((event.getY() - getHeight() / 2f) / itemH);
                    int index = indexAt(currentItem + step);
                    if (index >= 0) currentItem = index;
                    performClick();
                }
                // Release jumps straight to the item nearest the centre, and the listener is
                // called synchronously, on cancel as well as on up. The library's WheelView
                // animates the snap and reports the item only after the wheel has stopped.
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
