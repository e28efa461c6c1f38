/*
 * Lists subregion names as plain strings and highlights one row. The row whose layout position
 * equals clickPos gets a white background and bold text in the app colour, and every other row
 * gets a grey background with normal dark text.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubregionListAdapter extends BaseQuickAdapter {
    /**
     * Starts at 0, so the first row is highlighted until a caller picks another.
     */
    private int clickPos = 0;

    public SubregionListAdapter() {
        super(R.layout.item_subregion);
    }

    /**
     * Only stores the position; rows already on screen keep their look until the list rebinds
     * them.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String subregion = (String) item;

        LinearLayout layout = helper.getView(R.id.layout);
        TextView txtLine = helper.getView(R.id.txt_line);
        TextView txtName = helper.getView(R.id.txt_name);

        // The divider view is hidden on every row, selected or not.
        txtLine.setVisibility(View.GONE);
        if(clickPos == helper.getLayoutPosition()) {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            txtName.setTextColor(mContext.getResources().getColor(R.color.app));
            txtName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_F7F7F7));
            txtName.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            txtName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }

        txtName.setText(subregion);
    }
}
