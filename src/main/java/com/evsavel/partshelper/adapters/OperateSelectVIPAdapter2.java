/*
 * Binds one card per OperateSelectVipBean2.ItemsBean in a RecyclerView through BaseQuickAdapter:
 * pack name, customer name, card number, an availability badge, an open/closed arrow and a nested
 * list of the item's children shown by OperateSelectVipChildAdapter. A quantity change in a child
 * row is forwarded as (this card's layout position, child position, new value) to the
 * ChangeVIPGroupInterface. Taps on the layout view are registered as child clicks for the owning
 * screen.
 */
package com.evsavel.partshelper.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectVipBean2;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSelectVIPAdapter2 extends BaseQuickAdapter<OperateSelectVipBean2.ItemsBean, BaseViewHolder> {
    private ChangeVIPGroupInterface mChangeVIPChildInterface;

    public OperateSelectVIPAdapter2(int layoutResId, List<OperateSelectVipBean2.ItemsBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateSelectVipBean2.ItemsBean item) {

        helper.setText(R.id.item_tv_vip_name, item.getPackName())
                .setText(R.id.item_tv_vip_customer_name, "姓名: " + item.getCustomerName())
                .setText(R.id.item_tv_vip_card_code, "卡号: " + item.getCardCode());

        BorderTextView borderTextView = (BorderTextView) helper.getView(R.id.item_tv_vip_isUse);
        // The badge is reset to "可用" (usable) on every bind and switched to grey "不可用" (unusable)
        // when isCanUse is false, so recycled cards do not keep an old state.
        borderTextView.setText("可用");
        if (!item.isCanUse()) {
            borderTextView.setContentColorResource(R.color.color_CCCCCC);
            borderTextView.setText("不可用");
        } else {
            borderTextView.setContentColorResource(R.color.color_F19D00);
        }

        // isChecked picks the up arrow; otherwise the down arrow is shown.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.item_img_vip_isOpen, R.mipmap.icon_list_arrow_up);
        } else {
            helper.setBackgroundRes(R.id.item_img_vip_isOpen, R.mipmap.icon_list_arrow_down);
        }

        helper.addOnClickListener(R.id.layout);


        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the outer list does the scrolling; a change duration of 0
        // removes the change animation when a child row updates.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(false);

        // A fresh child adapter is built on every bind over this item's getChildList().
        OperateSelectVipChildAdapter adapter = new OperateSelectVipChildAdapter(R.layout.item_operate_select_vip_child, item.getChildList());
        recyclerView.setAdapter(adapter);
        adapter.setChangeVIPChildInterface(new OperateSelectVipChildAdapter.ChangeVIPChildInterface() {
            @Override
            public void setChangeVIPChild(int childPosition, String result) {
                // The card position is read from the holder when the click happens, not captured
                // at bind time.
                mChangeVIPChildInterface.setChangeVIPGroup(helper.getLayoutPosition(), childPosition, result);
            }
        });
    }

    public interface ChangeVIPGroupInterface {
        void setChangeVIPGroup(int groupPosition, int childPosition, String result);
    }

    /**
     * Must be set before child rows are clicked, since the forwarding callback calls it directly.
     */
    public void setChangeVIPChildInterface(ChangeVIPGroupInterface changeVIPChildInterface) {
        this.mChangeVIPChildInterface = changeVIPChildInterface;
    }

}
