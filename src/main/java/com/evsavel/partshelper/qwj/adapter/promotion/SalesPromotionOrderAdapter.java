/*
 * Binds promotion orders into cards: title, order number, status, type text, time, a kind and
 * count summary, the final total and the struck-through original total. A nested read-only list
 * shows up to four goods lines, with a "more" text when there are more. Status "0" hides the
 * linked order line and shows the action layout; any other status shows the linked order number
 * with its status and hides the actions. The delete, write and submit buttons are registered as
 * child clicks for the host's item-child click listener.
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderListItemObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderListObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.views.NoTouchRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SalesPromotionOrderAdapter extends BaseQuickAdapter {
    public SalesPromotionOrderAdapter() {
        super(R.layout.item_sales_promotion_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SalesPromotionOrderListObject object = (SalesPromotionOrderListObject) item;
        helper.setText(R.id.txt_order_name, object.getTitle())
                .setText(R.id.txt_order_number, object.getPromotion_order_sn())
                .setText(R.id.txt_order_status, object.getStatusTxt())
                .setText(R.id.txt_order_type, object.getOneTxt() + object.getTwoTxt())
                .setText(R.id.txt_order_time, object.getCreated_at())
                .setText(R.id.txt_order_count, "共选商品" + CommonUtils.getNumber(object.getKind()) + "种   总数量 " + CommonUtils.getNumber(object.getSales_count_total()))
                .setText(R.id.txt_order_total, "¥" + object.getTotal_amount());
        TextView txtShStatus = (TextView) helper.getView(R.id.txt_order_shstatus);
        // Status "0" is tested twice, here for the linked order line and again below for the
        // action layout, so the two always switch together.
        if (object.getStatus().equals("0")) {
            txtShStatus.setVisibility(View.GONE);
        } else {
            txtShStatus.setVisibility(View.VISIBLE);
            txtShStatus.setText(object.getOrder_sn() + "(" + object.getOrder_statusTxt() + ")");
        }
        ArrayList<SalesPromotionOrderListItemObject> list = object.getDetail();
        NoTouchRecyclerView listGoods = (NoTouchRecyclerView) helper.getView(R.id.list_order_goods);
        TextView txtMore = (TextView) helper.getView(R.id.txt_order_more);
        // A new layout manager and nested adapter are set on every bind, so a reused row shows
        // only this order's goods.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        listGoods.setLayoutManager(layoutManager);
        MineOrderListGoodsAdapter adapter;
        if (list.size() > 4) {
            List<SalesPromotionOrderListItemObject> list2 = list.subList(0, 4);
            txtMore.setVisibility(View.VISIBLE);
            adapter = new MineOrderListGoodsAdapter(list2);
            adapter.setType("sales");
            listGoods.setAdapter(adapter);
        } else {
            txtMore.setVisibility(View.GONE);
            adapter = new MineOrderListGoodsAdapter(list);
            adapter.setType("sales");
            listGoods.setAdapter(adapter);
        }
        TextView txtPrice = (TextView) helper.getView(R.id.txt_order_price);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing and is
        // reapplied on each bind.
        txtPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中间横线(删除线的)
        txtPrice.setText("¥" + object.getTotal_amount_original());
        LinearLayout layoutStatus = (LinearLayout) helper.getView(R.id.layout_status);
        if (object.getStatus().equals("0")) {
            layoutStatus.setVisibility(View.VISIBLE);
        } else {
            layoutStatus.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.txt_status_delete);
        helper.addOnClickListener(R.id.txt_status_write);
        helper.addOnClickListener(R.id.txt_status_submit);
    }
}
