/*
 * Rows for correction reports that have received a reply. Each row shows the type and submit time,
 * a red or plain dot for the reading state, and a green "已采用" (adopted) or orange "未采用" (not
 * adopted) label. Both branches of each check set the resource or color, so recycled rows never
 * keep the previous item's look.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MyErrorCorrectionBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyErrorCorrectionReplyAdapter extends BaseQuickAdapter<MyErrorCorrectionBean.ListBean, BaseViewHolder> {


    public MyErrorCorrectionReplyAdapter(int layoutResId, @Nullable List<MyErrorCorrectionBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyErrorCorrectionBean.ListBean item) {
        helper.setText(R.id.errorCorrectionType, item.getErrorCorrectionType());
        helper.setText(R.id.submitTime, item.getSubmitTime());
        // Only a reading state of exactly 1 gets the red background; every other value gets the
        // plain one.
        if (item.isReadingState() == 1) {
            helper.setBackgroundRes(R.id.readingState, R.drawable.shape_circle_red_bg);
        } else {
            helper.setBackgroundRes(R.id.readingState, R.drawable.shape_circle_unred_bg);
        }
        // 1-已采用
        if (StringUtils.isEquals(item.getIsuse(), "1")) {
            helper.setText(R.id.adopt, "已采用");
            helper.setTextColor(R.id.adopt, Color.parseColor("#00A040"));
        } else {
            helper.setText(R.id.adopt, "未采用");
            helper.setTextColor(R.id.adopt, Color.parseColor("#FF8E33"));
        }
    }


}
