/*
 * Binds shop rows into a list item showing a circular avatar, the shop name and phone, and a state
 * badge. A map from shop id to a checked flag, supplied through setChecked, decides whether a
 * non-expired row shows the tick badge. Expired rows show the timed badge instead and never
 * consult the map. The map must be set before rows are bound, because convert reads it for every
 * non-expired item.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ShopShiftBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class ShopShiftAdapter extends BaseQuickAdapter<ShopShiftBean.ListBean, BaseViewHolder> {


    /**
     * Keyed by ListBean id, and read only for rows whose marketing is not expired.
     */
    private Map<String, Boolean> checked;

    public Map<String, Boolean> getChecked() {
        return checked;
    }

    public void setChecked(Map<String, Boolean> checked) {
        this.checked = checked;
    }

    public ShopShiftAdapter(int layoutResId, @Nullable List<ShopShiftBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopShiftBean.ListBean item) {
        // Circle-cropped and sized to 35dp, with the same default avatar used while loading, on
        // error and for a null path.
        RequestOptions options = new RequestOptions().circleCrop().override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.avatar_def80).error(R.mipmap.avatar_def80).fallback(R.mipmap.avatar_def80);
        ImageView imageView = helper.getView(R.id.item_img_logo);
        Glide.with(mContext).load(item.getPhotoPath()).apply(options).into(imageView);


        // Strips every doubled newline from the name before display.
        helper.setText(R.id.item_tv_name, item.getShopName().replaceAll("\n\n", ""));
        helper.setText(R.id.item_tv_tel, item.getMobilePhone());


        LinearLayout linearLayout = helper.getView(R.id.item_layout_padding);
        int dp12 = ConvertUtils.dp2px(12);

        // A value of 1 marks expiry: the badge is the timed image and the padding keeps 12dp only
        // on the left and top, so the badge can sit flush at the right and bottom.
        if (item.getMarketingExpired() == 1) {
            helper.setBackgroundRes(R.id.item_img_state, R.mipmap.table_timed);
            helper.setGone(R.id.item_img_state, true);

            linearLayout.setPadding(dp12, dp12, 0, 0);
        } else {

            linearLayout.setPadding(dp12, dp12, dp12, dp12);

            // Non-expired rows keep 12dp padding on all sides and show the tick only when the map
            // holds true for this id.
            if (getChecked().get(item.getId())) {
                helper.setBackgroundRes(R.id.item_img_state, R.mipmap.icon_dui);
                helper.setGone(R.id.item_img_state, true);
            } else {
                helper.setGone(R.id.item_img_state, false);
            }
        }


    }
}
