/*
 * Binds a points-goods category tile using the item_operate layout. The Chinese name goes into the
 * label, and Glide loads the icon over a default placeholder.
 */
package com.evsavel.partshelper.qwj.adapter.points;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointCategoryAdapter extends BaseQuickAdapter {
    public PointCategoryAdapter() {
        super(R.layout.item_operate);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PointGoodsObject goods = (PointGoodsObject) item;
        helper.setText(R.id.txt, goods.getName_cn());

        ImageView img = helper.getView(R.id.img);
        // The square side is half of the screen width minus the text_30dp dimension. For example,
        // a 1080 px screen and a 90 px dimension give (1080-90)/2 = 495 px.
        int size = (ScreenUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.text_30dp)) / 2;
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.width = size;
        params.height = size;

        Glide.with(mContext)
             .load(goods.getIcon())
             .placeholder(R.mipmap.goods_icon_default)
             .into(img);
    }
}
