/*
 * Binds each promotion item of the coalition home statistics list into one row: a rounded image, a
 * state label, a distance label, a title and a rules text. BaseQuickAdapter calls convert once per
 * row. It first sets the two labels' text and hides whichever one is empty. It then chooses the
 * state label's background colour from the state text, and from the same text decides whether the
 * distance label keeps its own rounded background or loses it.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.CoalitionHomeStatisticsPromotionBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoalitionActivitiesAdapter extends BaseQuickAdapter<CoalitionHomeStatisticsPromotionBean.ListBean,
        BaseViewHolder> {


    public CoalitionActivitiesAdapter(int layoutResId, @Nullable List<CoalitionHomeStatisticsPromotionBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoalitionHomeStatisticsPromotionBean.ListBean item) {
        GlideRoundImageUtils.setRoundImage3(mContext, 10, item.getApp_image(),
                helper.<ImageView>getView(R.id.item_img_coalition_activities));
        TextView tvState = helper.<TextView>getView(R.id.item_tv_activities_state);
        TextView tvDay = helper.<TextView>getView(R.id.item_tv_activities_day);
        tvState.setText(item.getTimeTxt());
        tvDay.setText(item.getDistanceTxt());
        // An empty state or distance label is hidden. Rows are reused, so a label with text is set
        // back to visible.
        if (tvState.getText().toString().isEmpty()){
            tvState.setVisibility(View.GONE);
        } else {
            tvState.setVisibility(View.VISIBLE);
        }
        if (tvDay.getText().toString().isEmpty()){
            tvDay.setVisibility(View.GONE);
        } else {
            tvDay.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_tv_coalition_activities_content, item.getTitle());
        helper.setText(R.id.item_tv_coalition_activities_gift, item.getRules_introductions());
        // Set to true for the third listed state and for any state text not listed, so the
        // distance label loses its background; the first two states keep it.
        boolean isTvDayGone = false;
        int stateColor;
        // The switch compares the raw state text, so only the three exact strings get their own
        // colour; any other text, the empty string included, falls to the translucent default.
        switch (item.getTimeTxt()) {
            case "进行中":
                stateColor = mContext.getResources().getColor(R.color.color_F19D01);
                break;
            case "未开始":
                stateColor = mContext.getResources().getColor(R.color.green);
                break;
            case "已结束":
                stateColor = mContext.getResources().getColor(R.color.color_C3C2C2);
                isTvDayGone = true;
                break;
            default:
                stateColor = mContext.getResources().getColor(R.color.translucent);
                isTvDayGone = true;
                break;
        }

        CommonUtils.shapeSolid(tvState, stateColor, 0, 0, 10, 0, 10, 0);
        if (!isTvDayGone){
            CommonUtils.shapeSolid(tvDay, mContext.getResources().getColor(R.color.translucent), 0,
                    0, 12, 0, 0, 12);
        } else {
            // Resource id 0 removes any background that an earlier binding left on a reused row.
            tvDay.setBackgroundResource(0);
        }
    }
}
