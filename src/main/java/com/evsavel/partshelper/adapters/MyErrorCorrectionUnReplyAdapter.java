/*
 * Rows for correction reports still awaiting a reply. Each row shows only the correction type and
 * the submit time, using the same view ids and bean as the replied list.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MyErrorCorrectionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyErrorCorrectionUnReplyAdapter extends BaseQuickAdapter<MyErrorCorrectionBean.ListBean, BaseViewHolder> {

    public MyErrorCorrectionUnReplyAdapter(int layoutResId, @Nullable List<MyErrorCorrectionBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyErrorCorrectionBean.ListBean item) {
        // No reading-state or adoption views are set here, so the row layout for this list needs
        // only these two text views.
        helper.setText(R.id.errorCorrectionType, item.getErrorCorrectionType());
        helper.setText(R.id.submitTime, item.getSubmitTime());
    }


}
