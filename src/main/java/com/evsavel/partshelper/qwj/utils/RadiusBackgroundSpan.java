/*
 * Replaces a text range with the same text drawn over a rounded rectangle, using the span's own
 * colors. getSize stores the width it reports in mSize, and draw uses that stored width, so draw
 * relies on getSize having run for the same range.
 */
package com.evsavel.partshelper.qwj.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Description;圆角背景
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    //文字颜色
    private int mTextColor;
    //圆角背景
    private int mRadiusBgColor;
    //圆角半径
    private int mRadius;
    //总尺寸
    private int mSize;

    public RadiusBackgroundSpan(int textColor, int radiusBgColor, int radius) {
        this.mTextColor = textColor;
        this.mRadiusBgColor = radiusBgColor;
        this.mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 40.3 px wide with radius 10 gives 50 after the int cast. draw then starts
        // the text at x + 5 (radius / 2 in integer division), leaving about 5 px on each side.
        mSize = (int) (paint.measureText(text, start, end) + mRadius);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //加入背景色
        int color = paint.getColor();
        // The rectangle spans from ascent to descent around baseline y, not from top to bottom of
        // the line.
        paint.setColor(mRadiusBgColor);
        paint.setAntiAlias(true);
        //圆角矩形的上下区域设置
        RectF rect = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        //绘制背景 单位：像素
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        // The paint belongs to the caller and still carries mTextColor and anti-aliasing after
        // this method returns.
        paint.setColor(mTextColor);
        //绘制文字
        canvas.drawText(text, start, end, x + mRadius / 2, y, paint);
    }
}
