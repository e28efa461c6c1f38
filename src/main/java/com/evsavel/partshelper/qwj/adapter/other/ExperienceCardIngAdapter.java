/*
 * Binds experience card rows: the name, the current price, a struck-through item price and the
 * per-person purchase limit.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import android.graphics.Paint;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.ExperienceCardHistoryBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 体验卡列表Adapter
 */
public class ExperienceCardIngAdapter extends BaseQuickAdapter {

    public ExperienceCardIngAdapter() {
        super(R.layout.item_experience_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ExperienceCardHistoryBean.ItemsBean itemsBean = (ExperienceCardHistoryBean.ItemsBean) item;
        TextView txt_price2 = (TextView) helper.getView(R.id.txt_price2);
        // setFlags replaces all paint flags with strike-through plus anti-alias. It runs on every
        // bind, so a recycled view always keeps the strike-through.
        txt_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // An empty limit shows the unlimited text. A limit of "3" shows "每人限购次数：3".
        String maxBuyCount = StringUtils.isEmpty(itemsBean.getMaxBuyCount()) ? "每人限购次数：无限制" : "每人限购次数：" + itemsBean.getMaxBuyCount();

        helper.setText(R.id.txt_title, itemsBean.getName())
                .setText(R.id.txt_price, "¥" + itemsBean.getPrice())
                .setText(R.id.txt_price2, "¥" + itemsBean.getItemPrice())
                .setText(R.id.txt_count, maxBuyCount);
    }
}
