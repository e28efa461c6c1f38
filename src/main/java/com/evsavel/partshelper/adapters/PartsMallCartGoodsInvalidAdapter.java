/*
 * Binds rows for cart goods shown as invalid. These rows display only image, name and codes, with
 * no quantity, check box or price. The single action is the swipe menu's delete button, which
 * reports the row position and its swipe layout to the listener registered through
 * setPartsMallCartGoodsRemove. That listener must be set before a delete tap.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsCartGoodsListBean;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

/**
 * @Description：配件商城 购物车商品列表适配器
 */
public class PartsMallCartGoodsInvalidAdapter extends BaseQuickAdapter<PartsCartGoodsListBean, BaseViewHolder> {

    public PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;

    public PartsMallCartGoodsInvalidAdapter(int layoutResId, List<PartsCartGoodsListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PartsCartGoodsListBean item) {
        // Only the first comma-separated URL is used, and a null image field becomes an empty
        // string.
        String[] picstrs = StringUtils.null2Length0(item.getGoodsImg()).split(",");
        EasySwipeMenuLayout view_menu = helper.getView(R.id.swipeMenuLayout);
        TextView mDelButton = helper.getView(R.id.item_tv_repair_order_goods_del);
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75,
                picstrs.length > 0 ? picstrs[0] : "", helper.getView(R.id.item_img_goods_query_logo));
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getGoodsInfo().getBrand_name() + " " + item.getGoodsInfo().getName_cn());
        helper.setText(R.id.item_tv_goods_query_model_code, item.getGoodsInfo().getCode() + " | " + item.getGoodsInfo().getFactory_code());
        mDelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The position is read at click time, so it matches the row's current place.
                mPartsMallCartGoodsInterface.setPartsCartGoodsRemoveListener(helper.getLayoutPosition(), view_menu);
            }
        });
    }

    /**
     * Declares only the removal callback. It is a separate type from the interface of the same
     * name in the other cart adapter.
     */
    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsRemoveListener(int position, EasySwipeMenuLayout view_menu);
    }

    public void setPartsMallCartGoodsRemove(PartsMallCartGoodsInterface partsMallCartGoodsInterface) {
        mPartsMallCartGoodsInterface = partsMallCartGoodsInterface;
    }
}
