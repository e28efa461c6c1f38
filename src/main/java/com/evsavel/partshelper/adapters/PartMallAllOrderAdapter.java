/*
 * Binds each parts-mall order card: supplier, order number, creation time, part count and totals.
 * It also sets a row of action buttons whose visibility depends on the string status, the
 * adapter-wide order type from setOrderType, the item's isExist flag and mall permission checks.
 * Every button is hidden first and the status switch turns on only what applies, so recycled views
 * never carry buttons over. A nested horizontal RecyclerView shows up to four parts through
 * PartMallAllOrderContentAdapter.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallOrderBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PartMallAllOrderAdapter extends BaseQuickAdapter<PartsMallOrderBean.ListBean, BaseViewHolder> {
    /**
     * A single value shared by every row. Type 0 shows the bottom button bar by default and any
     * other value hides it; several statuses read it again to choose labels and buttons.
     */
    private int mOrderType;
    /**
     * Status label set in the switch and shown after it. Because it is a field, it is shared
     * across binds rather than reset for each row.
     */
    String mMallOrderType = "";

    public PartMallAllOrderAdapter(int layoutResId, @Nullable List<PartsMallOrderBean.ListBean> data) {
        super(layoutResId, data);
    }

    public int getOrderType() {
        return mOrderType;
    }

    public void setOrderType(int mOrderType) {
        this.mOrderType = mOrderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallOrderBean.ListBean item) {
        TextView tvState = helper.getView(R.id.item_tv_parts_mall_title_order_state);
        helper.setText(R.id.item_tv_parts_mall_title_shop_name, item.getSupplier_name());
        helper.setText(R.id.item_tv_parts_mall_title_order_code, item.getOrder_sn());
        helper.setText(R.id.item_tv_parts_mall_title_order_time, item.getCreated_at());

        // Counts the full parts list, before it is trimmed to four for the strip, e.g. 6 parts
        // read 共6种.
        helper.setText(R.id.tv_goods_more, "共" + item.getPartslist().size() + "种");
        // setGone(id, true) shows the view and false sets it GONE.
        if (getOrderType() == 0) {
            helper.setGone(R.id.layout_order_details_bottom, true);
        } else {
            helper.setGone(R.id.layout_order_details_bottom, false);
        }
        helper.addOnClickListener(R.id.item_layout_parts_mall_title_shop_name);

        // Each button is hidden before the switch so that a reused view shows only what this
        // item's status enables. Listeners are registered whether or not the button ends up
        // visible.
        TextView tvOne = helper.getView(R.id.tv_order_details_again);
        tvOne.setVisibility(View.GONE);
        helper.addOnClickListener(tvOne.getId());

        TextView tvTwo = helper.getView(R.id.tv_order_details_cancel);
        tvTwo.setVisibility(View.GONE);
        helper.addOnClickListener(tvTwo.getId());

        TextView tvThree = helper.getView(R.id.tv_order_details_pay);
        tvThree.setVisibility(View.GONE);
        helper.addOnClickListener(tvThree.getId());

        TextView tvFour = helper.getView(R.id.tv_order_details_sign);
        tvFour.setVisibility(View.GONE);
        helper.addOnClickListener(tvFour.getId());

        TextView tvFive = helper.getView(R.id.tv_order_details_del);
        tvFive.setVisibility(View.GONE);
        helper.addOnClickListener(tvFive.getId());

        TextView tvSix = helper.getView(R.id.tv_order_details_comment);
        tvSix.setVisibility(View.GONE);
        helper.addOnClickListener(tvSix.getId());


        // Status "0" shows no button. "1" shows cancel and pay. "2" hides the whole bottom bar.
        // "4" shows again and delete.
        switch (item.getStatus()) {
            case "0"://待确认
                mMallOrderType = "待确认";
                tvTwo.setVisibility(View.GONE);
                break;
            case "1"://待付款
                mMallOrderType = "待付款";
                tvTwo.setVisibility(View.VISIBLE);
                tvThree.setVisibility(View.VISIBLE);
                break;
            case "2"://待发货
                mMallOrderType = "待发货";
                helper.setGone(R.id.layout_order_details_bottom, false);
                break;
            case "3"://待收货
                tvFour.setVisibility(View.VISIBLE);
                // With order type 0, an item whose isExist is false gets 签收&一键入库 only when the
                // "B010" mall permission check passes; otherwise the sign button is hidden. An
                // existing item gets 确认签收.
                if (getOrderType() == 0) {
                    mMallOrderType = "待收货";
                    if (!item.isExist()) {
                        if (CheckPermission.getMallPermission("B010")) {
                            tvFour.setText("签收&一键入库");
                        } else {
                            tvFour.setVisibility(View.GONE);
                        }

                    } else {
                        tvFour.setText("确认签收");

                    }
                } else {
                    // With any other order type, order_type 10000 labels the card 待收货 and picks
                    // the sign text from isExist alone. Otherwise the card reads 已完成; for a
                    // non-existing item with "B010", the bottom bar hidden earlier is shown again
                    // with the button labelled 一键入库.
                    if (item.getOrder_type() == 10000) {
                        mMallOrderType = "待收货";
                        if (!item.isExist()) {
                            tvFour.setText("签收&一键入库");
                        } else {
                            tvFour.setText("确认签收");
                        }
                    } else {
                        mMallOrderType = "已完成";
                        if (!item.isExist()) {
                            //有一键入库的权限
                            tvFour.setText("一键入库");
                            if (CheckPermission.getMallPermission("B010"))
                                helper.setGone(R.id.layout_order_details_bottom, true);

                        }
                    }
                }
                break;
            case "4"://已取消
                mMallOrderType = "已取消";
                tvOne.setVisibility(View.VISIBLE);
                tvFive.setVisibility(View.VISIBLE);
                break;
            case "5"://已完成
                mMallOrderType = "已完成";
                // The again and comment buttons appear only for order type 0. For a non-existing
                // item, the stock-in button and the bottom bar depend on the "B010" check, which
                // can re-show a bar hidden by the order type.
                if (getOrderType() == 0) {
                    tvOne.setVisibility(View.VISIBLE);
                    tvSix.setVisibility(View.VISIBLE);
                }
                if (!item.isExist()) {
                    tvFour.setText("一键入库");
                    tvFour.setVisibility(CheckPermission.getMallPermission("B010") ? View.VISIBLE : View.GONE);
                    //有一键入库的权限
                    if (CheckPermission.getMallPermission("B010"))
                        helper.setGone(R.id.layout_order_details_bottom, true);
                } else {
                    tvFour.setVisibility(View.GONE);
                }
                break;
            // Same as "5", including the 已完成 label, but without the comment button.
            case "6":
                mMallOrderType = "已完成";
                if (getOrderType() == 0) {
                    tvOne.setVisibility(View.VISIBLE);
                }
                if (!item.isExist()) {
                    tvFour.setText("一键入库");
                    tvFour.setVisibility(CheckPermission.getMallPermission("B010") ? View.VISIBLE : View.GONE);
                    //有一键入库的权限
                    if (CheckPermission.getMallPermission("B010"))
                        helper.setGone(R.id.layout_order_details_bottom, true);
                } else {
                    tvFour.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }

        tvState.setText(mMallOrderType);
        helper.setText(R.id.item_tv_parts_mall_content_type_count, "总数量" + item.getCount() + "  总金额");
        // The amount is shown only when the "A001" mall permission check passes, otherwise a dash,
        // e.g. ¥120.00 or ¥—.
        helper.setText(R.id.item_tv_parts_mall_content_amount, "¥" + (CheckPermission.getMallPermission("A001") ? item.getTotal_amount() : "—"));

        // A fresh horizontal LinearLayoutManager and adapter are set on every bind, so the nested
        // list never keeps a previous order's parts. Turning nested scrolling off leaves scrolling
        // to the outer list.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // Copying keeps the item's own parts list whole, so the trimming below doesn't change the
        // 共N种 count or the data other code reads.
        List<PartsMallOrderBean.ListBean.PartslistBean> mPartsList = new ArrayList<>(item.getPartslist());

        // Removes from a copy of the item's list, keeping indexes 0 to 3; e.g. 6 parts become
        // 4. i-- makes the next part, which slides into index i, get checked too.
        for (int i = 0; i < mPartsList.size(); i++) {
            if (i > 3) {
                mPartsList.remove(i);
                i--;
            }
        }

        PartMallAllOrderContentAdapter contentAdapter = new PartMallAllOrderContentAdapter(R.layout.item_parts_mall_all_order_content, mPartsList);
        recyclerView.setAdapter(contentAdapter);
        // A frozen RecyclerView ignores scroll and touch, so the part thumbnails are display-only.
        recyclerView.setLayoutFrozen(true);



        // Registers the more-goods area for the child click listener; it sits beside the 共N种 count
        // of all parts.
        helper.addOnClickListener(com.evsavel.partshelper.R.id.layout_goods_more);
    }
}
