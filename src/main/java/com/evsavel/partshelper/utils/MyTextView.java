/*
 * Draws a red pill-shaped badge with a white centred count. setText stores the string and requests
 * layout, so onMeasure recomputes text size and width from the given height. onDraw then paints
 * the rounded rectangle and the number, "99+" above 99, or no number for zero or less.
 */
package com.evsavel.partshelper.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evsavel.partshelper.R;

/**
 * 消息提示小红点
 */

public class MyTextView extends View {

    private Paint roundRectPaint;
    private RectF roundRectF;
    private Paint textPaint;
    private PaintFlagsDrawFilter paintFlagsDrawFilter;
    private int height;
    private String text;
    private float textSize;
    private int roundWidth;

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        text = "0";
        roundRectPaint = new Paint();
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.RED);
        roundRectF = new RectF();



        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Text size is the measured height minus a fixed dimension resource; the width spec is
        // ignored and the width comes from the text instead.
        textSize = height - getResources().getDimensionPixelSize(R.dimen.text_6dp);
        textPaint.setTextSize(textSize);
        int textWidth = (int) textPaint.measureText(text);
        if (text.length() > 1) {
            // Multi-character text widens the pill by one height minus one average character:
            // height 40 with text "12" 30 px wide gives 30 + 40 - 15 = 55.
            roundWidth = textWidth + height - textWidth / text.length();
        } else {
            roundWidth = height;
        }
        setMeasuredDimension(roundWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        roundRectF.set(0, 0, roundWidth, height);
        canvas.drawRoundRect(roundRectF, height / 2, height / 2, roundRectPaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Subtracting half of top plus bottom centres the glyph box on the pill's vertical middle.
        int baseLineY = (int) (roundRectF.centerY() - top / 2 - bottom / 2);

        if (StringUtils.isEmpty(text)) {
            text = "0";
        }
        // text must parse as an int or parseInt throws here; empty text was reset to "0" just
        // above.
        if(Integer.parseInt(text)>99){
            canvas.drawText("99+",roundRectF.centerX(),baseLineY, textPaint);
        }else if(Integer.parseInt(text)>0){
            canvas.drawText(text,roundRectF.centerX(),baseLineY, textPaint);
        }

    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
    }
}
