/*
 * Fills the right column of a category list as a sectioned list: header entries show their header
 * string in right_title, and other entries show the text of their wrapped value t in right_text.
 * The base section adapter picks convertHead or convert for each entry.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallSortBean;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 零配商城—分类
 */

public class PartsMallSortRightAdapter extends BaseSectionQuickAdapter<PartsMallSortBean, BaseViewHolder> {

    public PartsMallSortRightAdapter(int layoutResId, int sectionHeadResId, List<PartsMallSortBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PartsMallSortBean item) {
        helper.setText(R.id.right_title,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallSortBean item) {
        helper.setText(R.id.right_text,item.t.getText());
    }
}
