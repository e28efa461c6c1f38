/*
 * Draws a text range as an image span: the given drawable, sized to the text, is painted first as
 * a background, and the text is painted over it in mTextColor. Both measuring in getSize and
 * drawing use the R.dimen.text_12sp size, whatever the size of the surrounding text. Text color
 * defaults to the hex value parsed in the field initializer, and radius defaults to 10, unless a
 * constructor overrides them.
 */
package com.evsavel.partshelper.qwj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.evsavel.partshelper.R;

/**
 * Description;圆角背景
 */
public class RadiusStorkSpan extends ImageSpan {
    //文字颜色
    private int mTextColor = Color.parseColor("#F19D01");
    //圆角半径
    private int mRadius = 10;
    //总尺寸
    private int mSize;
    /**
     * Needed only to resolve dimension resources when measuring and drawing.
     */
    private Context context;

    /**
     * The four constructors differ only in whether textColor and radius are overridden; fields
     * that are not passed keep their initializer values.
     */
    public RadiusStorkSpan(Drawable drawable, int textColor, Context c) {
        super(drawable);
        this.mTextColor = textColor;
        context = c;
    }

    public RadiusStorkSpan(Drawable drawable, int textColor, Context c, int radius) {
        super(drawable);
        this.mTextColor = textColor;
        context = c;
        this.mRadius = radius;
    }

    public RadiusStorkSpan(Drawable drawable, Context c) {
        super(drawable);
        context = c;
    }

    public RadiusStorkSpan(Drawable drawable, Context c, int radius) {
        super(drawable);
        context = c;
        this.mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measuring on a copy keeps the 12sp size off the caller's paint.
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_12sp));
        // Reported width is the text width at 12sp plus mRadius: for example, 30 px of text with
        // radius 10 gives 40.
        mSize = (int) (textPaint.measureText(text, start, end) + mRadius);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //指定当前每一段距离的矩形的宽高,这里是自动计算出image赋值的TextView的宽高
        Paint textPaint = new Paint(paint);
        // Recomputed here rather than read from mSize, because the drawable is sized to the bare
        // text width without mRadius.
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_12sp));
        // Width is rounded, and the height comes from R.dimen.text_18dp, so the drawable does not
        // follow the line height.
        int size = Math.round(textPaint.measureText(text, start, end));
        //宽高为一行文字的大小(矩形宽高==drawable宽高）
        getDrawable().setBounds(0, 0, size, context.getResources().getDimensionPixelSize(R.dimen.text_18dp));
        //绘制drawable，利用这个drawable绘制出圆角矩形
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        //设置文字画笔
        paint.setAntiAlias(true);//抗锯齿
        // The text starts at x + mRadius / 2 in integer division; a radius of 10 gives 5 and a
        // radius of 7 gives 3.
        paint.setColor(mTextColor);
        // Color and text size are set on the paint passed in, not on a copy. getSize and the bounds
        // above measure the text at this same size.
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_12sp));
        //绘制文字
        canvas.drawText(text, start, end, x + mRadius / 2, y, paint);
    }
}
