package com.evsavel.partshelper.activitys.operate.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板. A finger draws strokes on the panel colour. getBitmap returns a new bitmap of the
 * board, or null while nothing has been drawn; redo wipes the board.
 */
public class HandwritingBoardView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int panelColor = Color.WHITE;
    private boolean drawn;
    private float lastX;
    private float lastY;

    public HandwritingBoardView(Context context) {
        this(context, null);
    }

    public HandwritingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(8);
    }

    /** Stroke width in px. */
    public void setPenSize(int size) {
        paint.setStrokeWidth(size);
        invalidate();
    }

    public void setPenColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Background colour of the board; 0 is transparent. */
    public void setPanelColor(int color) {
        panelColor = color;
        invalidate();
    }

    /** Wipes every stroke. */
    public void redo() {
        path.reset();
        drawn = false;
        invalidate();
    }

    /**
     * A new bitmap of the board at its current size, or null if nothing has been drawn since the
     * last wipe. The caller may recycle it.
     */
    public Bitmap getBitmap() {
        if (!drawn || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        onDraw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(panelColor);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                drawn = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                drawn = true;
                break;
            default:
                return super.onTouchEvent(event);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
