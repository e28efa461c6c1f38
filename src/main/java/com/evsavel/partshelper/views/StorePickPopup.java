/*
 * The constructor lays out a full-screen vertical column: a transparent filler that takes the
 * spare height and closes the sheet on tap, a 50 dp header, and a 300 dp list that uses the
 * caller's adapter. showPopWindow creates the PopupWindow on its first call and reuses it after
 * that. While the sheet is up, the host activity's window alpha is lowered to 0.5, and the dismiss
 * listener sets it back to 1 whichever way the popup closes.
 */
package com.evsavel.partshelper.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * The bottom sheet of the two store pickers (MyChosePersonnelStorePopup, MySingleChosePersonnelStorePopup):
 * a title, a complete button and the list of stores. The caller sets the title text, handles row
 * taps and the complete button, and closes the sheet with dismissPop. The views exist from
 * construction on.
 */
public class StorePickPopup {

    /**
     * Exposed as fields; the caller sets the title text and the complete click handler on them
     * directly.
     */
    public TextView tv_title;
    public TextView tv_complete;

    private Context mContext;
    private PopupWindow mPopupWindow;
    private LinearLayout root;

    /**
     * Package-private, so only classes in this package can build the sheet.
     */
    StorePickPopup(Context context, RecyclerView.Adapter adapter) {
        this.mContext = context;
        float density = mContext.getResources().getDisplayMetrics().density;
        root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        View outside = new View(mContext);
        // Zero height with weight 1 makes the filler take all the space above the header and list,
        // so taps above the sheet land on it.
        root.addView(outside, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        RelativeLayout head = new RelativeLayout(mContext);
        head.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        tv_title = new TextView(mContext);
        tv_title.setTextColor(mContext.getResources().getColor(R.color.black333));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        head.addView(tv_title, titleParams);
        tv_complete = new TextView(mContext);
        tv_complete.setText("完成");
        tv_complete.setTextColor(mContext.getResources().getColor(R.color.blue));
        tv_complete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_complete.setGravity(Gravity.CENTER);
        tv_complete.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        RelativeLayout.LayoutParams completeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        completeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        head.addView(tv_complete, completeParams);
        root.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));

        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // One pixel gap under each store row.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(adapter);
        // Fixed list height; a longer store list scrolls inside it.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));

        // The double-tap guard comes first. dismissPop then closes the sheet, and the activity
        // alpha is restored through the dismiss listener.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dismissPop();
            }
        });
    }

    public void showPopWindow() {
        // Built once; later calls reuse the same window and its listener.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
            // Focusable, so the popup rather than the activity receives key input while shown.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
        // A repeated call while the sheet is visible does nothing.
        if (!mPopupWindow.isShowing()) {
            backgroundAlpha(0.5f);
            // Shown at the bottom of the activity's decor view; with a non-activity context, the
            // sheet's own root is passed as the anchor.
            View anchor = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : root;
            mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Dimming needs an Activity context; with any other context, the sheet shows over an undimmed
     * screen.
     */
    private void backgroundAlpha(float bgAlpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }
}
