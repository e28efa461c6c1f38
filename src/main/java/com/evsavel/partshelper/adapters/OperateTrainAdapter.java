/*
 * Binds each training entry to a row with a rounded logo image loaded from the item's logo
 * address, its title and its publish time.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateTrainListBean;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateTrainAdapter extends BaseQuickAdapter<OperateTrainListBean.ItemsBean, BaseViewHolder> {

    public OperateTrainAdapter(int layoutId, List<OperateTrainListBean.ItemsBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateTrainListBean.ItemsBean item) {
        // A new GlideRoundImageUtils is built on each bind with 135 and 75, and the load targets
        // this row's logo view, so a recycled row gets the current item's logo.
        GlideRoundImageUtils roundImage = new GlideRoundImageUtils(135, 75);
        roundImage.setRoundImage(mContext, 5, -1, item.getLogoImg(), (ImageView) helper.getView(R.id.img_operate_train_logo));

        helper.setText(R.id.tv_operate_train_name, item.getTitle())
                .setText(R.id.tv_operate_train_time, item.getPublishTime());
    }

}
