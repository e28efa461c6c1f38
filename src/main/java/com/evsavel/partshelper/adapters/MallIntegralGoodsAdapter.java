/*
 * Binds a points-exchange goods row with its name, its points cost and a rounded main picture.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分商品
 */
public class MallIntegralGoodsAdapter extends BaseQuickAdapter<MallCategoryBrandListBean.ListBean, BaseViewHolder> {


    public MallIntegralGoodsAdapter(int layoutResId, List<MallCategoryBrandListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCategoryBrandListBean.ListBean item) {
        // An integral of 200 shows as "200积分".
        helper.setText(R.id.item_tv_integral_goods_name,item.getName())
                .setText(R.id.item_tv_integral_count,item.getIntegral()+"积分");

        ImageView imageView = helper.getView(R.id.item_img_integral_logo);

        // The main picture URL is handed to GlideRoundImageUtils together with the fixed arguments
        // 1 and 110, and that helper loads it into the logo view.
        GlideRoundImageUtils.setRoundImage(mContext, 1, 110, item.getMain_pic(), imageView);
    }
}
