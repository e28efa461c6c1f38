/*
 * Binds each message to a row with its title, its content and a rounded goods image. The image is
 * shown only when type is non-empty. The owning time adapter sets type before attaching this
 * adapter.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallMessageListBean;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallMessageListAdapter extends BaseQuickAdapter<PartsMallMessageListBean.ItemsBean.MessageListBean, BaseViewHolder> {

    private String type;

    public PartsMallMessageListAdapter(int layoutResId, @Nullable List<PartsMallMessageListBean.ItemsBean.MessageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallMessageListBean.ItemsBean.MessageListBean item) {

        // setGone(id, false) hides the view, so an empty or null type hides the logo for every
        // row.
        helper.setGone(R.id.tv_item_parts_mall_message_logo, StringUtils.isEmpty(type));
        ImageView imageView = helper.getView(R.id.tv_item_parts_mall_message_logo);
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, item.getGoodsImg(), imageView);

        helper.setText(R.id.tv_item_parts_mall_message_title, item.getTitle());
        helper.setText(R.id.tv_item_parts_mall_message_content, item.getContent());
    }

    public void setType(String type) {
        this.type = type;
    }
}
