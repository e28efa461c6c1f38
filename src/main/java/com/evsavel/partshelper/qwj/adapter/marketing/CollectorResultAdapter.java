/*
 * Shows each CollectorItemObject sign-up in item_collector_result with its activity name, sign-up
 * time, verification time and store. The audit state sets the verified badge and decides which
 * rows and buttons are shown. The sign-in state sets the arrived-in-store badge. Taps on
 * txt_collect go to the adapter's child click listener.
 */
package com.evsavel.partshelper.qwj.adapter.marketing;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.CollectorItemObject;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CollectorResultAdapter extends BaseQuickAdapter {
    public CollectorResultAdapter() {
        super(R.layout.item_collector_result);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        CollectorItemObject object = (CollectorItemObject) o;
        baseViewHolder.setText(R.id.txt_title,object.getActivityName())
        .setText(R.id.txt_time1,"报名时间："+object.getCreateTime())
        .setText(R.id.txt_time2,"核销时间："+object.getAuditTime())
        .setText(R.id.txt_store_name,"核销门店："+object.getAuditName());

        BorderTextView txt_collector=baseViewHolder.getView(R.id.txt_collector);
        BorderTextView txt_store=baseViewHolder.getView(R.id.txt_store);

        // Audit state "1" shows the verification time and store rows and makes the collect button
        // invisible; setVisible(false) keeps its space. Any other value hides those two rows and
        // shows the button.
        if (object.getAuditState().equals("1")){
            baseViewHolder.setGone(R.id.txt_time2,true);
            baseViewHolder.setGone(R.id.txt_store_name,true);
            baseViewHolder.setVisible(R.id.txt_collect,false);
            txt_collector.setText("已核销");
            // Grey stroke and grey text mark the finished state, and the orange pair in the other
            // branch marks the pending state.
            txt_collector.setStrokeColor(R.color.color_DDDDDD);
            txt_collector.setTextColor(mContext.getResources().getColor(R.color.color_DDDDDD));
        }else {
            baseViewHolder.setGone(R.id.txt_time2,false);
            baseViewHolder.setGone(R.id.txt_store_name,false);
            baseViewHolder.setVisible(R.id.txt_collect,true);
            txt_collector.setText("未核销");
            txt_collector.setStrokeColor(R.color.color_F19D01);
            txt_collector.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
        }

        // Sign-in state "1" shows the arrived badge in grey, and any other value shows the
        // not-arrived badge in orange. Both branches set the text, stroke and text colour, so a
        // recycled badge never keeps another row's look.
        if (object.getSignInState().equals("1")){
            txt_store.setText("已到店");
            txt_store.setStrokeColor(R.color.color_DDDDDD);
            txt_store.setTextColor(mContext.getResources().getColor(R.color.color_DDDDDD));
        }else {
            txt_store.setText("未到店");
            txt_store.setStrokeColor(R.color.color_F19D01);
            txt_store.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
        }

        // Registered on every bind; the hosting screen handles these taps in its
        // OnItemChildClickListener.
        baseViewHolder.addOnClickListener(R.id.txt_collect);
    }
}
