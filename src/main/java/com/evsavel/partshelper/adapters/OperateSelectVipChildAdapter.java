/*
 * Binds each child entry of a VIP card as a row showing type, name, expiry, remaining/total
 * quantity and a sale-quantity stepper. Add and remove clicks read the row's current count text
 * and change it by one, kept within zero and the available amount. The new value is stored back
 * into the bean with setSaleQty and reported as (row layout position, new text) to the
 * ChangeVIPChildInterface, if set. OperateSelectVIPAdapter2 creates one instance per card and
 * passes these reports on together with the card's position.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectVipChildBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSelectVipChildAdapter extends BaseQuickAdapter<OperateSelectVipChildBean, BaseViewHolder> {
    /**
     * Scratch value shared by every row; each click reloads it from the row's text before use.
     */
    private int count = 0;
    private ChangeVIPChildInterface mChangeVIPChildInterface;

    public OperateSelectVipChildAdapter(int layoutResId, List<OperateSelectVipChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateSelectVipChildBean item) {


        // The string "1" shows "商品" (goods) and anything else "项目" (item); getFlowType must not be
        // null because equals is called on it.
        if (item.getFlowType().equals("1")) helper.setText(R.id.item_tv_vip_child_type, "商品");
        else helper.setText(R.id.item_tv_vip_child_type, "项目");


        // Remaining/total text in 12dp: the amount in color_F19D00, then "/" plus the total in
        // black999, e.g. "3/10".
        SpanUtils utils = new SpanUtils()
                .append(StringUtils.isEmpty("" + item.getAmountQty()) ? "" : "" + item.getAmountQty()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(StringUtils.isEmpty("" + item.getTotalQty()) ? "/" : "/" + item.getTotalQty()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999));

        helper.setText(R.id.item_tv_vip_child_name, StringUtils.getNullOrString(item.getFlowName()))
                .setText(R.id.item_tv_vip_child_term, StringUtils.isEmpty(item.getExpireTime()) ? "永久" : item.getExpireTime().substring(0, 10))
                .setText(R.id.item_tv_store_vip_child_surplus_total, utils.create());
        TextView tv_count = helper.getView(R.id.tv_count);
        tv_count.setText(item.getSaleQty());
        ImageView img_del = helper.getView(R.id.img_del);
        ImageView img_add = helper.getView(R.id.img_add);

        final LinearLayout layout_isShow_del = helper.getView(R.id.layout_isShow_del);
        // getSaleQty must not be null; the remove group is hidden at "0" and keeps its layout
        // space.
        if (item.getSaleQty().equals("0")) {
            layout_isShow_del.setVisibility(View.INVISIBLE);
        } else {
            layout_isShow_del.setVisibility(View.VISIBLE);
        }

        // The add button is disabled when the entry has expired or the item is not usable, and any
        // listener left from a recycled row is cleared.
        if (item.getIsexpire() == 1 || !item.isCanUse()) {
            img_add.setBackgroundResource(R.mipmap.icon_checked_disable);
            // 复用的视图可能带有之前的点击监听
            img_add.setOnClickListener(null);
        } else {

            // Usable rows get the black333 name color.
            helper.setTextColor(R.id.item_tv_vip_child_name, mContext.getResources().getColor(R.color.black333));
            img_add.setBackgroundResource(R.mipmap.icon_list_add);
            img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick()) return;
                    // Decimal text such as "2.00" is cut to 2; other text is parsed as an int.
                    if (tv_count.getText().toString().contains(".")) {
                        count = (int) Double.parseDouble(tv_count.getText().toString());
                    } else {
                        count = Integer.parseInt(tv_count.getText().toString());
                    }
                    String s = StringUtils.isEmpty(item.getAmountQty()) ? "0.00" : item.getAmountQty();
                    // Example: with amount "3.00" a count of 3 is ignored, while a count of 2
                    // becomes 3; a missing amount counts as "0.00", so nothing can be added.
                    if (count >= Double.parseDouble(s)) return;//与可用次数相等或者超过，点击不发生变化
                    count++;
                    tv_count.setText(count + "");
                    setDelisShow(layout_isShow_del, tv_count);
                    layout_isShow_del.setVisibility(View.VISIBLE);
                    item.setSaleQty(tv_count.getText().toString());
                    if (mChangeVIPChildInterface != null) {
                        // The layout position is read at click time and is the row's index inside
                        // this nested list.
                        mChangeVIPChildInterface.setChangeVIPChild(helper.getLayoutPosition(), tv_count.getText().toString());
                    }
                }
            });

        }
        // The remove listener is set on every bind, even for disabled rows, so quantities already
        // chosen can still be lowered.
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (tv_count.getText().toString().contains(".")) {
                    count = (int) Double.parseDouble(tv_count.getText().toString());
                } else {
                    count = Integer.parseInt(tv_count.getText().toString());
                }
                // Floors at zero: a count of 1 becomes 0 and hides the remove group, and a count
                // of 0 is ignored.
                if (count < 1) return;
                count--;
                tv_count.setText(count + "");
                setDelisShow(layout_isShow_del, tv_count);
                item.setSaleQty(tv_count.getText().toString());
                if (mChangeVIPChildInterface != null) {
                    mChangeVIPChildInterface.setChangeVIPChild(helper.getLayoutPosition(), tv_count.getText().toString());
                }
            }
        });
    }


    /**
     * Hidden only on exactly "0"; text such as "0.00" keeps the group visible.
     */
    private void setDelisShow(LinearLayout layout_isShow_del, TextView tv_count) {
        if (tv_count.getText().toString().equals("0")) {
            layout_isShow_del.setVisibility(View.INVISIBLE);
        } else {
            layout_isShow_del.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after each change with the row's position in this list and the new sale quantity as
     * text.
     */
    public interface ChangeVIPChildInterface {
        void setChangeVIPChild(int childPosition, String result);
    }

    public void setChangeVIPChildInterface(ChangeVIPChildInterface changeVIPChildInterface) {
        this.mChangeVIPChildInterface = changeVIPChildInterface;
    }

}
