/*
 * Binds a redeemable good as a square picture tile with its name and points, sized so that num
 * tiles fit across the screen. PointMallGoodsAdapter creates it with 3 for its three-column grid.
 */
package com.evsavel.partshelper.qwj.adapter.points;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointConvertGoodsAdapter extends BaseQuickAdapter {
    /**
     * This is the number of tiles per row. The constructor always overwrites the 2, and num must
     * be positive because the size is divided by it.
     */
    private int num = 2;
    public PointConvertGoodsAdapter(int num) {
        super(R.layout.item_point_convert_goods);
        this.num = num;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PointGoodsObject goods = (PointGoodsObject) item;
        helper.setText(R.id.txt_title, goods.getName())
              .setText(R.id.txt_point, CommonUtils.getNumber(goods.getIntegral()));

        ImageView img = helper.getView(R.id.img);
        // The side is (screen width - (num+1) text_10dp gaps) / num. For example, a 1080 px
        // screen, 30 px gaps and num 3 give (1080-120)/3 = 320 px.
        int size = (ScreenUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.text_10dp) * (num + 1)) / num;
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.height = size;
        params.width = size;

        Glide.with(mContext)
             .load(goods.getMain_pic())
             .placeholder(R.mipmap.pic_def_bj)
             .into(img);
    }
}
