package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MessageDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The messages of one time group in the message details list. Each row shows the message title
 * and content; taps are handled by MessageDetailsAdapter.
 */
public class MessageDetailsChildAdapter extends BaseQuickAdapter<MessageDetailsBean.ItemsBean.MessageListBean, BaseViewHolder> {

    public MessageDetailsChildAdapter(int layoutResId, @Nullable List<MessageDetailsBean.ItemsBean.MessageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailsBean.ItemsBean.MessageListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
