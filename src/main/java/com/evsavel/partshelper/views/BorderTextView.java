package com.evsavel.partshelper.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.evsavel.partshelper.R;

/**
 * TextView drawn on a rounded rectangle with a thin border. The border and the fill are set from
 * colour resources, so a status label can be recoloured per row.
 */
public class BorderTextView extends AppCompatTextView {

    private GradientDrawable background;
    private int strokeWidth;
    private int strokeColor;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Without attributes the border takes the text colour, 1dp wide, with 2dp corners and no
        // fill.
        strokeWidth = Math.max(1, (int) (density + 0.5f));
        strokeColor = getCurrentTextColor();
        int contentColor = Color.TRANSPARENT;
        float radius = 2 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView);
            strokeColor = a.getColor(R.styleable.BorderTextView_borderStrokeColor, strokeColor);
            contentColor = a.getColor(R.styleable.BorderTextView_borderContentColor, contentColor);
            strokeWidth = a.getDimensionPixelSize(R.styleable.BorderTextView_borderStrokeWidth, strokeWidth);
            radius = a.getDimension(R.styleable.BorderTextView_borderRadius, radius);
            a.recycle();
        }
        background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(contentColor);
        background.setStroke(strokeWidth, strokeColor);
        setBackground(background);
    }

    /**
     * colorRes is a colour resource id such as R.color.black999, not a colour value.
     */
    public void setStrokeColor(int colorRes) {
        strokeColor = getResources().getColor(colorRes);
        background.setStroke(strokeWidth, strokeColor);
        invalidate();
    }

    /**
     * Fills the inside with the colour resource colorRes. The border keeps its own colour.
     */
    public void setContentColorResource(int colorRes) {
        background.setColor(getResources().getColor(colorRes));
        invalidate();
    }
}
