/*
 * Builds the share sheet's views once in the constructor and wraps them in a full-screen
 * PopupWindow that is created on the first show and reused afterwards. The root column holds a
 * weighted empty view, a row of three equal options and a cancel row. The empty view fills the
 * height above the sheet, so tapping it or cancel closes the sheet. The host activity is dimmed
 * while the sheet shows and restored from the dismiss listener. Option taps do nothing until the
 * caller sets their listeners, and those listeners do not close the sheet.
 */
package com.evsavel.partshelper.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * Bottom share sheet: WeChat friend, WeChat moments and "生成海报", with a cancel row. The caller
 * gives the friend and moments rows their actions, may hide tv_generate_poster, and closes the
 * sheet with dismissPop.
 */
public class MySharePopup {

    /**
     * Public so the caller can hide it or give it a click action; nothing here sets one.
     */
    public TextView tv_generate_poster;

    private Context mContext;
    private PopupWindow mPopupWindow;
    private LinearLayout root;
    private TextView tv_friend;
    private TextView tv_moment;

    public MySharePopup(Context context) {
        this.mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View outside = new View(context);
        // Weight 1 with zero height takes the space left above the options and the cancel row.
        root.addView(outside, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout options = new LinearLayout(context);
        options.setOrientation(LinearLayout.HORIZONTAL);
        options.setBackgroundColor(context.getResources().getColor(R.color.white));
        tv_friend = makeOption("微信好友");
        tv_moment = makeOption("朋友圈");
        tv_generate_poster = makeOption("生成海报");
        // The three options share the row at equal width, each 80 dp tall.
        int height = (int) (80 * density);
        options.addView(tv_friend, new LinearLayout.LayoutParams(0, height, 1));
        options.addView(tv_moment, new LinearLayout.LayoutParams(0, height, 1));
        options.addView(tv_generate_poster, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(options, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = makeOption("取消");
        cancel.setTextColor(context.getResources().getColor(R.color.black999));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
        cancelParams.topMargin = (int) (8 * density);
        root.addView(cancel, cancelParams);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dismissPop();
            }
        };
        outside.setOnClickListener(close);
        cancel.setOnClickListener(close);
    }

    private TextView makeOption(String text) {
        TextView option = new TextView(mContext);
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        option.setTextColor(mContext.getResources().getColor(R.color.black333));
        option.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        return option;
    }

    public void showPopWindow() {
        // Created only once, so the views and the listeners set on them keep working across shows.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
        // A call while the sheet is showing neither dims again nor shows it a second time.
        if (!mPopupWindow.isShowing()) {
            backgroundAlpha(0.5f);
            mPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Replaces any earlier listener on the friend row; the sheet stays open unless the listener
     * calls dismissPop.
     */
    public void setFriendClick(View.OnClickListener onClickListener) {
        tv_friend.setOnClickListener(onClickListener);
    }

    public void setMomentClick(View.OnClickListener onClickListener) {
        tv_moment.setOnClickListener(onClickListener);
    }

    /**
     * Only an activity window can be dimmed; with any other context the sheet shows without
     * dimming.
     */
    private void backgroundAlpha(float bgAlpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }
}
