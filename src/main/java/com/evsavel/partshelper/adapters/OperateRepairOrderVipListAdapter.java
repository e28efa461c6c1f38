/*
 * Binds customer rows. When setType has set type 5, the number column shows the card code;
 * otherwise it shows the plate number. A missing number, name or phone shows as "暂无". The WeChat
 * icon is greyed when there is no open ID, and taps on it go to the base adapter's child click
 * listener.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 维修单车辆适配器
 */
public class OperateRepairOrderVipListAdapter extends BaseQuickAdapter<OperateRepairOrderCarListBean,BaseViewHolder> {

    /**
     * Defaults to 0, so plate numbers are shown until setType(5) is called. Rows that are already
     * bound change only when they are rebound.
     */
    private int mType;

    public OperateRepairOrderVipListAdapter(int layoutResId, List<OperateRepairOrderCarListBean> data ) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderCarListBean item) {
        if(mType!=5) {
            helper.setText(R.id.item_tv_car_list_number, StringUtils.isEmpty(item.getPlateNumber())?"暂无":item.getPlateNumber());
        }else{
            helper.setText(R.id.item_tv_car_list_number, StringUtils.isEmpty(item.getCardCode())?"暂无":item.getCardCode());
        }
        helper.setText(R.id.item_tv_car_list_name,StringUtils.isEmpty(item.getCustomerName())?"暂无":item.getCustomerName());
        helper.setText(R.id.item_tv_car_list_phone,!StringUtils.isEmpty(item.getMobilePhone())?item.getMobilePhone():"暂无");
        ((ImageView)helper.getView(R.id.img_weChat)).setImageResource(StringUtils.isEmpty(item.getWxOpenID())? R.mipmap.icon_wechat_hui:R.mipmap.icon_wechat);
        helper.addOnClickListener(R.id.img_weChat);
    }

    public void setType(int type){
        mType = type;
    }

}
