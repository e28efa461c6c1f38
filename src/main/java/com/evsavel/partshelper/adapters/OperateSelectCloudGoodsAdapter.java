/*
 * Binds cloud goods rows as two text lines. The first is brand and name joined by a space, and the
 * second is parts code and specification model joined by a bar.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCloudGoodListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSelectCloudGoodsAdapter extends BaseQuickAdapter<OperateCloudGoodListBean.ListBean, BaseViewHolder> {

    public OperateSelectCloudGoodsAdapter(int layoutResId, List<OperateCloudGoodListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCloudGoodListBean.ListBean item) {
        helper.setText(R.id.item_tv_cloud_goods_brand_name, item.getBrand() + " " + item.getName());
        // E.g. code "P100" with model "X2" shows "P100|X2".
        helper.setText(R.id.item_tv_cloud_goods_code_specification, item.getPartsCode() + "|" + item.getSpecificationModel());
    }
}
