/*
 * Shows message groups, each with a time and a nested list of messages. Every parent row builds
 * its own child adapter. A click on a child message is passed to the registered ChildClick with
 * the parent's position and the child's position.
 */
package com.evsavel.partshelper.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MessageDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageDetailsAdapter extends BaseQuickAdapter<MessageDetailsBean.ItemsBean, BaseViewHolder> {



    public MessageDetailsAdapter(int layoutResId, List<MessageDetailsBean.ItemsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MessageDetailsBean.ItemsBean item) {
        // The nested RecyclerView is registered as a clickable child, so its clicks reach the base
        // adapter's child click listener.
        helper.addOnClickListener(R.id.recyclerView);
        helper.setText(R.id.tv_time, item.getCreateTime());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and child adapter are created on every bind, so the child adapter
        // always reflects the current item's message list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list does not scroll on its own, and the outer list
        // handles the scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        MessageDetailsChildAdapter child = new MessageDetailsChildAdapter(R.layout.item_message_details_child, item.getMessageList());
        recyclerView.setAdapter(child);
        // The parent position is read once at bind time and captured by the listener below.
        int parentPosition = helper.getPosition();
        child.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setChildClick must be called before any child can be clicked, because childClick
                // is dereferenced without a null check.
                childClick.onChildClick(parentPosition, position);
            }
        });
    }
    private ChildClick childClick;


    public void setChildClick(ChildClick childClick) {
        this.childClick = childClick;
    }


    /**
     * The callback receives the group index and the message index within that group.
     */
    public interface ChildClick {
        void onChildClick(int parentPosition, int childPosition);
    }
}
