/*
 * Binds promotion activity items into cards: an image, the title, the rules text, a status label
 * and a countdown text. The status text picks the label's background color and decides whether the
 * countdown gets its own background. Only the three known status strings get a real color and, for
 * two of them, a countdown background.
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionListBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SalesPromotionListAdapter extends BaseQuickAdapter<SalesPromotionListBean.ListBean, BaseViewHolder> {


    public SalesPromotionListAdapter(int layout, List<SalesPromotionListBean.ListBean> data) {
        super(layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SalesPromotionListBean.ListBean item) {
        String pic = item.getApp_image();
        ImageView imgCoalitionActivities = ((ImageView) helper.getView(R.id.item_img_coalition_activities));
        //显示活动图片
        GlideRoundImageUtils.setRoundImage(mContext, 10, 0, pic, imgCoalitionActivities);
        TextView textView = helper.getView(R.id.item_tv_activities_state);//活动状态（未开始/进行中/已结束）
        TextView tvActivitiesDay = helper.getView(R.id.item_tv_activities_day);//距离活动开始/结束

        textView.setText(item.getTimeTxt());
        tvActivitiesDay.setText(item.getDistanceTxt());

        // Each label is hidden when its text is empty, so a row without a status or countdown
        // leaves no gap.
        textView.setVisibility(textView.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
        tvActivitiesDay.setVisibility(tvActivitiesDay.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);

        helper.setText(R.id.item_tv_coalition_activities_content, item.getTitle())//活动内容
                .setText(R.id.item_tv_coalition_activities_gift, item.getRules_introductions());//赠送的礼品

        // needDraw stays true only for the in-progress and not-started statuses; ended and unknown
        // statuses turn it off.
        boolean needDraw = true;
        int colorState;
        switch (item.getTimeTxt()) {
            case "进行中":
                colorState = mContext.getResources().getColor(R.color.color_F19D01);
                break;
            case "未开始":
                colorState = mContext.getResources().getColor(R.color.blue);
                break;
            case "已结束":
                colorState = mContext.getResources().getColor(R.color.color_C3C2C2);
                needDraw = false;
                break;
            // Any other status text, including an empty one, gets the translucent color and no
            // countdown background.
            default:
                colorState = mContext.getResources().getColor(R.color.translucent);
                needDraw = false;
        }
        // The label shape is redrawn on every bind with the chosen color, so a reused row never
        // keeps the previous item's color.
        CommonUtils.shapeSolid(textView, colorState, 0, 0, 10, 0, 10, 0);
        if (needDraw) {
            //未开始或进行中时设置天数背景
            CommonUtils.shapeSolid(tvActivitiesDay, mContext.getResources().getColor(R.color.translucent), 0, 0, 12, 0, 0, 12);
        } else {
            // Resource 0 removes the background, so a reused row that drew the countdown shape for
            // an earlier item does not keep it.
            tvActivitiesDay.setBackgroundResource(0);
        }
    }
}
