/*
 * Shows a hot-selling goods card with its title, a price that depends on permission, and a square
 * product image. The image's side is derived from the screen width, so each card takes about half
 * the width.
 */
package com.evsavel.partshelper.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MallHotGoodsBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商城热销商品
 */
public class MallHotGoodsAdapter extends BaseQuickAdapter<MallHotGoodsBean, BaseViewHolder> {


    public MallHotGoodsAdapter(int layoutResId, List<MallHotGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHotGoodsBean item) {

        TextView tv = helper.getView(R.id.tv_title);
        tv.setText(StringUtils.null2Length0(item.getShowName()));

        // The price appears only when the mall permission "A001" is granted. Otherwise the row
        // reads "¥ -".
        String price  = CheckPermission.getMallPermission("A001") ? item.getPrice() :"-" ;

        helper.setText(R.id.tv_amount,"¥ "+price);

        ImageView imageView = helper.getView(R.id.img_logo);

        //控制比例

        int witdh = ScreenUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.text_30dp);

        // The side is half of the screen width minus a 30dp margin. For example, a 1080 px screen
        // at a density of 3 gives (1080 − 90) / 2 = 495 px.
        ViewGroup.LayoutParams para = imageView.getLayoutParams();

        para.width = witdh/2;
        para.height = witdh/2;

        // Glide shows goods_icon_default until the image at getImg loads.
        Glide.with(mContext)
                .load(item.getImg())  //加载图片
                .placeholder(R.mipmap.goods_icon_default)
                .into(imageView);

    }
}
