/*
 * Groups messages under creation times. Each outer row shows a time and hosts an inner
 * RecyclerView with a new PartsMallMessageListAdapter over that group's messages. The type stored
 * here is passed to every inner adapter. Taps on inner rows are forwarded to the registered
 * PartsMallMessageInterface with the inner position, the message's type and its biz ID.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallMessageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallMessageTimeAdapter extends BaseQuickAdapter<PartsMallMessageListBean.ItemsBean, BaseViewHolder> {

    private PartsMallMessageInterface mPartsMallMessageInterface;

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public PartsMallMessageTimeAdapter(int layoutResId, @Nullable List<PartsMallMessageListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallMessageListBean.ItemsBean item) {
        helper.setText(R.id.tv_item_parts_mall_message_time, item.getCreateTime());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
        // A new inner adapter is built on every bind. setType must therefore be called before rows
        // bind for the logo visibility to apply.
        final PartsMallMessageListAdapter mPartsMallMessageAdapter = new PartsMallMessageListAdapter(R.layout.item_parts_mall_message_list, item.getMessageList());
        mPartsMallMessageAdapter.setType(type);
        recyclerView.setAdapter(mPartsMallMessageAdapter);

        mPartsMallMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is an index within this time group, not within the outer list. The
                // interface must be registered before any tap.
                mPartsMallMessageInterface.setPosition(position,
                        mPartsMallMessageAdapter.getItem(position).getType(),
                        mPartsMallMessageAdapter.getItem(position).getBizID());
            }
        });
    }

    //设置事件监听
    public void setPartsMallMessageOnClickListener(PartsMallMessageInterface mPartsMallMessageInterface) {
        this.mPartsMallMessageInterface = mPartsMallMessageInterface;
    }

    public interface PartsMallMessageInterface {
        void setPosition(int position, int type, String id);
    }


}
