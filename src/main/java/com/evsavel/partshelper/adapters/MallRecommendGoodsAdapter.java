/*
 * Binds a recommended-brand row. Its two text views and two rounded images are all filled from the
 * same brand item.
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
 * 推荐商品
 */
public class MallRecommendGoodsAdapter extends BaseQuickAdapter<MallCategoryBrandListBean.ListBean, BaseViewHolder> {


    public MallRecommendGoodsAdapter(int layoutResId, List<MallCategoryBrandListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCategoryBrandListBean.ListBean item) {
        // Both the brand name and the explanation text are set to getName_cn, so the two views
        // show identical text.
        helper.setText(R.id.item_tv_mall_recommend_brand_name,item.getName_cn())
                .setText(R.id.item_tv_mall_recommend_brand_explain,item.getName_cn());

        ImageView imageView_01 = helper.getView(R.id.item_img_mall_recommend_brand_01);
        ImageView imageView_02 = helper.getView(R.id.item_img_mall_recommend_brand_02);

        // Both image views load the same getApp_img URL, using the same arguments 5 and 60.
        GlideRoundImageUtils.setRoundImage(mContext, 5, 60, item.getApp_img(), imageView_01);
        GlideRoundImageUtils.setRoundImage(mContext, 5, 60, item.getApp_img(), imageView_02);
    }
}
