/*
 * Shows a member's counted-use packages as a two-level collapsible list: each level-0 row is a
 * package with its name and applicable shop, and its level-1 children are the goods or service
 * items it holds, with type, name, expiry and remaining over total count. The data list mixes both
 * kinds as MultiItemEntity, and the view type registered in the constructor decides which layout
 * and which cast convert uses. Tapping a package row calls the base adapter's expand or collapse
 * for it, and the arrow icon shows the state on the next bind.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.Level0ItemBean;
import com.evsavel.partshelper.bean.Level1ItemBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//充次 可折叠列表
public class OperateVIPTimesCountAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type ids; convert switches on them with no default branch, so an item of any other type
     * gets no binding.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private boolean isOnlyExpandOne = false;//是否只有一个可以展开

    public OperateVIPTimesCountAdapter(List<MultiItemEntity> data) {
        super(data);
        // Items must be Level0ItemBean for type 0 and Level1ItemBean for type 1 to match the casts
        // in convert.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0ItemBean lv0 = (Level0ItemBean) item;

                helper.setText(R.id.item_tv_store_type0_name, !StringUtils.isEmpty(lv0.getPackName()) ? lv0.getPackName() : "暂无")
                        .setText(R.id.item_tv_store_type0_apply, StringUtils.isEmpty(lv0.getShopName()) ? "连锁共享" : lv0.getShopName())
                        .setImageResource(R.id.item_img_store_type0, lv0.isExpanded() ? R.mipmap.icon_arrow_grayup : R.mipmap.icon_arrow_graydown);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // The adapter position is taken at click time because expanding or
                        // collapsing earlier packages moves this row.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 1 item pos: " + pos);
                        // The item's own expanded flag decides whether this tap collapses or
                        // expands the package at pos.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                Level1ItemBean lv1 = (Level1ItemBean) item;

                // Builds remaining over total as one styled string, remaining in color_F19D00 and
                // "/total" in black999, both at size 12 with the true flag; remaining 3 of 10
                // shows "3/10", and either empty value becomes "暂无".
                SpanUtils spanUtils = new SpanUtils()
                        .append(StringUtils.isEmpty(lv1.getAmountQty()) ? "暂无" : lv1.getAmountQty())
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                        .append(StringUtils.isEmpty(lv1.getTotalQty()) ? "/暂无" : "/" + lv1.getTotalQty())
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.black999));

                // Flow type 1 is labelled goods (商品); any other value is labelled a service item
                // (项目).
                helper.setText(R.id.item_tv_store_type1_type, lv1.getFlowType() == 1 ? "商品" : "项目")
                        .setText(R.id.item_tv_store_type1_name, StringUtils.isEmpty(lv1.getFlowName()) ? "暂无" : lv1.getFlowName())
                        .setText(R.id.item_tv_store_type1_term, StringUtils.isEmpty(lv1.getExpireTime()) ? "永久" : lv1.getExpireTime().substring(0, 10))
                        .setText(R.id.item_tv_store_type1_surplus_total, spanUtils.create());
                break;
        }
    }
}
