/*
 * Shows a list of strings as a bottom sheet in a full-screen PopupWindow and dims the host
 * activity while it is open. Each showPopWindow builds a new view tree and window and dismisses
 * any earlier one, so the constructor's list is read again on every show. The root column holds a
 * weighted empty view above the list and a cancel row. The empty view takes all height the sheet
 * does not use, so tapping it closes the sheet. The item listener is kept in a field so it reaches
 * the list of the current show and of later shows.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.List;

/**
 * Bottom sheet listing the given texts, with a cancel row under them. The caller handles a pick
 * through setLvClickListener (position is the index in the list) and closes the sheet itself with
 * dismissPop. A tap above the sheet or on cancel closes it too.
 */
public class MyBottomPopup {

    /**
     * Above this many entries the list gets a fixed height and scrolls.
     */
    private static final int MAX_VISIBLE_ROWS = 6;

    private Context mContext;
    private List<String> list;
    private PopupWindow mPopupWindow;
    private ListView listView;
    private AdapterView.OnItemClickListener lvClickListener;

    public MyBottomPopup(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    public void showPopWindow() {
        if (mPopupWindow != null) {
            // Dismissing runs the dismiss listener, which resets the dim before the new sheet dims
            // again.
            mPopupWindow.dismiss();
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        // 50 dp in pixels, so at density 3 a row is 150 px.
        final int rowHeight = (int) (50 * density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        View outside = new View(mContext);
        root.addView(outside, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        listView = new ListView(mContext);
        listView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        listView.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.color_DDDDDD)));
        listView.setDividerHeight(1);
        // Layout resource 0 is never inflated, because getView builds its own rows.
        listView.setAdapter(new ArrayAdapter<String>(mContext, 0, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) convertView;
                // Recycled rows already have their size and colour, so only new rows get them,
                // while every row gets its text.
                if (row == null) {
                    row = makeRow();
                    row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                    row.setTextColor(mContext.getResources().getColor(R.color.black333));
                }
                row.setText(getItem(position));
                return row;
            }
        });
        // Long lists scroll inside six rows.
        int rows = Math.min(list.size(), MAX_VISIBLE_ROWS);
        // Each row takes its height plus the 1 px divider, so six rows at density 3 need 6 × 151 =
        // 906 px. Lists of six or fewer wrap their content.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                list.size() > MAX_VISIBLE_ROWS ? rows * (rowHeight + 1) : ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = makeRow();
        cancel.setText("取消");
        cancel.setTextColor(mContext.getResources().getColor(R.color.black999));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        cancelParams.topMargin = (int) (8 * density);
        root.addView(cancel, cancelParams);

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
        // One listener serves both the area above the sheet and the cancel row, and it ignores a
        // tap that NoDoubleClickUtils reports as a repeat.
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
        // A listener set before this show is attached to the new list here.
        if (lvClickListener != null) {
            listView.setOnItemClickListener(lvClickListener);
        }
        backgroundAlpha(0.5f);
        // The anchor supplies the window to show over; for an activity that is its decor view.
        View anchor = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : root;
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private TextView makeRow() {
        TextView row = new TextView(mContext);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        return row;
    }

    /**
     * Works before or after showPopWindow.
     */
    public void setLvClickListener(AdapterView.OnItemClickListener listener) {
        this.lvClickListener = listener;
        // Before the first show there is no list yet, and the field carries the listener over to
        // it.
        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
    }

    /**
     * Does nothing before the first show.
     */
    public void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Dims the host activity's window while the sheet shows; other contexts are left as they are.
     */
    private void backgroundAlpha(float bgAlpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            // 0.5 dims the window while the sheet is open; 1 restores full opacity on dismiss.
            lp.alpha = bgAlpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }
}
