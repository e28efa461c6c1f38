/*
 * Binds each detail image record to a rounded thumbnail in a quick-adapter row. Unlike the other
 * adapters here, the corner radius and size are first converted from dp to pixels.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallDetailsListBean;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallInfoAdapter extends BaseQuickAdapter<PartsMallDetailsListBean.ListImgBean, BaseViewHolder> {


    public PartsMallInfoAdapter(int layoutResId, @Nullable List<PartsMallDetailsListBean.ListImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallDetailsListBean.ListImgBean item) {
        ImageView imageView = helper.getView(R.id.item_parts_image);
        // dp2px scales by screen density, so on a density-3 screen the 3 dp radius and 55 dp size
        // become 9 and 165 px.
        GlideRoundImageUtils.setRoundImage(mContext, ConvertUtils.dp2px(3), ConvertUtils.dp2px(55),
                item.getComponentImg(), imageView);
    }
}
