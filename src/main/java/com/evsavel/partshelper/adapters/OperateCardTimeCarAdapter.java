/*
 * Lists a customer's cars, each with a check box, so cars can be chosen for a card; each row shows
 * the brand logo, plate number and car model. The checked state is held not in the items but in a
 * map keyed by car id. The owner sets that map through setCheckMap and reads it back through
 * getCheckMap, while the adapter only reads it when binding a row.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCustomerCarListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class OperateCardTimeCarAdapter extends BaseQuickAdapter<OperateCustomerCarListBean, BaseViewHolder> {

    /**
     * Maps a car id to its checked flag. It must be set before binding and must hold an entry for
     * every item id, because the Boolean is unboxed in convert.
     */
    private Map<String, Boolean> mCheckMap;

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public OperateCardTimeCarAdapter(int layoutResId, List<OperateCustomerCarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCustomerCarListBean item) {
        // Uses the same logo options as the other car lists: a 35dp center crop, with the default
        // car icon for loading, for errors and for a null URL.
        RequestOptions options = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo())
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_img_card_time_logo));

        helper.setText(R.id.item_tv_card_time_number, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.item_tv_card_time_carModel, StringUtils.getNullOrString(item.getCarModel()));
        // 设置是否选中
        if (getCheckMap().get(item.getId())) {
            helper.setChecked(R.id.item_cb_card_time, true);
        } else {
            helper.setChecked(R.id.item_cb_card_time, false);
        }
    }

}
