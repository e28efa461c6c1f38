/*
 * Renders the groups of a promotion as a side menu. Each row shows the group name. The row whose
 * id equals the value passed to setClickGourpId is drawn on white, in the app color and bold; all
 * others are grey and normal weight. setClickGourpId has to be called before rows are bound, since
 * convert compares against it, and the list has to be rebound for the highlight to move.
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodsGroupObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SalesPromotionGroupAdapter extends BaseQuickAdapter {
    private String clickGourpId;

    public SalesPromotionGroupAdapter() {
        super(R.layout.item_subregion);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SalesPromotionGoodsGroupObject group = (SalesPromotionGoodsGroupObject) item;
        LinearLayout layout = (LinearLayout) helper.getView(R.id.layout);
        TextView txtLine = (TextView) helper.getView(R.id.txt_line);
        TextView txtName = (TextView) helper.getView(R.id.txt_name);
        txtLine.setVisibility(View.GONE);
        // A group with an empty id is never highlighted, even when clickGourpId is empty too,
        // because the emptiness check comes first.
        if (!StringUtils.isEmpty(group.getId()) && clickGourpId.equals(group.getId())) {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            txtName.setTextColor(mContext.getResources().getColor(R.color.app));
            txtName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_F7F7F7));
            txtName.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            txtName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        txtName.setText(group.getName());
    }

    public void setClickGourpId(String clickGourpId) {
        this.clickGourpId = clickGourpId;
    }
}
