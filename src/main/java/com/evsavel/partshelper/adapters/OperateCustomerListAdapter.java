/*
 * Binds customer rows showing name, phone, level and advisor, with "暂无" for empty values. Two
 * optional WeChat icons are controlled by flags set through setWechat. On every bind each icon is
 * hidden first and shown only when its flag is on, so a recycled row never keeps an icon from an
 * earlier setting. The flags apply to rows bound after setWechat is called; rows already on screen
 * change only when they are rebound.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCustomerListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateCustomerListAdapter extends BaseQuickAdapter<OperateCustomerListBean.ItemsBean, BaseViewHolder> {

    /**
     * Despite its name, this flag enables the first WeChat icon: true shows it.
     */
    private boolean weixinDisabled;
    private boolean wxMinV2;

    public OperateCustomerListAdapter(int layoutResId, List<OperateCustomerListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCustomerListBean.ItemsBean item) {
        helper.setText(R.id.item_tv_customer_list_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName());
        helper.setText(R.id.item_tv_customer_list_phone, StringUtils.isEmpty(item.getMobilePhone()) ? "暂无" : item.getMobilePhone());
        helper.setText(R.id.item_tv_customer_list_rank, StringUtils.isEmpty(item.getLevelName()) ? "暂无" : item.getLevelName());
        helper.setText(R.id.item_tv_customer_list_advisor, !StringUtils.isEmpty(item.getUserName()) ? item.getUserName() : "暂无");

        ImageView mImgWechat = helper.getView(R.id.img_wechat);
        mImgWechat.setVisibility(View.GONE);
        ImageView mImgWechat2 = helper.getView(R.id.img_wechat2);
        mImgWechat2.setVisibility(View.GONE);
        if(weixinDisabled) {
            mImgWechat.setVisibility(View.VISIBLE);
            // The grey icon appears only when there is no open id and the bind flag is not "1".
            // getWxBind is consulted only when the open id is empty, and in that case it must not
            // be null.
            mImgWechat.setImageResource(StringUtils.isEmpty(item.getWxOpenID()) && !item.getWxBind().equals("1") ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            helper.addOnClickListener(R.id.img_wechat);
        }

        if(wxMinV2){
            mImgWechat2.setVisibility(View.VISIBLE);
            // When wxMinV2 is on, getIsWxBind2 must be non-null; "1" selects the coloured icon.
            mImgWechat2.setImageResource(item.getIsWxBind2().equals("1") ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
            helper.addOnClickListener(R.id.img_wechat2);
        }
    }

    public void setWechat(boolean weixinDisabled, boolean wxMinV2){
        this.weixinDisabled = weixinDisabled;
        this.wxMinV2 = wxMinV2;
    }

}
