/*
 * Each showPopupWindow call builds a fresh menu and PopupWindow from ITEMS, one 44dp row per
 * entry, with nothing kept between calls. The position reported for a row is its index in ITEMS.
 * The menu is measured before showing so that its right edge can be lined up with the anchor's
 * right edge.
 */
package com.evsavel.partshelper.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * Scan menu dropped below a view: plate (0), driving licence (1) and VIN (2). A pick reports its
 * position through PopupCallBack and closes the menu; a tap outside only closes it.
 */
public class MyTopPopup {

    /**
     * Order fixes the reported positions, so reordering changes what callers receive.
     */
    private static final String[] ITEMS = {"识别车牌", "识别行驶证", "识别车架号"};

    private Activity activity;
    private View view;
    /**
     * May stay null; a pick then only closes the menu.
     */
    private PopupCallBack popupCallBack;

    /**
     * view is the anchor the menu drops from.
     */
    public MyTopPopup(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void setClickListener(PopupCallBack popupCallBack) {
        this.popupCallBack = popupCallBack;
    }

    public void showPopupWindow() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(activity.getResources().getColor(R.color.white));
        bg.setCornerRadius(5 * density);
        bg.setStroke(1, activity.getResources().getColor(R.color.color_DDDDDD));
        contentView.setBackground(bg);

        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // Together with focus, a touch outside the menu closes it.
        mPopupWindow.setOutsideTouchable(true);

        for (int i = 0; i < ITEMS.length; i++) {
            // Final copy of the loop index, which the click listener captures.
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(ITEMS[i]);
            item.setTextColor(activity.getResources().getColor(R.color.black333));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            // Casts truncate: 15dp at density 2.75 is 41.25, giving 41px.
            item.setPadding((int) (15 * density), 0, (int) (20 * density), 0);
            contentView.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // The menu closes before the callback runs, so the callback sees it gone.
                    mPopupWindow.dismiss();
                    if (popupCallBack != null) {
                        popupCallBack.position(position);
                    }
                }
            });
        }

        // Right edge of the menu lines up with the right edge of the anchor.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The menu is not laid out yet, hence the measure call above. For example, anchor 300px
        // and menu 400px give xoff -100, so the menu sticks out to the left. A narrower menu gives
        // a positive offset.
        int xoff = view.getWidth() - contentView.getMeasuredWidth();
        mPopupWindow.showAsDropDown(view, xoff, 0);
    }

    public interface PopupCallBack {
        void position(int position);
    }
}
