/*
 * Lists saved delivery addresses, one row per PartsMallReceivingGoodsBean.ItemsBean. Each row
 * shows the name, phone and full address, plus a marker when the address is the default. Three
 * child views are registered for clicks, so the hosting screen can tell apart a tap on the title,
 * the address text or the edit area through the adapter's child-click callback.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineReceivingGoodsAddressAdapter extends BaseQuickAdapter<PartsMallReceivingGoodsBean.ItemsBean, BaseViewHolder> {


    public MineReceivingGoodsAddressAdapter(int layoutResId, @Nullable List<PartsMallReceivingGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallReceivingGoodsBean.ItemsBean item) {
        helper.setText(R.id.tv_receiving_goods_address_name, item.getName());
        helper.setText(R.id.tv_receiving_goods_address_phone, item.getMobilePhone());
        // The address and detailed address are joined with no separator between them.
        helper.setText(R.id.tv_receiving_goods_address_details, item.getAddress() + item.getDAddress());
        ImageView mImgReceivingGoodsAddressDef = helper.getView(R.id.img_receiving_goods_address_def);
        // GONE rather than INVISIBLE, so non-default rows do not reserve space for the marker.
        // Both branches set the visibility, which keeps recycled rows correct.
        if (item.isIsDefault()) {
            mImgReceivingGoodsAddressDef.setVisibility(View.VISIBLE);
        } else {
            mImgReceivingGoodsAddressDef.setVisibility(View.GONE);
        }
        // These ids are reported to the adapter's item-child-click listener together with the row
        // position. The handler must check the view id to tell which one was tapped.
        helper.addOnClickListener(R.id.layout_receiving_goods_address_title);
        helper.addOnClickListener(R.id.tv_receiving_goods_address_details);
        helper.addOnClickListener(R.id.layout_receiving_goods_address_update);

    }
}
