/*
 * Binds one sign-in day to a small rounded tile built in code, with the points on top and the day
 * label below. setMallSignObject can be called again on the same tile. Each call rewrites both
 * texts, every colour and the outline on the single GradientDrawable kept in background.
 */
package com.evsavel.partshelper.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MallSignObject;

/**
 * One day of the mall sign-in week: the points of the day over its label. A day already signed
 * (sign_status "1") is filled orange; today is outlined orange and labelled "今天".
 */
public class MallSignItemView extends LinearLayout {

    private TextView scoreTv;
    private TextView dayTv;
    private GradientDrawable background;

    public MallSignItemView(Context context) {
        this(context, null);
    }

    public MallSignItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (6 * density);
        setPadding(pad / 2, pad, pad / 2, pad);
        background = new GradientDrawable();
        background.setCornerRadius(4 * density);
        setBackground(background);

        scoreTv = new TextView(context);
        scoreTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        scoreTv.setGravity(Gravity.CENTER);
        addView(scoreTv);
        dayTv = new TextView(context);
        dayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        dayTv.setGravity(Gravity.CENTER);
        dayTv.setPadding(0, pad / 2, 0, 0);
        addView(dayTv);
        // Binding null at construction shows the empty state: the text "+", an empty day label,
        // the unsigned colours and no outline.
        setMallSignObject(null);
    }

    public void setMallSignObject(MallSignObject signObject) {
        boolean signed = signObject != null && "1".equals(signObject.getSign_status());
        boolean today = signObject != null && signObject.isToady();
        String score = signObject == null || signObject.getScore() == null ? "" : signObject.getScore();
        scoreTv.setText("+" + score);
        String day = signObject == null || signObject.getDay() == null ? "" : signObject.getDay();
        if (today) {
            // Today takes precedence over the day number.
            dayTv.setText("今天");
        } else if (day.matches("\\d+")) {
            dayTv.setText("第" + day + "天");
        } else {
            dayTv.setText(day);
        }

        int orange = getResources().getColor(R.color.color_F19D01);
        float density = getResources().getDisplayMetrics().density;
        if (signed) {
            background.setColor(orange);
            scoreTv.setTextColor(getResources().getColor(R.color.white));
            dayTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            background.setColor(getResources().getColor(R.color.color_F4F5F7));
            scoreTv.setTextColor(orange);
            dayTv.setTextColor(getResources().getColor(R.color.black999));
        }
        // The outline is about one dp rounded to whole pixels, so density 2.0 gives 2 px and 1.5
        // gives 2 px. Width 0 clears an outline left by an earlier today binding.
        background.setStroke(today ? (int) (density + 0.5f) : 0, orange);
    }
}
